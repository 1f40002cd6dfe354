/*
 * Account and settings screen: it shows the signed-in user's avatar, nickname, email and phone
 * from the Tuya user SDK's cached user, and sends each tap to an editing, agreement, feedback or
 * about screen. The avatar path runs from the gallery picker through changeHeardResult, which
 * shows the picked image and passes it to savePhoto; a successful upload calls upUserInfo, which
 * on success calls updateUserInfo to redraw from the cached user. Account deletion and logout are
 * both confirmed in a dialog first, and deletion ends in the same sureLoginOut sequence once the
 * server accepts it.
 */
package com.qualevan.cca3.android.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseFragment
import com.qualevan.cca3.android.databinding.FragmentHomeNavBinding
import com.qualevan.cca3.android.dialog.CommonRemindDialog
import com.qualevan.cca3.android.dialog.PermissionTipDialog
import com.qualevan.cca3.android.login.AgreementActivity
import com.qualevan.cca3.android.login.LoginActivity
import com.qualevan.cca3.android.menu.aboutApp.AboutAppActivity
import com.qualevan.cca3.android.menu.feedback.FeedBackActivity
import com.qualevan.cca3.android.menu.thirdLogin.ThirdLoginActivity
import com.qualevan.cca3.android.menu.userInfo.ChangeEmailActivity
import com.qualevan.cca3.android.menu.userInfo.ChangeNickNameActivity
import com.qualevan.cca3.android.menu.userInfo.ChangePassWordActivity
import com.qualevan.cca3.android.permission.PermissionCollection
import com.qualevan.cca3.android.permission.PermissionsUtils
import com.qualevan.cca3.android.permission.callback.PermissionsCall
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

import java.io.File

/**
 * Every menu view registers this fragment as its click listener, and onBtnClick picks the action
 * by view id; mVB is the view binding supplied by BaseFragment.
 */
class HomeNavFragment : BaseFragment<FragmentHomeNavBinding>() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The status bar is made transparent and the layout is not fitted to system windows, so
        // content is drawn under the status bar.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.transparent)
            .init()

        mVB.run {
            userHeaderIm.setOnClickListener(this@HomeNavFragment)
            userNick.setOnClickListener(this@HomeNavFragment)
            llThirdControl.setOnClickListener(this@HomeNavFragment)
            menuChangeEmail.setOnClickListener(this@HomeNavFragment)
            menuChangePw.setOnClickListener(this@HomeNavFragment)
            menuDestoryAccount.setOnClickListener(this@HomeNavFragment)
            btnLoginOut.setOnClickListener(this@HomeNavFragment)
            llPrivacy.setOnClickListener(this@HomeNavFragment)
            llUserPrivacy.setOnClickListener(this@HomeNavFragment)
            menuCommonProblem.setOnClickListener(this@HomeNavFragment)
            llFeedback.setOnClickListener(this@HomeNavFragment)
            llAbout.setOnClickListener(this@HomeNavFragment)

            // viewStatus is sized to the status bar height so that the views below it start
            // beneath the bar rather than under it.
            setViewHieght(viewStatus, getStatusHeight())
        }

        // On first display the screen is filled here and again in onResume, which runs after this
        // method.
        updateUserInfo()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the cached user each time the fragment resumes, for example after returning
        // from one of the editing screens opened below.
        updateUserInfo()
    }


    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        // A null view matches no branch, so the tap is ignored.
        when (v?.id) {
            R.id.user_nick -> {
                startActivity(
                    Intent(
                        requireContext(),
                        ChangeNickNameActivity::class.java
                    )
                )
            }
            R.id.user_headerIm -> {
                // Only the first permission in the FILE list is checked here; if it is granted,
                // the gallery opens at once in single-image mode.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        PermissionCollection.FILE.permissionList[0]
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // The picker is created on the host activity with CHOOSE_REQUEST, and
                    // changeHeardResult accepts only that request code, so the two must stay the
                    // same.
                    PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                } else {
                    // Without the permission, an explanation dialog is shown first, and the system
                    // permission request starts only when the user taps it.
                    var permissionTipDialog = PermissionTipDialog.getInstance(requireContext(),
                        getString(R.string.write_permission_request),
                        getString(R.string.go_to_set_pag_open_permission)
                    )
                    permissionTipDialog.setClickListener { _, _ ->
                        PermissionsUtils.getInstance().chekPermissions(
                            activity, PermissionCollection.FILE.permissionList,
                            object : PermissionsCall() {
                                // Opens the same picker once every permission in the FILE list
                                // passes; if the request is refused, this callback does not run
                                // and nothing else happens.
                                override fun permissionsPass() {
                                    PictureSelector.create(activity)
                                        .openGallery(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .selectionMode(PictureConfig.SINGLE)
                                        .forResult(PictureConfig.CHOOSE_REQUEST)
                                }
                            }
                        )
                    }
                    permissionTipDialog.show()
                }

            }
            R.id.ll_third_control -> {
                startActivity(
                    Intent(
                        requireContext(),
                        ThirdLoginActivity::class.java
                    )
                )
            }

            R.id.menu_change_email -> {
                startActivity(
                    Intent(
                        requireContext(),
                        ChangeEmailActivity::class.java
                    )
                )
            }

            R.id.menu_change_pw -> {
                startActivity(
                    Intent(
                        requireContext(),
                        ChangePassWordActivity::class.java
                    )
                )
            }

            R.id.menu_destory_account -> {
                var title = getString(R.string.dialog_deleteAccount_title)
                var content = getString(R.string.dialog_deleteAccount_des)
                var sureText = getString(R.string.dialog_deleteAccount_sure)
                var cancelText = getString(R.string.dialog_cancle)
                val dialog = CommonRemindDialog(requireContext())
                dialog.setTitle(title)
                dialog.setContent(content)
                dialog.setOptionText(cancelText)
                dialog.setCloseText(sureText)
                // The deletion runs only from this listener, and the dialog is dismissed before
                // the request is sent.
                dialog.setCancelClickListener { dialog, _ ->
                    dialog?.dismiss()
                    // destoryAccount ends in sureLoginOut only when the server reports success; on
                    // failure the user stays signed in and sees a toast.
                    destoryAccount()
                }
                dialog.show()
            }
            R.id.btn_loginOut -> {
                var title = getString(R.string.dialog_loginout_title)
                var content = getString(R.string.dialog_loginout_des)
                var sureText = getString(R.string.dialog_loginout_sure)
                var cancelText = getString(R.string.dialog_cancle)
                val dialog = CommonRemindDialog(requireContext())
                dialog.setTitle(title)
                dialog.setContent(content)
                dialog.setOptionText(cancelText)
                dialog.setCloseText(sureText)
                // Same dialog pattern as account deletion, but the listener goes straight to the
                // local logout sequence without a server request first.
                dialog.setCancelClickListener { dialog, _ ->
                    dialog?.dismiss()
                    sureLoginOut()
                }
                dialog.show()
            }
            // The privacy, service-agreement and common-problem entries all open AgreementActivity
            // and differ only in the string resource passed under the "HTML_FILE" extra.
            R.id.ll_privacy -> {
                val intent = Intent(requireContext(), AgreementActivity::class.java)
                intent.putExtra("HTML_FILE", getString(R.string.privacy_agreement_html))
                startActivity(intent)
            }
            R.id.ll_user_privacy -> {
                val intent = Intent(requireContext(), AgreementActivity::class.java)
                intent.putExtra("HTML_FILE", getString(R.string.service_agreement_html))
                startActivity(intent)
            }
            R.id.menu_common_problem -> {
                val intent = Intent(requireContext(), AgreementActivity::class.java)
                intent.putExtra("HTML_FILE", getString(R.string.app_problem_html))
                startActivity(intent)
            }
            R.id.ll_feedback -> {
                startActivity(Intent(requireContext(), FeedBackActivity::class.java))
            }
            R.id.ll_about -> {
                startActivity(Intent(requireContext(), AboutAppActivity::class.java))
            }
        }
    }

    /**
     * The parameters are resultCode first and requestCode second, the reverse of onActivityResult,
     * so a caller forwarding that result must swap them; any other result or request code, or an
     * empty selection, leaves the screen unchanged.
     */
    fun changeHeardResult(resultCode: Int, requestCode: Int, data: Intent?) {
        when {
            resultCode == RESULT_OK -> {
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    if (selectList.isNotEmpty()) {
                        // Single selection mode means the first entry is the one picked image, and
                        // its realPath is used both for display and for the upload.
                        val url = selectList[0].realPath
                        //加载图片
                        Glide.with(this)
                            .load(url)
                            .centerCrop()
                            .into(mVB.userHeaderIm)
                        // The picked image is shown before the upload finishes; if the upload
                        // fails, the error is only logged, and the next updateUserInfo call
                        // reloads the avatar from the cached user's headPic.
                        savePhoto(File(url))
                    }
                }
            }
        }
    }

    fun savePhoto(file: File) {
        // Success continues the chain into upUserInfo, and failure stops it with a log entry, so
        // the screen is not refreshed.
        TuyaHomeSdk.getUserInstance()
            .uploadUserAvatar(file, object : IBooleanCallback {
                override fun onSuccess() {
                    upUserInfo()
                }

                override fun onError(code: String, error: String) {
                    LogUtil.e(error)
                }

            })
    }

    /**
     * 更新用户信息到云端
     */
    fun upUserInfo() {
        // On success the screen is redrawn from the cached user through updateUserInfo; on error
        // only the message is logged.
        TuyaHomeSdk.getUserInstance().updateUserInfo(object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                LogUtil.e(error)
            }

            override fun onSuccess() {
                updateUserInfo()
            }

        })
    }

    fun updateUserInfo() {
        // Reads the SDK's locally cached user, with no network call, so it can run on every
        // resume.
        val userInfo = TuyaHomeSdk.getUserInstance().user
        //加载图片
        Glide.with(this)
            .load(userInfo?.headPic)
            .centerCrop()
            .into(mVB.userHeaderIm)
        // Without a user nothing below runs, so name, email and phone stay as they were. The
        // avatar above is still loaded, with a null URL when there is no user.
        if (userInfo == null) {
            return
        }
        mVB.userName.text = userInfo.nickName
        // A null or empty email or mobile leaves the text view as it was, so a value cleared on
        // the account keeps showing its old text until the view is rebuilt.
        if (!userInfo.email.isNullOrEmpty()) {
            mVB.userEmail.text = userInfo.email
        }
        if (!userInfo.mobile.isNullOrEmpty()) {
            mVB.userPhone.text = userInfo.mobile
        }
    }

    /**
     * 注销账户
     */
    fun destoryAccount() {
        // Asks the server to delete the account; only its success callback continues to
        // sureLoginOut.
        TuyaHomeSdk.getUserInstance().cancelAccount(object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                ToastUtil.showToast("unregister fial:$error")
            }

            override fun onSuccess() {
                sureLoginOut()
            }

        })

    }

    /**
     * 退出登录
     */
    fun sureLoginOut() {
        // Local data is cleared first, then every tracked activity is finished, push binding is
        // removed, the SDK session is ended and the login screen is started.
        SpUtil.clearData()
        val activities = ActivityStack.getInstance().activities
        // finish only schedules each activity to close, and the fragment stays attached while this
        // method runs, so requireContext below still works after the loop.
        for (i in activities.indices) {
            val activity = activities[i]
            activity.finish()
        }
        //注销推送绑定关系
        PushHelper.unregister(context)
        // The cached user is removed whether or not the server ends its session, so the user is
        // signed out on this phone either way.
        TuyaHomeSdk.getUserInstance().logout(object : ILogoutCallback {
            override fun onSuccess() {
                //清楚本地数据
                TuyaHomeSdk.getUserInstance().removeUser();
            }

            override fun onError(errorCode: String, errorMsg: String) {
                TuyaHomeSdk.getUserInstance().removeUser()
            }
        })
        // The login screen starts at once: by the time the logout callback comes, this fragment's
        // activity may be gone.
        val intent = Intent(requireContext(), LoginActivity::class.java)
        startActivity(intent)
    }

    fun loadHeard() {}
}
