/*
 * Home screen that first checks the saved login flag and the SDK session, then picks the user's
 * first home or creates one, and shows that home's devices. initHome leads to setHome, which
 * stores HOME_ID and only then calls getFamilyList, since that method reads the id back from
 * SpUtil. getFamilyList refills the shared companion list mDeviceList, copies it into mList for
 * the adapter and records any new devices in the local table. Once isHomeReady is set, each
 * onResume reloads the list quietly, and openMessages passes the device ids from mDeviceList to
 * the message screen.
 */
package com.qualevan.cca3.android.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.adapter.DeviceListAdapter
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.database.dao.DeviceInfoTableDao
import com.qualevan.cca3.android.database.table.DeviceInfoTable
import com.qualevan.cca3.android.databinding.ActivityHomeBinding
import com.qualevan.cca3.android.fragment.HomeNavFragment
import com.qualevan.cca3.android.home.addDevice.AdapterNetworkOneActivity
import com.qualevan.cca3.android.login.LoginActivity
import com.qualevan.cca3.android.message.MessageMainActivity
import com.qualevan.cca3.android.permission.PermissionsUtils
import com.qualevan.cca3.android.service.CameraServcie
import com.qualevan.cca3.android.utils.LoadUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import java.text.DateFormat
import java.util.Date

/**
 * 首页：家庭的设备列表，侧边栏是 HomeNavFragment
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>() {
    /**
     * The adapter keeps this same list instance, so getFamilyList clears and refills it instead of
     * assigning a new one.
     */
    private val mList: MutableList<DeviceBean?> = ArrayList()
    private var mAdapter: DeviceListAdapter? = null
    /**
     * Stays false until setHome has stored a home id, so onResume does not load devices before a
     * home is chosen.
     */
    private var isHomeReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nobody signed in, or the last user logged out: the login screen takes over.
        if (!SpUtil.getInstance().getBoolean("KEEP_LOGIN", false) || !TuyaHomeSdk.getUserInstance().isLogin) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            // Returning here skips the view setup, home loading and service start below while the
            // activity finishes.
            return
        }
        mVB.ivMenu.setOnClickListener(this)
        mVB.ivMessage.setOnClickListener(this)
        mVB.btnAdd.setOnClickListener(this)
        mVB.ivAddDevice.setOnClickListener(this)
        setViewHieght(mVB.viewStatus, getStatusHeight())
        mVB.tvDayInfo.text = DateFormat.getDateInstance(DateFormat.FULL).format(Date())

        mAdapter = DeviceListAdapter(this, mList)
        mVB.rvDeviceList.layoutManager = LinearLayoutManager(this)
        mVB.rvDeviceList.adapter = mAdapter

        // A push notification opened the app: its alert is in the message centre.
        if (intent.getStringExtra("custom") != null || intent.getStringExtra("hw_link") != null) {
            openMessages()
        }
        initHome()
        //每天同步一次体温记录
        startService(Intent(this, CameraServcie::class.java))
    }

    override fun onResume() {
        super.onResume()
        SpUtil.getInstance().putBoolean("IS_IN_DEVICE", false)
        // Read again on every return, so a new nickname or avatar from the drawer shows here too.
        val user = TuyaHomeSdk.getUserInstance().user
        // An empty or null nickname falls back to the username; with no user object both are null
        // and the text is cleared.
        mVB.tvName.text = if (user?.nickName.isNullOrEmpty()) user?.username else user?.nickName
        mVB.ivHeader.setImageURL(user?.headPic)
        if (isHomeReady) {
            // Reloads on every return, without the loading dialog that the first load shows.
            getFamilyList(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // When mAdapter is null, as after the early return in onCreate, nothing is called; the
        // camera view and device may also be null.
        mAdapter?.onPause(mAdapter?.mCameraView, mAdapter?.currentDevice)
    }

    override fun onDestroy() {
        super.onDestroy()
        mAdapter?.onDestroy()
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when (v?.id) {
            R.id.iv_menu -> mVB.drawerLayout.openDrawer(GravityCompat.START)
            R.id.iv_message -> openMessages()
            R.id.btn_add, R.id.iv_add_device -> {
                val intent = Intent(this, AdapterNetworkOneActivity::class.java)
                intent.putExtra("ADD_DEVICE", true)
                startActivity(intent)
            }
        }
    }

    private fun openMessages() {
        val intent = Intent(this, MessageMainActivity::class.java)
        intent.putExtra("isHome", true)
        // The id list is left out when no devices are loaded, so the message screen then gets no
        // srcIdList extra.
        if (mDeviceList.isNotEmpty()) {
            intent.putStringArrayListExtra("srcIdList", ArrayList(mDeviceList.map { it.devId }))
        }
        startActivity(intent)
    }

    /**
     * 取用户的第一个家庭，没有就创建一个
     */
    private fun initHome() {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(object : ITuyaResultCallback<List<HomeBean>> {
            override fun onSuccess(homeBeans: List<HomeBean>) {
                // The first home in the order the SDK returns is used; a home is created only when
                // the user has none.
                if (homeBeans.isNotEmpty()) {
                    setHome(homeBeans[0])
                    return
                }
                TuyaHomeSdk.getHomeManagerInstance().createHome(getString(R.string.home_name),
                    object : ITuyaHomeResultCallback {
                        override fun onSuccess(bean: HomeBean) {
                            setHome(bean)
                        }

                        override fun onError(errorCode: String, errorMsg: String) {
                            ToastUtil.showToast(errorMsg)
                        }
                    })
            }

            override fun onError(errorCode: String, errorMessage: String) {
                ToastUtil.showToast(errorMessage)
            }
        })
    }

    private fun setHome(home: HomeBean) {
        // HOME_ID must be written before getFamilyList below, which reads it back rather than
        // taking the home as a parameter.
        SpUtil.getInstance().putLong("HOME_ID", home.homeId)
        (MicroServiceManager.getInstance()
            .findServiceByInterface(AbsBizBundleFamilyService::class.java.name) as AbsBizBundleFamilyService?)
            ?.shiftCurrentFamily(home.homeId, home.name)
        isHomeReady = true
        getFamilyList(true)
    }

    /**
     * 获取家庭下的设备（自己的和分享给我的）
     */
    fun getFamilyList(showLoading: Boolean) {
        if (showLoading) {
            LoadUtil.showLoading(this, getString(R.string.loading))
        }
        // Falls back to home id 0 when nothing is stored; in this flow setHome has stored the id
        // first.
        TuyaHomeSdk.newHomeInstance(SpUtil.getInstance().getLong("HOME_ID", 0L))
            .getHomeDetail(object : ITuyaHomeResultCallback {
                override fun onSuccess(bean: HomeBean) {
                    LoadUtil.hideLoading(this@HomeActivity)
                    // The shared companion list is refilled first and mList copied from it, so
                    // both hold the same devices in the same order.
                    mDeviceList.clear()
                    mDeviceList.addAll(bean.deviceList)
                    mList.clear()
                    mList.addAll(mDeviceList)
                    mAdapter?.notifyDataSetChanged()
                    // The large add button shows only for a home with no devices.
                    mVB.btnAdd.visibility = if (mDeviceList.isEmpty()) View.VISIBLE else View.GONE
                    saveDeviceRows()
                }

                override fun onError(errorCode: String, errorMsg: String) {
                    LoadUtil.hideLoading(this@HomeActivity)
                    ToastUtil.showToast(errorMsg)
                }
            })
    }

    /**
     * CameraServcie syncs the temperature logs of the devices kept in this table.
     */
    private fun saveDeviceRows() {
        val dao = DeviceInfoTableDao()
        for (device in mDeviceList) {
            // Only devices without a row for their devId are inserted; rows that already exist are
            // left as they are.
            if (dao.findByDevId(device.devId) == null) {
                dao.insert(DeviceInfoTable(device.devId, device.name))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every HomeNavFragment attached to this activity's fragment manager receives the result.
        supportFragmentManager.fragments.filterIsInstance<HomeNavFragment>()
            .forEach { it.changeHeardResult(resultCode, requestCode, data) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    /**
     * mDeviceList lives in the companion, so it outlasts this activity and keeps the last loaded
     * devices for the whole process.
     */
    companion object {
        /**
         * The devices of the current home, as last loaded. The message screens look devices up here.
         */
        val mDeviceList: MutableList<DeviceBean> = ArrayList()
    }
}
