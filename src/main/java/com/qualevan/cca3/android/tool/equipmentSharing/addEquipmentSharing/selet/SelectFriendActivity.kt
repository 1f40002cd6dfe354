/*
 * Screen where the user confirms a friend and shares the current device with them. onCreate clears
 * any friend account and name left over from an earlier run, derives a country code from the
 * network and wires up the back, add-friend and next-step buttons. The next step, addShare, needs
 * a non-empty SHARED_FRIEND_ACCOUNT. It shares the device saved under SHARED_DEVICE_ID within the
 * home saved under HOME_ID, records the returned id under SHARED_FRIEND_ID and opens
 * ShareEndActivity.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet

import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.databinding.ActivitySelectFriendBinding
import com.qualevan.cca3.android.home.addDevice.BaseAddDeviceActivity
import com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.end.ShareEndActivity
import com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet.addFriend.AddFriendActivity
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback

class SelectFriendActivity : BaseAddDeviceActivity<ActivitySelectFriendBinding>(), TextWatcher {
    private var seleted_oneFriend = ""
    private var share_fail = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        seleted_oneFriend = getString(R.string.selected_onFriend)
        share_fail = getString(R.string.share_fail)
        // Because these are cleared first, addShare rejects the next step until an account is
        // saved again after this screen opens.
        SpUtil.getInstance().remove("SHARED_FRIEND_ACCOUNT")
        SpUtil.getInstance().remove("SHARED_FRIEND_NAME")

        val tm: TelephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        // Only "cn" and "us" get their own codes, "86" and "1". Any other network country falls
        // back to "86".
        val codeCountry: String = tm.networkCountryIso
        if (codeCountry.equals("cn")) {
            countryCode = "86"
        } else if (codeCountry.equals("us")) {
            countryCode = "1"
        } else {
            // 其他国家代码可以自行添加
            countryCode = "86"
        }
        mVB.layoutTitle.tvTitle.text = getString(R.string.add_share)
        mVB.layoutTitle.tvRightTitle.text = getString(R.string.next_step)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.etSearchHabit.addTextChangedListener(this)
        mVB.addFriendRightBtn.setOnClickListener(this)
        mVB.layoutTitle.tvRightTitle.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.iv_back -> finish()
            R.id.add_friend_right_btn -> startActivity(Intent(this,AddFriendActivity::class.java))
            R.id.tv_rightTitle -> addShare()


        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Each edit of the search field shows its full current text in a toast.
        Toast.makeText(this,s.toString(), Toast.LENGTH_SHORT).show()
    }



    /**
     * This is declared after onCreate but initialized together with the instance, so the
     * assignment in onCreate overwrites this default.
     */
    private var countryCode = "86"
    fun addShare(){
        // A missing home id comes through as -1.
        val homeId = SpUtil.getInstance().getLong("HOME_ID", -1)
        val account = SpUtil.getInstance().get("SHARED_FRIEND_ACCOUNT")
        // A null or empty account skips the request and only shows the hint toast.
        if(account != null && account != ""){
            // The API takes a list of device ids, but exactly one id goes in here.
            val devIds: MutableList<String> = ArrayList()
            val deviceId = SpUtil.getInstance().get("SHARED_DEVICE_ID")
            devIds.add(deviceId)
            val iDeviceShareManager = TuyaHomeSdk.getDeviceShareInstance()

            iDeviceShareManager.addShareWithHomeId(homeId,countryCode,account,devIds,object: ITuyaResultCallback<SharedUserInfoBean>{
                override fun onSuccess(sharedUserInfoBean: SharedUserInfoBean?) {
                    // ShareEndActivity ends the share by this id, the share's, not the member's.
                    SpUtil.getInstance().putLong("SHARED_FRIEND_ID", sharedUserInfoBean!!.memeberId)
                    goNext()
                }

                // On failure the user stays on this screen, and the error message is appended to
                // the share-failed text.
                override fun onError(errorCode: String, errorMsg: String) {
                    ToastUtil.showToast(share_fail + errorMsg)
                }
            })
        }else{
            ToastUtil.showToast(seleted_oneFriend)
        }
    }

    fun goNext(){
        startActivity(Intent(this,ShareEndActivity::class.java))
    }
}
