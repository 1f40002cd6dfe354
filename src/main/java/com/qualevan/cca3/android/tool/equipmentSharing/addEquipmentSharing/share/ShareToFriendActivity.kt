/*
 * A title screen with a back arrow and one share card. Tapping the card opens SelectFriendActivity
 * to choose a friend; tapping back closes the screen.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.share

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.databinding.ActivityShareToFriendBinding
import com.qualevan.cca3.android.home.addDevice.BaseAddDeviceActivity
import com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet.SelectFriendActivity

class ShareToFriendActivity : BaseAddDeviceActivity<ActivityShareToFriendBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.run {
            layoutTitle.ivBack.setOnClickListener(this@ShareToFriendActivity)
            layoutTitle.tvTitle.text = getString(R.string.add_share)
            shareCard.setOnClickListener(this@ShareToFriendActivity)
        }
    }

    override fun onClick(v: View?) {
       super.onClick(v)
       when(v?.id){
           R.id.iv_back -> {
               finish()
           }
           R.id.share_card -> {
               // Started without asking for a result, so this screen stays under the friend picker
               // on the back stack.
               startActivity(Intent(this@ShareToFriendActivity, SelectFriendActivity::class.java))
           }
           else -> {

           }
       }

    }
}
