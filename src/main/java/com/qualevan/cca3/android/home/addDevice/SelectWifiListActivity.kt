/*
 * Shows nearby Wi-Fi networks and returns the tapped network's SSID to the caller as the WIFI_NAME
 * result. Scanning needs fine location permission: getGPSPermission either starts it, requests the
 * permissions, or offers a way to this app's Settings page. A background thread rescans every five
 * seconds and hands each result list to the UI thread, which refills the list shared with the
 * adapter. isScanning and mScanThread decide which thread keeps looping, so the lifecycle methods
 * can stop and restart it.
 */
package com.qualevan.cca3.android.home.addDevice

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.adapter.WifiListAdapter
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.databinding.ActivityWifiListBinding
import com.qualevan.cca3.android.dialog.CommonRemindDialog
import com.qualevan.cca3.android.utils.SpUtil

class SelectWifiListActivity : BaseActivity<ActivityWifiListBinding>(), CommonViewHolder.onItemCommonClickListener {

    private var mWifiListAdapter: WifiListAdapter ?= null
    private var mWifiManager: WifiManager ?= null
    /**
     * The same list instance is given to the adapter, so it is refilled in place and never
     * reassigned.
     */
    private var mWifiList : MutableList<ScanResult> = mutableListOf()

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private val GPS_PERMISSION = 200
    private var mPermissions: Array<String> = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Keeps the scan thread looping. onPause and onDestroy clear it, and the thread stops after
     * its current sleep finishes, or once a newer scan thread has started.
     */
    private var isScanning = true
    /**
     * The thread that is meant to scan now; a loop whose own thread no longer matches exits, so
     * starting a new scan retires the old one.
     */
    @Volatile
    private var mScanThread: Thread? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.layoutTitle.tvTitle.text = "选择WIFI列表"
        mWifiListAdapter = WifiListAdapter(this, mWifiList, this)
        mVB.rvWifiList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mVB.rvWifiList.adapter = mWifiListAdapter

        getGPSPermission()
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when(v?.id){
            R.id.iv_back -> {
                finish()
            }
        }
    }

    /**
     * Returns the SSID of the tapped row with RESULT_OK and closes; the caller reads it from
     * WIFI_NAME.
     */
    override fun onItemClickListener(position: Int) {
        val wifiName = mWifiList[position].SSID
        val result = Intent()
        result.putExtra("WIFI_NAME", wifiName)
        setResult(RESULT_OK, result)
        finish()
    }

    override fun onItemLongClickListener(position: Int) {
    }

    private fun getGPSPermission(){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            // The first time, or when a rationale is due, the permissions are requested. Otherwise
            // the user is sent to this app's details page in Settings to grant location by hand.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this@SelectWifiListActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                || !SpUtil.getInstance().getBoolean("GPS_PERMISSION_ASKED", false)){
                // Set before asking, so that a later denial without a rationale leads to the
                // Settings dialog instead of another request.
                SpUtil.getInstance().putBoolean("GPS_PERMISSION_ASKED", true)
                //申请权限与 权限解释
                ActivityCompat.requestPermissions(this, mPermissions, GPS_PERMISSION
                )
            } else {
                //如果用户选择不再询问某个请求的权限时，应提供AlertDialog向用户显示要使用此权限的原因
                val dialog = CommonRemindDialog(this)
                dialog.setTitle("定位权限申请")
                dialog.setContent("该权限已被选择了不再询问，请去设置页面打开")
                dialog.setOptionText("好的")
                dialog.setPositiveClickListener { dialogInterface, _ ->
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                    dialogInterface.dismiss()
                }
                dialog.show()
            }
        } else {
            scanWifiInfo()
        }
    }

    private fun scanWifiInfo(){
        // Rescans on a background thread every 5000 ms. The list and the adapter are changed only
        // on the UI thread.
        mScanThread = Thread {
            while (isScanning && mScanThread == Thread.currentThread()) {
                val mLocationManager =
                    getSystemService(Context.LOCATION_SERVICE) as LocationManager
                mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                mWifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager
                // Wi-Fi is switched on before each scan request.
                mWifiManager?.isWifiEnabled = true
                mWifiManager?.startScan()
                // scanResults returns what the system holds at this moment, which can come from an
                // earlier scan, since startScan does not wait.
                val list = mWifiManager?.scanResults
                if (list != null) {
                    // The list is copied into mWifiList on the UI thread, so the adapter's data
                    // changes only there.
                    runOnUiThread {
                        mWifiList.clear()
                        mWifiList.addAll(list)
                        mWifiListAdapter?.notifyDataSetChanged()
                    }
                }
                Thread.sleep(5000)
            }
        }
        mScanThread?.start()
    }



    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Scanning starts once location is granted.
        if(requestCode == GPS_PERMISSION && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // If a scan thread is already looping, the new one replaces it in mScanThread and the
            // old loop ends.
            isScanning = true
            scanWifiInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // A scan stopped by onPause starts again, also when location was just granted in Settings.
        if (!isScanning && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            isScanning = true
            scanWifiInfo()
        }
    }

    override fun onPause() {
        super.onPause()
        isScanning = false
    }

    override fun onDestroy() {
        super.onDestroy()
        isScanning = false
    }

}
