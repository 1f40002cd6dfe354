/*
 * Last screen of the sharing flow: it shows who the device was shared with and lets the user end
 * that share or leave. onCreate fills the labels from names saved earlier in SpUtil. stopShare
 * revokes the share by the id stored under SHARED_FRIEND_ID, and on success it clears the four
 * shared-flow keys before goTab closes the flow. goTab is also the back button's action, so
 * leaving this way does not end the share.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.end

import android.os.Bundle
import android.view.View
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.databinding.ActivityShareEndBinding
import com.qualevan.cca3.android.home.addDevice.BaseAddDeviceActivity
import com.qualevan.cca3.android.utils.ActivityStack
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback

class ShareEndActivity : BaseAddDeviceActivity<ActivityShareEndBinding>() {

    /**
     * These are localized toast prefixes, assigned in onCreate because resources cannot be read
     * while the activity's fields are first initialized.
     */
    private var end_share_success = ""
    private var end_share_fail = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        end_share_success = getString(R.string.end_share_success)
        end_share_fail = getString(R.string.end_share_fail)
        mVB.layoutTitle.tvTitle.text = getString(R.string.tools_menu3)
        mVB.layoutTitle.ivBack.setImageResource(R.mipmap.ic_noim)
        mVB.btnBack.setOnClickListener(this)
        mVB.btnEnd.setOnClickListener(this)

        var shareFriendName = SpUtil.getInstance().get("SHARED_FRIEND_NAME")
        var shareDeviceName = SpUtil.getInstance().get("SHARED_DEVICE_NAME")
        mVB.theUser.text = getString(R.string.device_had_share_with) + shareFriendName
        mVB.theDevice.text = shareDeviceName
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.btn_end -> stopShare()
            R.id.btn_back -> goTab()
        }
    }



    fun stopShare(){
        // If no id was saved, the default -1 goes to removeUserShare unchanged.
        val sharedID = SpUtil.getInstance().getLong("SHARED_FRIEND_ID",-1)
        val deviceShare = TuyaHomeSdk.getDeviceShareInstance()


        /**
         * 根据 sharedID 终止分享
         */
        deviceShare.removeUserShare(sharedID,object: IResultCallback {
            override fun onError(code: String?, error: String?) {
                ToastUtil.showToast(end_share_fail + error)
            }

            override fun onSuccess() {
                ToastUtil.showToast(end_share_success)
                // The keys are cleared only on success, so after a failure the same id is still
                // there for another try.
                SpUtil.getInstance().remove("SHARED_FRIEND_ID")
                SpUtil.getInstance().remove("SHARED_DEVICE_ID")
                SpUtil.getInstance().remove("SHARED_FRIEND_NAME")
                SpUtil.getInstance().remove("SHARED_DEVICE_NAME")

                goTab()
            }
        })
    }

    /**
     * 返回首页
     */
    fun goTab() {
        // Finishes every open BaseAddDeviceActivity, including this screen and
        // SelectFriendActivity. Activities of other types stay open.
        val activities = ActivityStack.getInstance().activities
        for (activity in activities){
            if(activity is BaseAddDeviceActivity<*>){
                activity.finish()
            }
        }
    }
}
