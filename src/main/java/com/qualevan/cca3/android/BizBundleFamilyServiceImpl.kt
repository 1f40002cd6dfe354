package com.qualevan.cca3.android

import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService

/**
 * The family service registered in MyApplication. It holds the current home, which the home screen
 * sets with shiftCurrentFamily and ThirdLoginActivity reads with getCurrentHomeId (0 until set).
 */
class BizBundleFamilyServiceImpl : AbsBizBundleFamilyService() {
    private var mCurrentHomeId = 0L

    override fun getCurrentHomeId(): Long = mCurrentHomeId

    override fun shiftCurrentFamily(familyId: Long, curName: String?) {
        mCurrentHomeId = familyId
    }
}
