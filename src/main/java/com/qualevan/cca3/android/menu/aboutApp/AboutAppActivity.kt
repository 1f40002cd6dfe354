/*
 * Shows the about screen: the app version, a notification-permission button, a link to rate the
 * app in a store, and a dialog describing the app's functions. onCreate wires every clickable view
 * to this activity, and onClick routes taps by view id. The notification label is set in onResume
 * rather than onCreate, so it is recomputed after the user returns from the system settings page
 * that the button opens.
 */
package com.qualevan.cca3.android.menu.aboutApp

import android.view.View
import android.os.Bundle
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityAboutAppBinding
import com.qualevan.cca3.android.dialog.CommonRemindDialog
import com.qualevan.cca3.android.utils.CommonUtil
import com.qualevan.cca3.android.utils.NotificationUtil
import com.qualevan.cca3.android.utils.ToastUtil

class AboutAppActivity : BaseActivity<ActivityAboutAppBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.layoutTitle.tvTitle.text = getString(R.string.menu_about)
        mVB.tvVersion.text = "version ${CommonUtil.getVersionName()}"
        mVB.tvNotifySwitch.setOnClickListener(this)
        mVB.llGoScore.setOnClickListener(this)
        mVB.llFunction.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        val isNotifyEnabled = NotificationUtil.isNotifyEnabled(this)
        mVB.tvNotifySwitch.text = getString(if (isNotifyEnabled) R.string.str_alway_open else R.string.str_notify_open)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_notify_switch -> {
                NotificationUtil.goToSettingNotifyPermission(this)
            }
            R.id.ll_go_score -> {
                // Only the first store package found is used; with an empty list a toast is shown
                // instead of launching anything.
                val possibilityList = CommonUtil.getMarketPackages(this)
                if (possibilityList.size > 0) {
                    CommonUtil.launchAppDetail(this, packageName, possibilityList[0])
                } else {
                    ToastUtil.showToast("未搜索到应用商店")
                }
            }
            R.id.ll_function -> {
                val commonRemindDialog = CommonRemindDialog(this)
                commonRemindDialog.setContent(getString(R.string.str_function_intro))
                commonRemindDialog.setCancelClickListener { dialog, which ->
                    dialog.dismiss()
                }
                // Showing a dialog on a finishing activity fails, so the dialog is shown only
                // while the activity is alive and not already displayed.
                if (!isFinishing && !commonRemindDialog.isShowing) {
                    commonRemindDialog.show()
                }
            }
        }
    }
}
