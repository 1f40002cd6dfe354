/*
 * Hosts one device's screen, where a bottom navigation bar switches among a home page (live or
 * offline), an app page, a record page and a tools page, all in one container. Once the bar has
 * been laid out, onCreate reads the device extras, gives the fragments a shared argument bundle,
 * adds the pages and shows either the live or the offline home. After that, switching only hides
 * the current fragment and shows another, so each page keeps its state. activeFragment points at
 * the visible page. Both the navigation listener and the device status listener depend on it being
 * set by that first layout pass.
 */
package com.qualevan.cca3.android.home

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityDeviceHomeBinding
import com.qualevan.cca3.android.fragment.DeviceHomeFragment
import com.qualevan.cca3.android.fragment.DeviceOffLineFragment
import com.qualevan.cca3.android.fragment.DeviceRecordFragment
import com.qualevan.cca3.android.fragment.DeviceSmartAppFragment
import com.qualevan.cca3.android.fragment.DeviceToolsFragment
import com.qualevan.cca3.android.permission.PermissionsUtils
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.ScreenUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.ITuyaDevice

class DeviceHomeActivity : BaseActivity<ActivityDeviceHomeBinding>(), BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * The fragment now on screen. Every switch hides it first, so it must be non-null before any
     * tab is picked or any status arrives, and the post block in onCreate ensures that.
     */
    private var activeFragment: Fragment? = null
    /**
     * Created inside the post block rather than lazily, so it stays null until the bar has been
     * laid out. The home tab dereferences it with !!.
     */
    private var homeFragment: DeviceHomeFragment? = null
    /**
     * SDK device handle whose listener reports online state changes. It is destroyed in onDestroy.
     */
    private var mDevice: ITuyaDevice? = null
    private val fm: FragmentManager by lazy {
        supportFragmentManager
    }

    /**
     * 设备离线页面
     */
    private val offlineFragment: DeviceOffLineFragment by lazy {
        DeviceOffLineFragment()
    }

    /**
     * 应用页面
     */
    private val appFragment: DeviceSmartAppFragment by lazy {
        DeviceSmartAppFragment()
    }

    /**
     * 记录页面
     */
    private val recordFragment: DeviceRecordFragment by lazy {
        DeviceRecordFragment()
    }

    /**
     * 工具页面
     */
    private val toolsFragment: DeviceToolsFragment by lazy {
        DeviceToolsFragment()
    }

    /**
     * 设备是否在线
     */
    private var isOnline = false

    companion object {
        /**
         * Measured height of the bottom bar in pixels, kept in the companion so other code can
         * read it without a reference to this activity. It stays 0 until the first post block
         * runs, and each new instance overwrites it.
         */
        var navHeight = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mVB != null && mVB.navView != null) {
            mVB.navView.itemIconTintList = null
            mVB.navView.setOnNavigationItemSelectedListener(this)
            mVB.navView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
            // Posting defers all setup until the bar has been measured, so its height is nonzero
            // here. None of the fragments are in the container until this block runs.
            mVB.navView.post {
                navHeight = mVB.navView.height
                homeFragment = DeviceHomeFragment()
                activeFragment = homeFragment
                val name = intent.getStringExtra("DEVICE_NAME")
                SpUtil.getInstance().putString("DEVICE_NAME", name)
                val time = intent.getLongExtra("DEVICE_TIME", 0)
                isOnline = intent.getBooleanExtra("IS_ONLINE", false)
                val id = intent.getStringExtra("DEVICE_ID")
                // One Bundle instance is shared by the home, app, record and offline fragments.
                // The tools fragment gets no arguments.
                id?.let {
                    val args = Bundle()
                    args.putString("DEVICE_ID", it)
                    args.putString("DEVICE_NAME", name)
                    args.putLong("DEVICE_TIME", time)
                    args.putBoolean("IS_ONLINE", isOnline)
                    homeFragment?.arguments = args
                    appFragment.arguments = args
                    recordFragment.arguments = args
                    offlineFragment.arguments = args
                    SpUtil.getInstance().putString("DEVICE_ID", id)
                } ?: run {
                    LogUtil.e("未获取到设备ID")
                    finish()
                }
                // Only one of the two home pages is added here. The other is added later when
                // needed, by the status listener or the home tab.
                if (isOnline) {
                    fm.beginTransaction().add(R.id.nav_device_home, homeFragment!!)
                        .show(homeFragment!!).commit()
                } else {
                    fm.beginTransaction().add(R.id.nav_device_home, offlineFragment)
                        .show(offlineFragment).commit()
                    activeFragment = offlineFragment
                }
                // The other three pages are added hidden up front, so later tab switches only need
                // hide and show.
                fm.beginTransaction().add(R.id.nav_device_home, appFragment).hide(appFragment).commit()
                fm.beginTransaction().add(R.id.nav_device_home, recordFragment).hide(recordFragment).commit()
                fm.beginTransaction().add(R.id.nav_device_home, toolsFragment).hide(toolsFragment).commit()
                // INVISIBLE keeps the bar's space in the layout, unlike GONE.
                // onConfigurationChanged repeats this same check.
                if (ScreenUtil.isLandspace(this@DeviceHomeActivity)) {
                    mVB.navView.visibility = View.INVISIBLE
                } else {
                    mVB.navView.visibility = View.VISIBLE
                }
            }

            // Reads DEVICE_ID from the intent again on its own. It registers right away, not
            // inside the post block, and is released in onDestroy.
            intent.getStringExtra("DEVICE_ID")?.let {
                mDevice = TuyaHomeSdk.newDeviceInstance(it)
                mDevice?.registerDevListener(object : IDevListener {
                        override fun onRemoved(devId: String) {
                            LogUtil.e(devId)
                        }

                        // Only going offline changes the screen. Coming back online only updates
                        // isOnline, and the live page appears the next time the user picks the
                        // home tab.
                        override fun onStatusChanged(devId: String, online: Boolean) {
                            isOnline = online
                            if (!isOnline) {
                                val transaction = fm.beginTransaction().hide(activeFragment!!)
                                if (!offlineFragment.isAdded) {
                                    //防止重复添加fragment
                                    transaction.add(R.id.nav_device_home, offlineFragment)
                                }
                                // commitAllowingStateLoss lets the switch go through even if the
                                // callback arrives after the activity state was saved, where
                                // commit would throw.
                                transaction.show(offlineFragment).commitAllowingStateLoss()
                                activeFragment = offlineFragment
                            }
                        }

                        override fun onNetworkStatusChanged(devId: String, status: Boolean) {
                            LogUtil.e(status)
                        }

                        override fun onDevInfoUpdate(devId: String) {
                            LogUtil.e(devId)
                        }

                        override fun onDpUpdate(devId: String, dpStr: String) {

                        }

                    })

            }
        }
    }


    /**
     * Returning true marks the tapped item as selected, while an unknown id returns false and the
     * bar keeps its current selection. Each branch hides activeFragment, shows the target and may
     * ask it to refresh; for example, the record tab reloads its picture and video counts.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_home -> {
                if (isOnline) {
                    // Opened offline, the live view is added the first time the device is back.
                    if (!homeFragment!!.isAdded) fm.beginTransaction().add(R.id.nav_device_home, homeFragment!!).commitNow()
                    // The commitNow call above runs synchronously, so the fragment is already
                    // attached when this transaction shows it.
                    fm.beginTransaction().hide(activeFragment!!).show(homeFragment!!).commit()
                    homeFragment?.setTitle()
                    homeFragment?.queryMusicStatus()
                    activeFragment = homeFragment
                } else {
                    // No isAdded check is made here, because the offline page was already added,
                    // either in onCreate or by the status listener.
                    fm.beginTransaction().hide(activeFragment!!).show(offlineFragment).commit()
                    offlineFragment.setTitle()
                    activeFragment = offlineFragment
                }
                return true
            }
            R.id.navigation_app -> {
                fm.beginTransaction().hide(activeFragment!!).show(appFragment).commit()
                appFragment.queryMusicStatus()
                activeFragment = appFragment
                return true
            }
            R.id.navigation_record -> {
                fm.beginTransaction().hide(activeFragment!!).show(recordFragment).commit()
                activeFragment = recordFragment
                recordFragment.getPictureAndVideoCount()
                return true
            }
            R.id.navigation_tools -> {
                fm.beginTransaction().hide(activeFragment!!).show(toolsFragment).commit()
                activeFragment = toolsFragment
                return true
            }
        }
        return false
    }


    /**
     * 在横屏情况下隐藏底部视图
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (ScreenUtil.isLandspace(this)) {
            mVB.navView.visibility = View.INVISIBLE
        } else {
            mVB.navView.visibility = View.VISIBLE
        }
    }


    /**
     * 调整导航icon大小
     */
    private fun adjustNavigationIcoSize(navigation: BottomNavigationView) {
        // Assumes the bar's first child is its menu view and that each item view holds a view with
        // id icon. getDimension turns dp_18 into pixels, toInt truncates it, and the result is set
        // as both width and height.
        val navigationMenuView = navigation.getChildAt(0) as BottomNavigationMenuView
        val count = navigationMenuView.childCount
        if (count > 0) {
            for (i in 0 until count) {
                val view = navigationMenuView.getChildAt(i)
                val iconView: View = view.findViewById(R.id.icon)
                val layoutParams = iconView.layoutParams
                layoutParams.height = resources.getDimension(R.dimen.dp_18).toInt()
                layoutParams.width = resources.getDimension(R.dimen.dp_18).toInt()
                iconView.layoutParams = layoutParams
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded to the shared PermissionsUtils instance, so requests it issued from this
        // activity get their results.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onBackPressed() {
        // The saved current-device id is reset to an empty string only on this back path, not when
        // the activity finishes some other way.
        super.onBackPressed()
        clearSaveDevId()
    }


    override fun onDestroy() {
        super.onDestroy()
        mDevice?.onDestroy()
    }

    private fun clearSaveDevId() {
        SpUtil.getInstance().putString("SAVE_CURRENT_DEVICE_ID", "")
    }
}
