/*
 * Drives the add-device flow through the real screens under Robolectric. It covers the home
 * screen's add button and the device tools, the numbered pairing steps, the Wi-Fi list and the QR
 * code a camera reads, and the install setup that publishes a mount and a crop rectangle to the
 * device. Each test starts from AppDriver.reset() and an emptied ActivityStack, then moves between
 * screens with tap followed by AppDriver.follow, always in that order. wifiStep and installPicture
 * are the shared ways in. devId is set by installPicture or by the pairing test, then read for the
 * device's data points. waitFor covers work done off the main looper, and comesBack replays the
 * system resuming a screen.
 */
package com.qualevan.cca3.android.device

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.MotionEvent
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.qualevan.cca3.android.AppDriver
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.dialog.ConnectRemindtDialog
import com.qualevan.cca3.android.fragment.DeviceToolsFragment
import com.qualevan.cca3.android.home.DeviceHomeActivity
import com.qualevan.cca3.android.home.HomeActivity
import com.qualevan.cca3.android.home.addDevice.AdapterNetworkFiveActivity
import com.qualevan.cca3.android.home.addDevice.AdapterNetworkFourActivity
import com.qualevan.cca3.android.home.addDevice.AdapterNetworkOneActivity
import com.qualevan.cca3.android.home.addDevice.AdapterNetworkSixActivity
import com.qualevan.cca3.android.home.addDevice.AdapterNetworkThreeActivity
import com.qualevan.cca3.android.home.addDevice.AdapterNetworkTwoActivity
import com.qualevan.cca3.android.home.addDevice.BaseAddDeviceActivity
import com.qualevan.cca3.android.home.addDevice.DeviceInstallOneActivity
import com.qualevan.cca3.android.home.addDevice.DeviceInstallThreeActivity
import com.qualevan.cca3.android.home.addDevice.DeviceInstallTwoActivity
import com.qualevan.cca3.android.home.addDevice.SelectWifiListActivity
import com.qualevan.cca3.android.utils.ActivityStack
import com.qualevan.cca3.android.utils.HexUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.standin.TuyaCloud
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class AddDeviceTest {
    /**
     * Set by installPicture or by the pairing test before it is read; being lateinit, a test that
     * reads it without either throws.
     */
    private lateinit var devId: String

    @Before
    fun setUp() {
        // Each test then signs in itself where it needs to; HomeTest's signed-out case relies on
        // reset leaving nobody signed in.
        AppDriver.reset()
        // The screens of an earlier test are still on the app's own stack.
        ActivityStack.getInstance().exit()
    }

    /** Signed in, on the home screen, through the add button and the first step to the Wi-Fi step. */
    private fun wifiStep(): AdapterNetworkFourActivity {
        AppDriver.signIn()
        val home = AppDriver.launch() as HomeActivity
        // The add button shows only while the list is empty (see HomeTest), so this path needs a
        // home without devices.
        tap(home.mVB.btnAdd)
        val one = AppDriver.follow(home) as AdapterNetworkOneActivity
        // Step one keeps Next disabled until its box is ticked, so the tick must come before Next.
        tap(one.mVB.cbCheck)
        tap(one.mVB.btnNextStep)
        return AppDriver.follow(one) as AdapterNetworkFourActivity
    }

    /**
     * A camera just paired (the pairing leaves its id in DEVICE_ID), through the install setup's first two
     * steps to the picture it takes: mount 0 stands by the bed (type 0, position "0"), mount 1 does not.
     */
    private fun installPicture(mount: Int): DeviceInstallThreeActivity {
        AppDriver.signIn()
        // pairCamera returns the new id, which is stored under DEVICE_ID where the pairing would
        // have left it.
        devId = AppDriver.pairCamera()
        SpUtil.getInstance().putString("DEVICE_ID", devId)
        // The install setup is started directly on top of the launched home screen rather than
        // reached through the pairing steps.
        val one = AppDriver.start(Intent(AppDriver.launch(), DeviceInstallOneActivity::class.java)) as DeviceInstallOneActivity
        // The same mount number picks both the first step's box and the second step's row, so the
        // two always agree.
        tap(if (mount == 0) one.mVB.cbInstallOne else one.mVB.cbInstallTwo)
        tap(one.mVB.btnNextStep)
        val two = AppDriver.follow(one) as DeviceInstallTwoActivity
        tap(if (mount == 0) two.mVB.llText1 else two.mVB.llText2)
        tap(two.mVB.btnOk)
        // Three idle seconds pass after OK before the next screen is looked for.
        AppDriver.idle(3)
        val three = AppDriver.follow(two) as DeviceInstallThreeActivity
        // Glide loads the picture on threads of its own.
        waitFor { three.mVB.cvView.frameRectF != null }
        return three
    }

    /** Waits, a person's while at most, for what runs on threads of the app's own. */
    private fun waitFor(done: () -> Boolean) {
        // At most 100 rounds of 50 ms, about five seconds; on time-out it returns quietly and the
        // caller's own assertion reports the failure.
        for (i in 0 until 100) {
            if (done()) return
            Thread.sleep(50)
            // Between checks, idle(0) lets work those threads posted to the main looper run.
            AppDriver.idle(0)
        }
    }

    /** A finger on the view, moved from one point to another. */
    private fun drag(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        // There is only one move, so the view sees a jump straight from the start to the end point
        // and then the finger lifts there.
        for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, fromX, fromY),
                Triple(MotionEvent.ACTION_MOVE, toX, toY), Triple(MotionEvent.ACTION_UP, toX, toY))) {
            // Down and event times are both 0 and no meta state is set; only the action and the
            // position vary.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
    }

    /** A person's tap: the screens take no second tap within half a second (FastClick, by the clock on the wall). */
    private fun tap(view: View) {
        // Real sleep, not looper time, because the guard reads the wall clock.
        Thread.sleep(500)
        AppDriver.reachable(view).performClick()
    }

    /** The system brings a screen back to the front. */
    private fun comesBack(activity: Activity) {
        // Pause comes before resume as on a real return, so any reloading the screen does on
        // resume runs here too.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity)
        AppDriver.idle()
    }

    /**
     * A scan result carrying only its name; every other field keeps its default.
     */
    private fun network(ssid: String) = ScanResult().apply { SSID = ssid }

    /** What a camera reads from the QR code on the screen. */
    private fun scanQr(five: AdapterNetworkFiveActivity): JSONObject {
        // The QR image is read from the drawable the screen actually shows, so the cast fails if
        // it is not a BitmapDrawable.
        val bitmap = (five.mVB.ivQrCode.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // The code is black on nothing: on a white page as the screen shows it.
        for (i in pixels.indices) if (pixels[i] == 0) pixels[i] = -1
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        // PURE_BARCODE tells the reader the image holds only the code; the decoded text is parsed
        // as JSON and read by keys s, p and t.
        return JSONObject(QRCodeReader().decode(image, mapOf(DecodeHintType.PURE_BARCODE to true)).text)
    }

    @Test
    fun pairingFromTheAddButtonEndsInTheInstallSetupWithTheCameraInTheHome() {
        val four = wifiStep()
        // The home screen is found on the app's stack, since wifiStep returns only the Wi-Fi step.
        val home = ActivityStack.getInstance().activities.filterIsInstance<HomeActivity>().last()
        four.mVB.etWifiName.setText("Nursery")
        four.mVB.etWifiPassword.setText("lullaby1")
        tap(four.mVB.btnNextStep)
        val five = AppDriver.follow(four) as AdapterNetworkFiveActivity
        val qr = scanQr(five)
        // The name (s) and password (p) are checked as a camera would read them, not as the fields
        // hold them.
        assertEquals("Nursery", qr.getString("s"))
        assertEquals("lullaby1", qr.getString("p"))

        tap(five.mVB.btnSureSound)
        val six = AppDriver.follow(five) as AdapterNetworkSixActivity
        // The token t from the code goes to TuyaCloud.deviceJoins, whose result is the id the app
        // must end up with.
        devId = TuyaCloud.deviceJoins(qr.getString("t"))
        // Three idle seconds give the waiting step time to notice the device before its next
        // screen is followed.
        AppDriver.idle(3)
        val install = AppDriver.follow(six)
        assertTrue(install is DeviceInstallOneActivity)
        // All three pairing steps close once the install setup opens.
        for (step in listOf(four, five, six)) assertTrue(step.isFinishing)
        assertEquals(devId, SpUtil.getInstance().getString("DEVICE_ID", ""))
        // The device list is checked only after home is resumed, as when a person returns to it.
        comesBack(home)
        assertEquals(listOf(devId), HomeActivity.mDeviceList.map { it.devId })
        assertEquals(1, home.mVB.rvDeviceList.adapter!!.itemCount)
    }

    @Test
    fun theInstallSetupPublishesTheMountAndTheCropRectangle() {
        val three = installPicture(0)
        val dps = TuyaHomeSdk.getDataInstance().getDeviceBean(devId).dps
        // Mount 0 reaches the device as the string "0" under dp 108 before any frame is chosen.
        assertEquals("0", dps["108"])
        // Three Next taps with no drag, so the frame is published exactly as first shown.
        for (i in 0 until 3) {
            tap(three.mVB.btnNextStep)
            AppDriver.idle()
        }
        // The smallest frame, in the middle of the picture.
        assertEquals("{\"x\":37,\"y\":37,\"w\":25,\"h\":25}", dps["243"])
        // Every add-device screen, the install setup included, is closing once the setup ends.
        assertTrue(ActivityStack.getInstance().activities.none { it is BaseAddDeviceActivity<*> && !it.isFinishing })
    }

    @Test
    fun aNetworkChosenFromTheScanListFillsTheWifiStep() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Results are set before the list opens, in this order, so row 1 is "Garden".
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(listOf(network("Nursery"), network("Garden")))
        val four = wifiStep()
        tap(four.mVB.ivChange)
        val list = AppDriver.follow(four) as SelectWifiListActivity
        // The list scans on a thread of its own.
        waitFor { list.mVB.rvWifiList.childCount >= 2 }
        // Tapping a row finishes the list with that network as its result.
        tap(list.mVB.rvWifiList.getChildAt(1))
        assertTrue(list.isFinishing)
        // Robolectric does not pass results between activities by itself, so the list's result is
        // handed to the Wi-Fi step here.
        shadowOf(four).receiveResult(list.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        assertEquals("Garden", four.mVB.etWifiName.text.toString())
    }

    @Test
    fun aRescanWhileTheListShowsLeavesTheTappedNetworkAsShown() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val wifi = shadowOf(app.getSystemService(WifiManager::class.java))
        wifi.setScanResults(listOf(network("Nursery"), network("Garden")))
        val list = AppDriver.start(Intent(app, SelectWifiListActivity::class.java)) as SelectWifiListActivity
        waitFor { list.mVB.rvWifiList.childCount >= 2 }
        // The next scan drops "Garden", while the rows on screen still show it.
        wifi.setScanResults(listOf(network("Nursery")))
        // The list rescans every five seconds, while the person still sees both networks.
        Thread.sleep(6000)
        // Row 1 as shown is still "Garden"; the result must name what was tapped, not what the
        // newer scan holds at that place.
        tap(list.mVB.rvWifiList.getChildAt(1))
        assertEquals("Garden", shadowOf(list).resultIntent.getStringExtra("WIFI_NAME"))
    }

    @Test
    fun theWifiListAsksForLocationTheFirstTime() {
        // No location permission is granted in this test.
        val list = AppDriver.start(Intent(RuntimeEnvironment.getApplication(), SelectWifiListActivity::class.java))
        // The app shows no explaining dialog of its own first; the system request comes straight
        // away.
        assertEquals(null, AppDriver.dialog())
        assertTrue(shadowOf(list).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    @Test
    fun locationGrantedInSettingsFillsTheWifiListOnReturn() {
        val app = RuntimeEnvironment.getApplication()
        val list = AppDriver.start(Intent(app, SelectWifiListActivity::class.java)) as SelectWifiListActivity
        // Granted only after the list has opened, as if in the system settings.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(listOf(network("Nursery")))
        // The row is expected only after the list is resumed.
        comesBack(list)
        waitFor { list.mVB.rvWifiList.childCount >= 1 }
        // Exactly one row for the one network scanned, so resuming adds no duplicate.
        assertEquals(1, list.mVB.rvWifiList.childCount)
    }

    @Test
    fun aNetworkNameFromTheFallbackShowsWithoutQuotes() {
        val app = RuntimeEnvironment.getApplication()
        // Connected, but the system does not tell the network's name.
        val info = ShadowWifiInfo.newInstance()
        // Only a BSSID is set, so the WifiInfo gives no usable network name and the Wi-Fi step
        // must fall back.
        shadowOf(info).setBSSID("02:00:00:00:00:01")
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        val network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
        // The network info's extra info carries the name in double quotes.
        shadowOf(network).setExtraInfo("\"Nursery\"")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(network)
        // The quotes are stripped before the name fills the field.
        assertEquals("Nursery", wifiStep().mVB.etWifiName.text.toString())
    }

    @Test
    fun repairingFromToolsGoesThroughEveryStepEachHeldUntilItsBoxIsTicked() {
        AppDriver.signIn()
        // One paired camera gives the home list a row to open.
        AppDriver.pairCamera()
        val home = AppDriver.launch() as HomeActivity
        tap(home.mVB.rvDeviceList.getChildAt(0).findViewById(R.id.iv_in_device))
        val device = AppDriver.follow(home) as DeviceHomeActivity
        tap(device.mVB.navView.findViewById(R.id.navigation_tools))
        AppDriver.idle()
        val tools = device.supportFragmentManager.fragments.filterIsInstance<DeviceToolsFragment>().single()
        // Child 3 of the tools list is the entry that starts re-pairing.
        tap(tools.mVB.toosRecyclerView.getChildAt(3))
        var step = AppDriver.follow(device)
        // Three pairs of screens, each of which must lead to the next, ending at the Wi-Fi step.
        for ((type, next) in listOf(AdapterNetworkOneActivity::class.java to AdapterNetworkTwoActivity::class.java,
                AdapterNetworkTwoActivity::class.java to AdapterNetworkThreeActivity::class.java,
                AdapterNetworkThreeActivity::class.java to AdapterNetworkFourActivity::class.java)) {
            assertEquals(type, step.javaClass)
            val button = step.findViewById<View>(R.id.btn_next_step)
            // Next starts disabled on every step and only ticking ll_check enables it.
            assertFalse(button.isEnabled)
            tap(step.findViewById(R.id.ll_check))
            assertTrue(button.isEnabled)
            tap(button)
            step = AppDriver.follow(step)
            assertEquals(next, step.javaClass)
        }
    }

    @Test
    fun theWifiStepNeedsANameAndAPassword() {
        val four = wifiStep()
        // Clears any name the step filled in from the connection.
        four.mVB.etWifiName.setText("")
        tap(four.mVB.btnNextStep)
        assertEquals(four.getString(R.string.wifi_select), ShadowToast.getTextOfLatestToast())
        four.mVB.etWifiName.setText("Nursery")
        tap(four.mVB.btnNextStep)
        // The password was never set, so the empty password is what fails next.
        assertEquals(four.getString(R.string.wifi_pw), ShadowToast.getTextOfLatestToast())
        // Neither failed check starts another screen: following four leads back to four.
        assertEquals(four, AppDriver.follow(four))
    }

    @Test
    fun pairingGivesUpAfterAMinuteAndTellsWhy() {
        val four = wifiStep()
        four.mVB.etWifiName.setText("Nursery")
        four.mVB.etWifiPassword.setText("lullaby1")
        tap(four.mVB.btnNextStep)
        val five = AppDriver.follow(four)
        // Found by id, since five is left untyped here.
        tap(five.findViewById(R.id.btn_sure_sound))
        val six = AppDriver.follow(five) as AdapterNetworkSixActivity
        // It asks once a second, from its start (two seconds ago), 62 times.
        AppDriver.idle(57)
        assertEquals(View.GONE, six.mVB.btnRetry.visibility)
        AppDriver.idle(4)
        assertEquals(View.VISIBLE, six.mVB.btnRetry.visibility)
        tap(six.mVB.tvLookReason)
        // The reason link opens a ConnectRemindtDialog, which is dismissed before Retry is tapped.
        assertTrue(AppDriver.dialog() is ConnectRemindtDialog)
        AppDriver.dialog()!!.dismiss()
        // Retry goes back to the Wi-Fi step.
        tap(six.mVB.btnRetry)
        // Retry closes the waiting step and the QR step behind it, leaving the Wi-Fi step to show.
        assertTrue(six.isFinishing && five.isFinishing)
        assertFalse(four.isFinishing)
    }

    @Test
    fun theFrameDraggedToTheCornerAndStretchedIsTheWholePicture() {
        val three = installPicture(1)
        // Type 1 has one step fewer: the frame shows at the first Next.
        tap(three.mVB.btnNextStep)
        val crop = three.mVB.cvView
        // Dragging from the frame's centre to 0,0 moves the frame into the top left corner.
        drag(crop, crop.frameRectF.centerX(), crop.frameRectF.centerY(), 0f, 0f)
        // Dragging its bottom-right corner to the view's far corner then stretches it over the
        // whole view.
        drag(crop, crop.frameRectF.right, crop.frameRectF.bottom, crop.width.toFloat(), crop.height.toFloat())
        tap(three.mVB.btnNextStep)
        AppDriver.idle()
        val dps = TuyaHomeSdk.getDataInstance().getDeviceBean(devId).dps
        assertEquals("1", dps["108"])
        // Mount 1 is published as "1", and the whole picture as x 0, y 0, w 100, h 100.
        assertEquals("{\"x\":0,\"y\":0,\"w\":100,\"h\":100}", dps["243"])
    }

    @Test
    fun hexTurnsBackIntoTheText() {
        // Each pair of hex digits is one byte, and the bytes are read back as text.
        assertEquals("file:///data/pic-1.jpg", HexUtil.toStringHex("66696c653a2f2f2f646174612f7069632d312e6a7067"))
        // Two bytes make one character here, so multi-byte text comes back whole rather than byte
        // by byte.
        assertEquals("é", HexUtil.toStringHex("c3a9"))
    }
}
