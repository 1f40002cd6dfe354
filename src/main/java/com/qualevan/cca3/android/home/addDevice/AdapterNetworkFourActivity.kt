/*
 * Collects the Wi-Fi credentials for camera pairing. The name field is filled from the phone's
 * current connection, read through WifiInfo with two fallbacks when Android hides the SSID. A
 * network chosen in SelectWifiListActivity can replace it. On next, both fields must be non-empty;
 * they are then saved to SpUtil and passed as extras to AdapterNetworkFiveActivity. A dialog asks
 * for a 2.4 GHz network whenever the current connection's frequency starts with 5.
 */
package com.qualevan.cca3.android.home.addDevice

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.databinding.ActivityAdapterNetworkFourBinding
import com.qualevan.cca3.android.dialog.CommonRemindDialog
import com.qualevan.cca3.android.login.AgreementActivity
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil

class AdapterNetworkFourActivity : BaseAddDeviceActivity<ActivityAdapterNetworkFourBinding>() {

    /**
     * The same code is checked in onActivityResult, where the chosen network's WIFI_NAME comes back.
     */
    private val REQUEST_SELECT_WIFI: Int = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.btnNextStep.setOnClickListener(this)
        mVB.ivChange.setOnClickListener(this)
        mVB.text4.setOnClickListener(this)

        mVB.layoutTitle.tvTitle.text = getString(R.string.setup_Monitors)
        // The saved name is set first but the connected SSID below replaces it, while the saved
        // password stays in place.
        val wifiName: String = SpUtil.getInstance().getString("WIFI_NAME", "")
        val wifiPassword: String = SpUtil.getInstance().getString("WIFI_PASSWORD", "")

        mVB.etWifiName.setText(wifiName)
        mVB.etWifiPassword.setText(wifiPassword)

        // 获取当前连接WIFI名称
        val connectWifiSsid: String? = getConnectWifiSsid()
        mVB.etWifiName.setText(connectWifiSsid)
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)

        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.iv_change -> {
                startActivityForResult(Intent(this, SelectWifiListActivity::class.java), REQUEST_SELECT_WIFI)
            }
            R.id.btn_next_step -> {
                val wifiName: String = mVB.etWifiName.text.toString()
                // An empty name or password stops here with a toast; nothing is saved and no
                // screen is started.
                if (wifiName == "") {
                    ToastUtil.showToast(getString(R.string.wifi_select))
                    return
                }
                val wifiPassword: String = mVB.etWifiPassword.text.toString()
                if (wifiPassword == "") {
                    ToastUtil.showToast(getString(R.string.wifi_pw))
                    return
                }
                // Saved so the next visit prefills the password.
                SpUtil.getInstance().putString("WIFI_NAME", wifiName)
                SpUtil.getInstance().putString("WIFI_PASSWORD", wifiPassword)

                val intent = Intent(this, AdapterNetworkFiveActivity::class.java)
                intent.putExtra("WIFI_NAME", wifiName)
                intent.putExtra("WIFI_PASSWORD", wifiPassword)
                startActivity(intent)
            }
            R.id.text4 -> {
                val intent = Intent(this, AgreementActivity::class.java)
                intent.putExtra("HTML_FILE", getString(R.string.network_setting_html))
                startActivity(intent)
            }
        }
    }

    // From the Wi-Fi list: the chosen network, or the connected one when none was chosen.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_SELECT_WIFI) {
            // 获取新WIFI名称
            val connectWifiSsid: String? = data?.getStringExtra("WIFI_NAME") ?: getConnectWifiSsid()
            mVB.etWifiName.setText(connectWifiSsid)
        }
    }

    /**
     * Returns "" with a toast when not connected. Otherwise it returns the SSID without quotes, or
     * a fallback value that may be null when both fallbacks fail.
     */
    private fun getConnectWifiSsid(): String? {
        var ssid: String? = null
        val mWifiManager: WifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val mWifiInfo: WifiInfo = mWifiManager.getConnectionInfo()
        // A null BSSID is taken to mean there is no Wi-Fi connection.
        if (mWifiInfo.bssid == null) {
            ToastUtil.showToast(getString(R.string.no_open_wifi))
            return ""
        }

        // Frequency is in MHz, so 5180 becomes "5180" and triggers the dialog while 2437 does not;
        // the dialog is only a notice and the SSID is still returned.
        val frequency = mWifiInfo.frequency.toString()
        if (frequency.startsWith("5")) {
            val dialog = CommonRemindDialog(this)
            dialog.setTitle(getString(R.string.remind))
            dialog.setContent(getString(R.string.change2_4g))
            dialog.setOptionText(getString(R.string.it_ok))
            dialog.setPositiveClickListener { dialog, which ->
                dialog.dismiss()
            }
            dialog.show()
        }

        // mWifiInfo.ssid可能返回"<unknown ssid>"，此时改用其他方法获取
        ssid = mWifiInfo.ssid
        // Android returns a decodable SSID wrapped in double quotes, so the quotes are removed here
        // and from the fallbacks' names before display.
        ssid = ssid.replace("\"", "")
        // Android reports "<unknown ssid>" when it withholds the name; the active network's extra
        // info is tried first, then the saved network list.
        if (ssid != null && ssid.contains("unknown")) {
            ssid = getSSID()
            if (ssid.isNullOrEmpty())
                ssid = getSSIDForHw() // 华为手机
        }
        return ssid?.replace("\"", "")
    }

    // 第二种获取WiFi名称的方法
    @Suppress("DEPRECATION")
    private fun getSSID(): String? {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info: NetworkInfo? = cm.getActiveNetworkInfo()
        // Null when there is no active network.
        return info?.extraInfo
    }

    // 第三种获取WiFi名称的方法
    @Suppress("DEPRECATION")
    private fun getSSIDForHw(): String? {
        val wm: WifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wi: WifiInfo = wm.connectionInfo
        val ssid = wi.ssid
        val netWorkId: Int = wi.networkId
        val wifiConfiguration = wm.configuredNetworks
        // Matches the current networkId against the saved configurations and returns null when
        // none matches.
        for (config in wifiConfiguration) {
            if (config.networkId == netWorkId) {
                return config.SSID
            }
        }
        return null
    }
}
