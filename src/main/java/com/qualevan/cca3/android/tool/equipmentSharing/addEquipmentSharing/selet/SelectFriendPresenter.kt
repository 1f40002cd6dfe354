/*
 * Loads the members of the home whose id is saved under HOME_ID and hands them to the view as
 * unselected items. Each call builds a new list, so results never mix with an earlier load.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet

import com.easy.daily.base.BaseMvpPresenter
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.MemberBean
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback

class SelectFriendPresenter (view: SelectFriendContract.View): BaseMvpPresenter<SelectFriendContract.View>(view), SelectFriendContract.Presenter {

    override  fun getFriendList(){
        val mDataList: MutableList<SelectedFriendItem> = ArrayList()

        // When no id is stored, the query still runs with -1.
        val homeId = SpUtil.getInstance().getLong("HOME_ID", -1L)
        TuyaHomeSdk.getMemberInstance().queryMemberList(
            homeId,
            object :
                ITuyaGetMemberListCallback {
                override fun onSuccess(memberBeans: List<MemberBean>) {
                    if(memberBeans.size>0){
                        for (member in memberBeans){
                            val item = SelectedFriendItem(member.nickName, false,member.headPic,member.account,member.memberId)
                            mDataList.add(item)
                        }
                    }

                    // Called even when no members come back, so the view shows a count of zero.
                    mView?.getFriendListSuccess(mDataList)
                }
                override fun onError(
                    errorCode: String,
                    error: String
                ) {
                    // The view is not notified on failure, so it keeps the list from the last
                    // successful load.
                    ToastUtil.showToast("get good friend list fail" + error)
                }
            })
    }
}
