package com.qualevan.cca3.android

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.provider.FirebaseInitProvider
import com.qualevan.cca3.android.home.HomeActivity
import com.qualevan.cca3.android.utils.SpUtil
import com.tuya.smart.android.user.api.IRegisterCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken
import com.tuya.smart.standin.TuyaCloud
import com.tuya.smart.standin.camera.CameraCloud
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Drives the app as a person would: starts it from the launcher and follows each activity that is
 * started, as the system would bring it up.
 */
object AppDriver {
    /** Forgets what the stand-ins and the app keep in statics, which live on from one test to the next. */
    fun reset() {
        hostSettings()
        TuyaCloud.reset()
        CameraCloud.reset()
        HomeActivity.mDeviceList.clear()
    }

    /**
     * A user who has given consent, registered by email through the account stand-in and signed in,
     * as after LoginActivity.
     */
    fun signIn(email: String = "parent@example.com", password: String = "abc123"): User {
        val users = TuyaHomeSdk.getUserInstance()
        users.sendBindVerifyCodeWithEmail("86", email, object : IResultCallback {
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
            override fun onSuccess() {}
        })
        idle()
        var user: User? = null
        users.registerAccountWithEmail("86", email, password, TuyaCloud.verifyCode("86", email, 0), object : IRegisterCallback {
            override fun onSuccess(result: User?) {
                user = result
            }

            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        idle()
        SpUtil.getInstance().putBoolean("IS_ALLOW_PERMISSION_DIALOG", true)
        SpUtil.getInstance().putBoolean("KEEP_LOGIN", true)
        return user!!
    }

    /** The signed-in user's home, made as the home screen makes it when there is none. */
    fun home(): HomeBean {
        var home: HomeBean? = null
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(object : ITuyaResultCallback<List<HomeBean>> {
            override fun onSuccess(result: List<HomeBean>) {
                home = result.firstOrNull()
            }

            override fun onError(errorCode: String?, errorMessage: String?) = throw AssertionError(errorMessage)
        })
        idle()
        if (home == null) {
            TuyaHomeSdk.getHomeManagerInstance().createHome("My home", object : ITuyaHomeResultCallback {
                override fun onSuccess(bean: HomeBean) {
                    home = bean
                }

                override fun onError(errorCode: String?, errorMsg: String?) = throw AssertionError(errorMsg)
            })
            idle()
        }
        return home!!
    }

    /** A stand-in camera joins the signed-in user's home, as after pairing; returns its id. */
    fun pairCamera(): String {
        var token: String? = null
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(home().homeId, object : ITuyaActivatorGetToken {
            override fun onSuccess(result: String?) {
                token = result
            }

            override fun onFailure(errorCode: String?, errorMsg: String?) = throw AssertionError(errorMsg)
        })
        idle()
        return TuyaCloud.deviceJoins(token)
    }

    /** Starts the app as the launcher's intent does and returns the activity that stays on top. */
    fun launch(): Activity {
        startProviders()
        hostSettings()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return follow(start(intent))
    }

    /** Points the live view's weather request at this machine, so no run reaches a host outside it. */
    private fun hostSettings() {
        SpUtil.getInstance().putString("WEATHER_CURRENT_URL", "http://127.0.0.1:9/simpleWeather/query")
    }

    /** Creates the manifest's Firebase provider, as the system does when the app's process starts; the host does not. */
    fun startProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.qualevan.cca3.android.firebaseinitprovider")
    }

    /** Creates, starts and resumes the activity that the intent names. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    /** Brings up every activity started since, in order; returns the top one that is not finishing. */
    fun follow(from: Activity): Activity {
        var top = from
        while (true) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            if (next.component == null) continue
            top = start(next)
        }
        return top
    }

    /** Runs what is due on the main thread, the stand-ins' answers included. */
    fun idle(seconds: Long = 2) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /** Waits for what the app runs on a thread of its own (push init), while the main thread runs. */
    fun waitFor(done: () -> Boolean) {
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** The view, if a person could tap it: it and each view it lies in measure some width and height. */
    fun reachable(view: View): View {
        var at: View? = view
        while (at != null) {
            if (at.width == 0 || at.height == 0) throw AssertionError("$view can't be seen: $at measures ${at.width}×${at.height}")
            at = at.parent as? View
        }
        return view
    }

    /** The dialog on top, if one is showing. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The screen a dialog was built for. */
    fun owner(dialog: Dialog) = (dialog.context as ContextWrapper).baseContext

    /** The texts of the views a person can see under the root. */
    fun texts(root: View): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }
}
