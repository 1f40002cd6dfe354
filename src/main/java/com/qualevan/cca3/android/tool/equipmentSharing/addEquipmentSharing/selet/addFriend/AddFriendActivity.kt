/*
 * Lets the user add a phone-number account as a member of the home whose id is stored under
 * "HOME_ID", through the Tuya home SDK. onCreate caches the localized texts, picks a dialing
 * country code from the network country and routes the back and add buttons to onClick. onClick
 * reads the field, builds a MemberWrapperBean and calls addMember. On success it shows a toast and
 * closes; on error it shows the failure text plus the SDK message and stays open.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet.addFriend

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityAddFriendBinding
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.MemberBean
import com.tuya.smart.home.sdk.bean.MemberWrapperBean
import com.tuya.smart.sdk.api.ITuyaDataCallback

class AddFriendActivity : BaseActivity<ActivityAddFriendBinding>() {

    /**
     * Dialing code sent with the account; onCreate overwrites it before any click can use it.
     */
    private var countryCode = "86"
    private var add_friend = ""
    private var input = ""
    private var success = ""
    private var fail = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        add_friend = getString(R.string.add_friend)
        input = getString(R.string.input_friend_phone)
        success = getString(R.string.add_friend_success)
        fail = getString(R.string.add_friend_fail)
        // The network country ISO maps "cn" to 86 and "us" to 1; any other value, including an
        // empty one when there is no network, falls back to 86.
        val tm: TelephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val countryCodeVal = tm.networkCountryIso
        if ("cn" == countryCodeVal)
            countryCode = "86"
        else if ("us" == countryCodeVal)
            countryCode = "1"
        else countryCode = "86"
        mVB.run {
            layoutTitle.tvTitle.text  = add_friend
            layoutTitle.ivBack.setOnClickListener(this@AddFriendActivity)
            btnAdd.setOnClickListener(this@AddFriendActivity)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.iv_back -> {
                finish()
            }
            R.id.btn_add ->{
                val phoneNumber = mVB.friendEt.text.toString()
                // Only an exactly empty field is rejected; a field of spaces is passed on as the
                // account.
                if (phoneNumber == ""){
                    ToastUtil.showToast(input)
                    return
                }
                val builder = MemberWrapperBean.Builder()
                // -1 is returned when no home id was ever stored, and it is sent to the SDK
                // unchanged.
                val homeId = SpUtil.getInstance().getLong("HOME_ID", -1)
                builder.setHomeId(homeId)
                builder.setAccount(phoneNumber)
                // The phone number doubles as the member's nickname.
                builder.setNickName(phoneNumber)
                builder.setAdmin(false)
                builder.setCountryCode(countryCode)
                builder.setAutoAccept(true)
                builder.setRole(0)
                TuyaHomeSdk.getMemberInstance().addMember(builder.build(), object :
                    ITuyaDataCallback<MemberBean?> {
                    override fun onSuccess(result: MemberBean?) {
                        ToastUtil.showToast(success)
                        finish()
                    }

                    override fun onError(errorCode: String, errorMessage: String) {
                        // The failure text and the SDK message are joined with no separator.
                        ToastUtil.showToast(fail + errorMessage)
                    }
                })
            }
            else -> {}
        }
    }
}
