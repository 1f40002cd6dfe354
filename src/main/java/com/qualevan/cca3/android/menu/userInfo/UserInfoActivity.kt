/*
 * Shows the signed-in user's avatar, email and phone from the Tuya home SDK and routes menu taps
 * to editing screens, avatar picking, logout and account deletion. On create, the click handlers
 * are wired and updateUserInfo fills the views from the SDK's cached user. An avatar change flows
 * from the gallery picker through onActivityResult to savePhoto, then upUserInfo, then back into
 * updateUserInfo. Logout and deletion each open a confirmation dialog first. A successful deletion
 * reuses sureLoginOut, which clears local data, finishes the stacked pages, unregisters push and
 * opens the login screen.
 */
package com.qualevan.cca3.android.menu.userInfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityUserInfoBinding
import com.qualevan.cca3.android.dialog.CommonRemindDialog
import com.qualevan.cca3.android.login.LoginActivity
import com.qualevan.cca3.android.pusher.PushHelper
import com.qualevan.cca3.android.utils.ActivityStack
import com.qualevan.cca3.android.utils.GlideEngine
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.tuya.smart.android.user.api.IBooleanCallback
import com.tuya.smart.android.user.api.ILogoutCallback
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.common.ImageLoader
import java.io.File

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {

    private val REQUEST_LIST_CODE = 100

    override fun onResume() {
        super.onResume()
        // run is skipped when no user is cached, and an empty email leaves the view's current text
        // in place; only the email is re-read on each resume.
        TuyaHomeSdk.getUserInstance().user?.run {
            if (this.email != null) {
                if (this.email.isNotEmpty()) {
                    mVB.userEmail.text = this.email
                }
            }
        }
    }

    fun updateUserInfo() {
        // apply runs even when the user is null, so the header image load is still issued with a
        // null path in that case.
        TuyaHomeSdk.getUserInstance().user.apply {
            Glide.with(this@UserInfoActivity).load(this?.headPic).centerCrop().into(mVB.userHeader)
            if (this?.email != null) {
                if (this.email.isNotEmpty()) {
                    mVB.userEmail.text = this.email
                }
                if (this.mobile.isNotEmpty()) {
                    mVB.userPhone.text = this.mobile
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity itself is the click listener for every view wired here, so each tap ends up
        // in onClick below.
        mVB.layoutTitle.ivBack.setOnClickListener(this)

        mVB.layoutTitle.tvTitle.text = getString(R.string.menu_edit)

        mVB.menuChangeHeader.setOnClickListener(this)
        mVB.menuChangePhone.setOnClickListener(this)
        mVB.menuChangeEmail.setOnClickListener(this)
        mVB.menuChangePw.setOnClickListener(this)
        mVB.menuDestoryAccount.setOnClickListener(this)
        mVB.btnLoginOut.setOnClickListener(this)

        updateUserInfo()

        // Image loader for the image selector library
        ISNav.getInstance().init(ImageLoader { context, path, imageView ->
            Glide.with(context).load(path).centerCrop().into(imageView)
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // A null view matches no branch, so nothing happens beyond the base class handling.
        when (v?.id) {

            R.id.iv_back -> {
                finish()
            }
            R.id.menu_change_header -> {
                // Opens the gallery for one image; the pick is delivered back under
                // PictureConfig.CHOOSE_REQUEST to onActivityResult.
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .forResult(PictureConfig.CHOOSE_REQUEST)

            }

            R.id.menu_change_phone -> {
            }

            R.id.menu_change_email -> {
                startActivity(Intent(this, ChangeEmailActivity::class.java))
            }

            R.id.menu_change_pw -> {
                startActivity(Intent(this, ChangePassWordActivity::class.java))
            }

            R.id.menu_destory_account -> {
                // The account is only cancelled from the dialog's positive button; the close
                // button just closes the dialog.
                val title = getString(R.string.dialog_deleteAccount_title)
                val content = getString(R.string.dialog_deleteAccount_des)
                val sure = getString(R.string.dialog_deleteAccount_sure)
                val cancel = getString(R.string.dialog_cancle)
                CommonRemindDialog(this).apply {
                    this.setTitle(title)
                    this.setContent(content)
                    this.setOptionText(sure)
                    this.setCloseText(cancel)
                    // The dialog is dismissed before the SDK call starts, so it does not stay on
                    // screen while the request runs.
                    this.setPositiveClickListener { dialog, _ ->
                        dialog.dismiss()
                        destoryAccount();
                    }
                }.show()
            }

            R.id.btn_loginOut -> {
                // 确认对话框
                val title = getString(R.string.dialog_loginout_title)
                val content = getString(R.string.dialog_loginout_des)
                val sure = getString(R.string.dialog_loginout_sure)
                val cancel = getString(R.string.dialog_cancle)
                CommonRemindDialog(this).apply {
                    this.setTitle(title)
                    this.setContent(content)
                    this.setOptionText(sure)
                    this.setCloseText(cancel)
                    this.setPositiveClickListener { dialog, _ ->
                        dialog.dismiss()
                        sureLoginOut()
                    }
                }.show()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and any other request codes fall through without touching the views.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                val selectList = PictureSelector.obtainMultipleResult(data)
                // In single selection mode only the first entry is used, and it is previewed
                // locally before the upload. If the upload fails, the preview stays until
                // updateUserInfo next redraws the header.
                if (selectList.isNotEmpty()) {
                    val file: String = selectList[0].path
                    Glide.with(this).load(file).centerCrop().into(mVB.userHeader)
                    savePhoto(File(file))
                }
            }
        }
    }

    /**
     * Upload errors are only logged; the user gets no message and the cached profile is not
     * refreshed.
     */
    fun savePhoto(file: File) {
        TuyaHomeSdk.getUserInstance().uploadUserAvatar(
            file,
            object : IBooleanCallback {
                override fun onSuccess() {
                    upUserInfo()
                }

                override fun onError(code: String, error: String) {
                    LogUtil.e(error)
                }

            })
    }

    /**
     * Refreshes the SDK's cached user from the server, so the updateUserInfo call on success reads
     * the new headPic rather than the old one.
     */
    fun upUserInfo() {
        TuyaHomeSdk.getUserInstance().updateUserInfo(object : IResultCallback {

            override fun onError(code: String, error: String) {
                LogUtil.e(error)
            }

            override fun onSuccess() {
                updateUserInfo()
            }
        })
    }

    /**
     * Local preferences are cleared and the stacked pages finished before the server logout is
     * even sent, so these steps happen whether or not that call succeeds.
     */
    fun sureLoginOut() {
        // 清楚缓存
        SpUtil.clearData()

        // 关闭其他页面
        ActivityStack.getInstance().activities.forEach {
            it.finish()
        }

        // 解绑推送
        PushHelper.unregister(this)

        TuyaHomeSdk.getUserInstance().logout(object : ILogoutCallback {
            override fun onSuccess() {
                // The user is removed locally and the login screen opens here, also when the
                // server logout fails.
                TuyaHomeSdk.getUserInstance().removeUser()
                val intent = Intent(this@UserInfoActivity, LoginActivity::class.java)
                // NEW_TASK together with CLEAR_TOP lets the login screen start as the root of the
                // flow after the other pages were finished.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

            override fun onError(errorCode: String, errorMsg: String) {
                onSuccess()
            }
        })

    }


    fun destoryAccount() {
        // On success the account goes through the same sign-out path as a manual logout. On
        // failure only a toast with the server's message is shown, and the user stays signed in.
        TuyaHomeSdk.getUserInstance().cancelAccount(
            object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    ToastUtil.showToast("unregister fial:$error")
                }

                override fun onSuccess() {
                    sureLoginOut()
                }

            })
    }

}
