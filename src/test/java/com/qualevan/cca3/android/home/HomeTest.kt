package com.qualevan.cca3.android.home

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualevan.cca3.android.AppDriver
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.login.LoginActivity
import com.qualevan.cca3.android.utils.SpUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.standin.TuyaCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun setUp() = AppDriver.reset()

    private fun rows(home: Activity): RecyclerView {
        AppDriver.idle()
        return home.findViewById(R.id.rv_device_list)
    }

    private fun row(home: Activity): View = rows(home).getChildAt(0)

    private fun click(row: View, id: Int): Activity? {
        row.findViewById<View>(id).performClick()
        AppDriver.idle()
        return null
    }

    @Test
    fun aPairedCameraIsListedOnline() {
        AppDriver.signIn()
        AppDriver.pairCamera()
        val home = AppDriver.launch()
        assertEquals(HomeActivity::class.java, home.javaClass)
        assertEquals(listOf("Online  |  Camera"), AppDriver.texts(rows(home)))
        assertEquals(View.GONE, home.findViewById<View>(R.id.btn_add).visibility)
    }

    @Test
    fun removingTheDeviceEmptiesTheList() {
        AppDriver.signIn()
        val devId = AppDriver.pairCamera()
        val home = AppDriver.launch()
        row(home).findViewById<View>(R.id.iv_delete_dev).performClick()
        AppDriver.dialog()!!.findViewById<View>(R.id.btn_close).performClick()
        AppDriver.idle()
        assertEquals(0, rows(home).childCount)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.btn_add).visibility)
        assertTrue(HomeActivity.mDeviceList.none { it.devId == devId })
    }

    @Test
    fun tappingTheDeviceOpensItsHome() {
        AppDriver.signIn()
        val devId = AppDriver.pairCamera()
        val home = AppDriver.launch()
        row(home).findViewById<View>(R.id.iv_in_device).performClick()
        val device = AppDriver.follow(home)
        assertEquals(DeviceHomeActivity::class.java, device.javaClass)
        assertEquals(devId, device.intent.getStringExtra("DEVICE_ID"))
    }

    @Test
    fun signedOutTheHomeHandsOverToLogin() {
        val home = AppDriver.start(android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity::class.java))
        assertTrue(home.isFinishing)
        assertEquals(LoginActivity::class.java, AppDriver.follow(home).javaClass)
    }
}
