/*
 * Runs the last pairing screen. It reports success at once when the launching intent or the shared
 * CONNECT_STATUS flag says the link is up; otherwise it polls that flag once a second through
 * mHandler. The companion HANDLER is pointed at this instance's handler in onCreate, so code
 * holding it can post CONFIG_SUCCESS or CONFIG_FAIL, which route to configSuccess or configFail.
 * On success the step indicators turn yellow, and after two seconds DeviceInstallOneActivity opens
 * while the earlier pairing screens close. On failure the reason and retry controls appear, and
 * retry closes AdapterNetworkFiveActivity along with this screen.
 */
package com.qualevan.cca3.android.home.addDevice

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.databinding.ActivityAdapterNetworkSixBinding
import com.qualevan.cca3.android.dialog.ConnectRemindtDialog
import com.qualevan.cca3.android.utils.ActivityStack

class AdapterNetworkSixActivity : BaseAddDeviceActivity<ActivityAdapterNetworkSixBinding>() {

    /**
     * Both companion vars are shared by every instance and outlive any single screen. HANDLER
     * refers to whichever instance ran onCreate last, and CONNECT_STATUS is never reset in this
     * class.
     */
    companion object {
        const val CONFIG_SUCCESS = 100
        const val CONFIG_FAIL = 101

        var CONNECT_STATUS = false

        var HANDLER: Handler? = null
    }

    /**
     * Counts polling ticks. It is read before being incremented, so the first tick sees 0.
     */
    private var mTimeCount = 0

    /**
     * Messages with any other what value are ignored.
     */
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                CONFIG_SUCCESS -> configSuccess()
                CONFIG_FAIL -> configFail()
                else -> {

                }
            }
        }
    }

    // Polls the connection status once a second and gives up after 60 attempts
    private val mRunnable = Runnable {
        // Worked count: ticks with mTimeCount 0 through 60 check the flag (61 checks), and the
        // tick that sees 61 fails. That is the 62nd run, about 62 seconds after onCreate.
        if (mTimeCount > 60) {
            configFail()
        } else {
            if (CONNECT_STATUS) {
                configSuccess()
            } else {
                // Only this branch reposts the runnable, so polling stops by itself once success
                // or failure is reached.
                checkStatus()
            }
        }
        mTimeCount++
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HANDLER = mHandler
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.tvLookReason.setOnClickListener(this)
        mVB.btnRetry.setOnClickListener(this)
        mVB.layoutTitle.tvTitle.text = getString(R.string.pair_monitor)
        mVB.ivSuccess.visibility = View.GONE
        mVB.text3.visibility = View.GONE
        mVB.tvLookReason.visibility = View.GONE
        mVB.btnRetry.visibility = View.GONE
        mVB.ivFail.visibility = View.GONE
        // If neither source reports success, the first check runs one second later, not
        // immediately.
        if (intent.getBooleanExtra("CONNECT_SUCCESS", false) || CONNECT_STATUS) {
            configSuccess()
        } else {
            checkStatus()
        }
    }

    private fun checkStatus() {
        // Posting on mHandler, not on a new Handler, lets onDestroy cancel a pending tick with
        // removeCallbacks.
        mHandler.postDelayed(mRunnable, 1000)
    }

    private fun configSuccess() {
        // Messages posted through HANDLER are not removed in onDestroy, so this can run after the
        // screen is gone. The guard keeps it from touching the views then.
        if (isDestroyed) {
            return
        }
        mVB.line1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_yellow_bg6))
        mVB.line2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_yellow_bg6))
        mVB.ivConnect.background = ContextCompat.getDrawable(this, R.mipmap.ic_yellow_connect)
        mVB.ivInit.background = ContextCompat.getDrawable(this, R.mipmap.ic_yellow_init)
        mVB.ivSuccess.visibility = View.VISIBLE
        mVB.progressBar.visibility = View.GONE
        // The 2-second delay keeps the success state visible. It then closes all pairing steps,
        // including any other instance of this screen, and finishes this one, unless it was left.
        Handler().postDelayed({
            if (isFinishing) return@postDelayed
            // The next screen is started before any pairing screens are finished.
            startActivity(Intent(this, DeviceInstallOneActivity::class.java))
            // If this instance is in the stack, the loop already finishes it. The finish() after
            // the loop covers the case where it is not.
            val activities = ActivityStack.getInstance().getActivities()
            for (activity in activities) {
                if (activity is AdapterNetworkOneActivity) {
                    activity.finish()
                } else if (activity is AdapterNetworkTwoActivity) {
                    activity.finish()
                } else if (activity is AdapterNetworkThreeActivity) {
                    activity.finish()
                } else if (activity is AdapterNetworkFourActivity) {
                    activity.finish()
                } else if (activity is AdapterNetworkFiveActivity) {
                    activity.finish()
                } else if (activity is AdapterNetworkSixActivity) {
                    activity.finish()
                }
            }
            finish()
        }, 2000)
    }

    /**
     * The step colours and icons are left as they were, and the runnable is not reposted, so
     * polling stays stopped.
     */
    private fun configFail() {
        mVB.progressBar.visibility = View.GONE
        mVB.text3.visibility = View.VISIBLE
        mVB.tvLookReason.visibility = View.VISIBLE
        mVB.btnRetry.visibility = View.VISIBLE
        mVB.ivFail.visibility = View.VISIBLE
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_look_reason -> {
                var dialog = ConnectRemindtDialog(this@AdapterNetworkSixActivity)
                dialog.show()
                dialog.setPositiveClickListener { dialogInterface, i ->
                    dialogInterface.dismiss()
                }
            }
            R.id.btn_retry -> {
                // Closing AdapterNetworkFiveActivity together with this screen takes the user back
                // to whatever screen lies below both of them.
                val activities = ActivityStack.getInstance().getActivities();
                activities?.let {
                    for (activity in it){
                        if (activity is AdapterNetworkFiveActivity) {
                            activity.finish()
                        }
                    }
                }
                finish()
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the polling runnable is cancelled here. The two-second success callback is handled
        // by its own isFinishing check.
        mHandler.removeCallbacks(mRunnable)
    }
}
