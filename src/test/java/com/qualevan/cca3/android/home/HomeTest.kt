/*
 * Checks the home screen's device list: how a camera is listed online or offline, removing it
 * (own, shared or already gone), opening it, playing it in its row, and where the add button, the
 * message icon and a push lead. Each test starts from AppDriver.reset() alone, signs in and pairs
 * as it needs, then launches. rows() idles the looper before reading the list so pending updates
 * are drawn. tap waits 510 ms of real time before the click and idles after it, so every assertion
 * after a tap sees the screen settled. Stored state such as the current home id and the cover
 * file's name is read back through SpUtil and the SDK.
 */
package com.qualevan.cca3.android.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualevan.cca3.android.AppDriver
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.enumClass.DPEnum
import com.qualevan.cca3.android.home.addDevice.AdapterNetworkOneActivity
import com.qualevan.cca3.android.login.LoginActivity
import com.qualevan.cca3.android.message.MessageMainActivity
import com.qualevan.cca3.android.utils.SpUtil
import com.tuya.smart.android.user.api.ILoginCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.standin.TuyaCloud
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Only the driver is reset; each test signs in itself, and one checks the signed-out case.
     */
    @Before
    fun setUp() = AppDriver.reset()

    private fun rows(home: Activity): RecyclerView {
        // Idles first, so any reload the last action posted has reached the list.
        AppDriver.idle()
        return home.findViewById(R.id.rv_device_list)
    }

    /**
     * Row 0 only; tests with two cameras use rows() and pick the child themselves.
     */
    private fun row(home: Activity): View = rows(home).getChildAt(0)

    private fun tap(view: View) {
        // A little over half a second of wall clock, past the screens' double-tap guard.
        Thread.sleep(510)
        AppDriver.reachable(view).performClick()
        // Idling after the click lets the screen's reaction finish before the next line.
        AppDriver.idle()
    }

    private fun removeFirstRow(home: Activity) {
        tap(row(home).findViewById(R.id.iv_delete_dev))
        // Removal goes ahead on btn_close of the dialog the delete icon opens.
        tap(AppDriver.dialog()!!.findViewById(R.id.btn_close))
    }

    /**
     * Fails the test on the spot if the SDK call reports an error.
     */
    private val ok = object : IResultCallback {
        override fun onError(code: String?, error: String?) = throw AssertionError(error)
        override fun onSuccess() {}
    }

    /**
     * Country code 86 and the one password the tests use; a failed login fails the test.
     */
    private fun logIn(email: String) {
        TuyaHomeSdk.getUserInstance().loginWithEmail("86", email, "abc123", object : ILoginCallback {
            override fun onSuccess(user: User?) {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        // Idling lets the login answer arrive before the next launch.
        AppDriver.idle()
    }

    @Test
    fun aPairedCameraIsListedOnline() {
        AppDriver.signIn()
        AppDriver.pairCamera()
        val home = AppDriver.launch()
        assertEquals(HomeActivity::class.java, home.javaClass)
        // Row texts in order: play control, then status and name with two spaces on each side of
        // the bar, then the open and remove controls.
        assertEquals(listOf("Play or pause", "Online  |  Camera", "Open the device", "Remove device"), AppDriver.texts(rows(home)))
        // The add button hides while any device is listed.
        assertEquals(View.GONE, home.findViewById<View>(R.id.btn_add).visibility)
    }

    @Test
    fun removingTheDeviceEmptiesTheList() {
        AppDriver.signIn()
        val devId = AppDriver.pairCamera()
        val home = AppDriver.launch()
        removeFirstRow(home)
        assertEquals(0, rows(home).childCount)
        // The add button comes back once the list is empty.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.btn_add).visibility)
        // The device leaves the shared mDeviceList too, not only the view.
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
        // The device screen receives the id as the DEVICE_ID extra.
        assertEquals(devId, device.intent.getStringExtra("DEVICE_ID"))
    }

    @Test
    fun signedOutTheHomeHandsOverToLogin() {
        // Started without signing in: the home screen finishes at once and opens login.
        val home = AppDriver.start(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java))
        assertTrue(home.isFinishing)
        assertEquals(LoginActivity::class.java, AppDriver.follow(home).javaClass)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anOnlineCameraPlaysInItsRowAndLeavesItsLastFrameAsCover() {
        AppDriver.signIn()
        val devId = AppDriver.pairCamera()
        val home = AppDriver.launch()
        // The play button stands out from the card around it, so a person sees where to tap.
        val card = row(home).findViewById<View>(R.id.view_device_item)
        val play = row(home).findViewById<View>(R.id.iv_play)
        // NATIVE graphics make the card draw real pixels, which the colour check needs; the card
        // is drawn into a bitmap of its own size.
        val picture = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888).also { card.draw(Canvas(it)) }
        // A pixel halfway between the card's top and the play button, against the button's centre:
        // the two must differ.
        assertNotEquals(picture.getPixel(card.width / 2, play.top / 2), picture.getPixel(play.left + play.width / 2, play.top + play.height / 2))
        // view1 is the row's play area: the first tap plays and hides iv_play, the second pauses
        // and shows it with the cover.
        tap(row(home).findViewById(R.id.view1))
        assertEquals(View.GONE, row(home).findViewById<View>(R.id.iv_play).visibility)
        tap(row(home).findViewById(R.id.view1))
        assertEquals(View.VISIBLE, row(home).findViewById<View>(R.id.iv_play).visibility)
        assertEquals(View.VISIBLE, row(home).findViewById<View>(R.id.iv_cover).visibility)
        // SpUtil maps the device id to the cover file's name, kept under cheego and the device id;
        // the file must hold data.
        assertTrue(File(home.getExternalFilesDir("cheego"), devId + "/" + SpUtil.getInstance().get(devId)).length() > 0)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun tappingASecondCameraMovesThePreviewToIt() {
        AppDriver.signIn()
        AppDriver.pairCamera()
        AppDriver.pairCamera()
        val home = AppDriver.launch()
        tap(rows(home).getChildAt(0).findViewById(R.id.view1))
        tap(rows(home).getChildAt(1).findViewById(R.id.view1))
        // Only one row plays: the first shows its play button again once the second starts.
        assertEquals(listOf(View.VISIBLE, View.GONE), (0..1).map { rows(home).getChildAt(it).findViewById<View>(R.id.iv_play).visibility })
    }

    @Test
    fun removingThePlayingLastCameraLeavesTheOtherToPlay() {
        AppDriver.signIn()
        AppDriver.pairCamera()
        AppDriver.pairCamera()
        val home = AppDriver.launch()
        // Row 1 is the last camera, and it is playing when it is removed.
        tap(rows(home).getChildAt(1).findViewById(R.id.view1))
        tap(rows(home).getChildAt(1).findViewById(R.id.iv_delete_dev))
        tap(AppDriver.dialog()!!.findViewById(R.id.btn_close))
        // The remaining camera is now row 0, and it still starts playing.
        tap(row(home).findViewById(R.id.view1))
        assertEquals(View.GONE, row(home).findViewById<View>(R.id.iv_play).visibility)
    }

    /**
     * One data point is removed from the device before launch, and the device screen must still
     * open without it.
     */
    private fun opensWithout(dpId: String) {
        AppDriver.signIn()
        val devId = AppDriver.pairCamera()
        TuyaHomeSdk.getDataInstance().getDeviceBean(devId).dps.remove(dpId)
        val home = AppDriver.launch()
        row(home).findViewById<View>(R.id.iv_in_device).performClick()
        assertEquals(DeviceHomeActivity::class.java, AppDriver.follow(home).javaClass)
    }

    @Test
    fun aCameraWithoutAFloodlightOpens() = opensWithout(DPEnum.FLOODLIGHT_SWITCH.dpId)

    @Test
    fun aCameraWithoutLullabiesOpens() = opensWithout(DPEnum.IPC_LULLABY.dpId)

    @Test
    fun anOfflineCameraIsListedOfflineAndDoesNotPlay() {
        AppDriver.signIn()
        val devId = AppDriver.pairCamera()
        TuyaCloud.setOnline(devId, false)
        val home = AppDriver.launch()
        // An offline row starts with an "Offline" label before the same controls.
        assertEquals(listOf("Offline", "Play or pause", "Offline  |  Camera", "Open the device", "Remove device"), AppDriver.texts(rows(home)))
        assertEquals(View.VISIBLE, row(home).findViewById<View>(R.id.ll_offline).visibility)
        tap(row(home).findViewById(R.id.view1))
        // Tapping an offline row does not play.
        assertEquals(View.GONE, row(home).findViewById<View>(R.id.iv_play).visibility)
        // No cover file name is stored, since nothing played.
        assertEquals("", SpUtil.getInstance().get(devId))
    }

    @Test
    fun removingAReceivedShareLeavesTheOwnersDevice() {
        // The friend's account exists before the share, and the camera is paired under the later
        // sign-in.
        AppDriver.signIn("friend@example.com")
        AppDriver.signIn()
        val devId = AppDriver.pairCamera()
        val ownerHome = AppDriver.home().homeId
        // The camera is shared through the owner's home id to the friend's address, with country
        // code 86.
        TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(ownerHome, "86", "friend@example.com", listOf(devId),
            object : ITuyaResultCallback<SharedUserInfoBean> {
                override fun onSuccess(result: SharedUserInfoBean?) {}
                override fun onError(errorCode: String?, errorMessage: String?) = throw AssertionError(errorMessage)
            })
        AppDriver.idle()
        logIn("friend@example.com")
        val home = AppDriver.launch()
        // The friend sees the one device, marked as a share.
        assertTrue(HomeActivity.mDeviceList.single().isShare)
        removeFirstRow(home)
        assertEquals(0, rows(home).childCount)
        logIn("parent@example.com")
        AppDriver.launch()
        assertEquals(listOf(devId), HomeActivity.mDeviceList.map { it.devId })
    }

    @Test
    fun aDeviceAlreadyRemovedElsewhereStaysListedWithAFailure() {
        AppDriver.signIn()
        val devId = AppDriver.pairCamera()
        val home = AppDriver.launch()
        // Removed through the SDK behind the screen's back, so the list still shows it.
        TuyaHomeSdk.newDeviceInstance(devId).removeDevice(ok)
        AppDriver.idle()
        removeFirstRow(home)
        // The second removal fails with msg_delete_fail, and the row stays.
        assertEquals(home.getString(R.string.msg_delete_fail), ShadowToast.getTextOfLatestToast())
        assertEquals(1, rows(home).childCount)
    }

    @Test
    fun aNewUsersHomeIsMadeCurrentAndOffersToAddADevice() {
        AppDriver.signIn()
        val home = AppDriver.launch()
        val homeId = AppDriver.home().homeId
        // The new home's id is stored under HOME_ID.
        assertEquals(homeId, SpUtil.getInstance().getLong("HOME_ID", 0L))
        val family = MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService::class.java.name)
        // The family service's current home is the new home too.
        assertEquals(homeId, (family as AbsBizBundleFamilyService).currentHomeId)
        assertEquals(0, rows(home).childCount)
        tap(home.findViewById(R.id.btn_add))
        val add = AppDriver.follow(home)
        assertEquals(AdapterNetworkOneActivity::class.java, add.javaClass)
        // The add flow is started with ADD_DEVICE true.
        assertTrue(add.intent.getBooleanExtra("ADD_DEVICE", false))
    }

    @Test
    fun messagesOpenForTheListedDevices() {
        AppDriver.signIn()
        val devId = AppDriver.pairCamera()
        val home = AppDriver.launch()
        tap(home.findViewById(R.id.iv_message))
        val messages = AppDriver.follow(home)
        assertEquals(MessageMainActivity::class.java, messages.javaClass)
        // isHome marks messages opened from home, and srcIdList holds the id of every listed
        // device.
        assertTrue(messages.intent.getBooleanExtra("isHome", false))
        assertEquals(listOf(devId), messages.intent.getStringArrayListExtra("srcIdList"))
    }

    @Test
    fun aPushNotificationOpensTheMessages() {
        AppDriver.signIn()
        val app = RuntimeEnvironment.getApplication()
        // The launch intent with a custom extra is how a tapped push arrives; an empty JSON object
        // is enough to open the messages.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("custom", "{}")
        assertEquals(MessageMainActivity::class.java, AppDriver.follow(AppDriver.start(launcher)).javaClass)
    }
}
