/*
 * Checks the device screen a paired camera opens into: live view on its home tab, the offline
 * screen that replaces it when the device drops, snapshots, the floodlight switch and the
 * temperature measurement. setUp leaves every test signed in with one camera whose id is in devId.
 * openDevice reaches the screen as a person would, through the home list's row. Device changes are
 * made through TuyaCloud's setOnline and reportDp, then AppDriver.idle runs before any assertion
 * so the screens have seen them. Tabs are compared by fragment visibility, since the live and
 * offline fragments are both attached to the device screen.
 */
package com.qualevan.cca3.android.device

import android.Manifest
import android.view.View
import android.widget.TextView
import com.qualevan.cca3.android.AppDriver
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.fragment.DeviceHomeFragment
import com.qualevan.cca3.android.fragment.DeviceOffLineFragment
import com.qualevan.cca3.android.home.DeviceHomeActivity
import com.qualevan.cca3.android.home.HomeActivity
import com.qualevan.cca3.android.message.MessageMainActivity
import com.qualevan.cca3.android.utils.ActivityStack
import com.qualevan.cca3.android.utils.SpUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.standin.TuyaCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DeviceHomeTest {
    /**
     * Filled in setUp from pairCamera and read by the tests that address the device.
     */
    private lateinit var devId: String

    @Before
    fun setUp() {
        AppDriver.reset()
        // The screens of an earlier test are still on the app's own stack.
        ActivityStack.getInstance().exit()
        // Signed in and paired before any test body runs, so openDevice always finds one row.
        AppDriver.signIn()
        devId = AppDriver.pairCamera()
        // The weather is asked of this machine, where nothing answers.
        SpUtil.getInstance().putString("WEATHER_CURRENT_URL", "http://127.0.0.1:9/weather")
    }

    /** A person's tap: the screens take no second tap within half a second (FastClick, by the clock on the wall). */
    private fun tap(view: View) {
        // Real time, because the guard reads the wall clock; idling the looper would not get past
        // it.
        Thread.sleep(500)
        AppDriver.reachable(view).performClick()
    }

    /** From the home screen's device row into the device's screen. */
    private fun openDevice(): DeviceHomeActivity {
        val home = AppDriver.launch() as HomeActivity
        // iv_in_device is the row's open control, not the row itself.
        tap(home.mVB.rvDeviceList.getChildAt(0).findViewById(R.id.iv_in_device))
        return AppDriver.follow(home) as DeviceHomeActivity
    }

    /**
     * single() throws unless exactly one fragment of that type is attached, so a missing or
     * doubled tab fails here.
     */
    private inline fun <reified T> DeviceHomeActivity.fragment(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun anOnlineDeviceShowsLiveViewAndTheOfflineScreenWhenItDrops() {
        val device = openDevice()
        val live = device.fragment<DeviceHomeFragment>()
        assertTrue(live.isVisible)
        // The title shows the device's name, "Camera" for a paired camera.
        assertEquals("Camera", live.mVB.layoutTitle.tvTitle.text.toString())

        // The device drops while its screen is open.
        TuyaCloud.setOnline(devId, false)
        AppDriver.idle()
        assertTrue(device.fragment<DeviceOffLineFragment>().isVisible)
        assertFalse(live.isVisible)

        // Back on line, the home tab shows live view again.
        TuyaCloud.setOnline(devId, true)
        AppDriver.idle()
        // Back on line, going to tools and then back to home is what brings live view back.
        tap(device.mVB.navView.findViewById(R.id.navigation_tools))
        tap(device.mVB.navView.findViewById(R.id.navigation_home))
        AppDriver.idle()
        // The same live fragment instance shows again.
        assertTrue(live.isVisible)
        assertFalse(device.fragment<DeviceOffLineFragment>().isVisible)
    }

    @Test
    fun openedOfflineTheHomeTabShowsLiveViewOnceTheDeviceIsBack() {
        // Offline before the screen opens, so the screen starts on the offline view.
        TuyaCloud.setOnline(devId, false)
        val device = openDevice()
        tap(device.mVB.navView.findViewById(R.id.navigation_tools))
        AppDriver.idle()
        // Leaving for the tools tab hides the offline screen.
        assertFalse(device.fragment<DeviceOffLineFragment>().isVisible)
        TuyaCloud.setOnline(devId, true)
        AppDriver.idle()
        // Returning to the home tab once online picks live view over the offline screen.
        tap(device.mVB.navView.findViewById(R.id.navigation_home))
        AppDriver.idle()
        assertTrue(device.fragment<DeviceHomeFragment>().isVisible)
        assertEquals("Camera", device.fragment<DeviceHomeFragment>().mVB.layoutTitle.tvTitle.text.toString())
    }

    @Test
    fun aSnapshotIsSavedInTheDeviceFolder() {
        // Storage permissions are granted first, so the snapshot is not held back by a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val live = openDevice().fragment<DeviceHomeFragment>()
        tap(live.mVB.ivTakePhone)
        AppDriver.idle()
        // Snapshots go under the app's external files directory, in cheego and then the device id.
        val folder = File(RuntimeEnvironment.getApplication().getExternalFilesDir("cheego"), devId)
        val names = folder.list()!!.toList()
        // One tap gives exactly one file.
        assertEquals(1, names.size)
        // Name shape: four digits, then five dash-separated pairs of digits, ending in .jpg.
        assertTrue(names[0].matches(Regex("\\d{4}-\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d\\d\\.jpg")))
    }

    @Test
    fun theFloodlightSwitchPublishesAndFollowsTheEcho() {
        val live = openDevice().fragment<DeviceHomeFragment>()
        tap(live.mVB.cbLighting)
        AppDriver.idle()
        // The tap publishes dp 138 as a boolean true, not as a string.
        assertEquals(true, TuyaHomeSdk.getDataInstance().getDeviceBean(devId).dps["138"])
        // cbLighting2 is ticked from the device's echo of that value.
        assertTrue(live.mVB.cbLighting2.isChecked)
    }

    @Test
    fun theMeasurementResultCodesEachTellTheParent() {
        val live = openDevice().fragment<DeviceHomeFragment>()
        // The measurement dialog exists as soon as the screen does, and its message is read
        // through tv_text.
        val dialog = live.mCheckDialog!!
        val text = { dialog.findViewById<TextView>(R.id.tv_text).text.toString() }
        // The device measures and answers "0".
        tap(live.mVB.cbWhiteTherm)
        // Two idle seconds let the device's answer "0" arrive.
        AppDriver.idle(2)
        assertEquals(live.getString(R.string.test_ok_up), text())
        // The measure button unticks itself after a finished measurement.
        assertFalse(live.mVB.cbWhiteTherm.isChecked)
        // Four more seconds so the next tap meets a settled screen.
        AppDriver.idle(4)
        // "4" and "5": a tip of their own, the dialog closes and the reading is cleared.
        for ((code, tip) in listOf("4" to R.string.dialog_cewen_tip_1, "5" to R.string.dialog_cewen_tip_2)) {
            tap(live.mVB.cbWhiteTherm)
            AppDriver.idle(0)
            // The dialog shows while the screen waits for the code.
            assertTrue(dialog.isShowing)
            // Each code is reported as a string under dp 237.
            TuyaCloud.reportDp(devId, "237", code)
            AppDriver.idle(0)
            assertEquals(live.getString(tip), ShadowToast.getTextOfLatestToast())
            assertFalse(dialog.isShowing)
            assertEquals("--℃", live.mVB.tvTherm.text.toString())
            AppDriver.idle(4)
        }
        // Any other code: the dialog says the measurement failed.
        tap(live.mVB.cbWhiteTherm)
        AppDriver.idle(0)
        // "3" stands here for any code other than 0, 4 and 5.
        TuyaCloud.reportDp(devId, "237", "3")
        AppDriver.idle(0)
        assertEquals(live.getString(R.string.check_unnormal), text())
        assertEquals("--℃", live.mVB.tvTherm.text.toString())
    }

    @Test
    fun temperaturesArriveInTenthsOfADegree() {
        val live = openDevice().fragment<DeviceHomeFragment>()
        // Reported as the integer 365 under dp 236.
        TuyaCloud.reportDp(devId, "236", 365)
        AppDriver.idle()
        // Worked: 365 / 10 = 36.5.
        assertEquals("36.5℃", live.mVB.tvTherm.text.toString())
        // The raw value, not the degrees, is stored under temper.
        assertEquals(365, SpUtil.getInstance().getInt("temper", 0))
        TuyaCloud.reportDp(devId, "236", 0)
        AppDriver.idle()
        // Zero shows as "0℃", with no tenths digit.
        assertEquals("0℃", live.mVB.tvTherm.text.toString())
    }

    @Test
    fun theOfflineScreenShowsTheDeviceAndLeadsToItsMessages() {
        TuyaCloud.setOnline(devId, false)
        val device = openDevice()
        val offline = device.fragment<DeviceOffLineFragment>()
        assertTrue(offline.isVisible)
        // AppDriver.texts gathers the texts under the view, and the device's name must be among
        // them.
        assertTrue(AppDriver.texts(offline.requireView()).contains("Camera"))
        tap(offline.mVB.layoutTitle.ivMessage)
        val messages = AppDriver.follow(device)
        assertTrue(messages is MessageMainActivity)
        // srcId carries the device id to the messages screen.
        assertEquals(devId, messages.intent.getStringExtra("srcId"))
    }
}
