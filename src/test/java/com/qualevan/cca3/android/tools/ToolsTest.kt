/*
 * Robolectric tests for a paired camera's tools tab and the screens and dialogs it opens: device
 * details and rename, the bundled manual and tutorial video, firmware update, SD card format,
 * unbinding and factory reset, and the shorter list a shared device gets. openTools goes from the
 * home list to DeviceToolsFragment and keeps the home and device screens in fields; tool taps an
 * entry by adapter position, and tap and answer press views and dialog buttons. Both pass a number
 * of seconds to AppDriver.idle, so timed steps such as progress bars can advance before the
 * checks.
 */
package com.qualevan.cca3.android.tools

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.qualevan.cca3.android.AppDriver
import com.qualevan.cca3.android.MyApplication
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.database.dao.DeviceInfoTableDao
import com.qualevan.cca3.android.dialog.DeviceUpdateDialog
import com.qualevan.cca3.android.dialog.DeviceUpdateingDialog
import com.qualevan.cca3.android.fragment.DeviceToolsFragment
import com.qualevan.cca3.android.home.addDevice.AdapterNetworkOneActivity
import com.qualevan.cca3.android.home.addDevice.DeviceInstallOneActivity
import com.qualevan.cca3.android.tool.DescReaderActivity
import com.qualevan.cca3.android.tool.InstallTutorialActivity
import com.qualevan.cca3.android.tool.aboutEquipment.AboutEquipmentActivity
import com.qualevan.cca3.android.tool.deviceUpdate.DeviceUpdateActivity
import com.qualevan.cca3.android.tool.equipmentSharing.EquipmentSharingActivity
import com.tuya.smart.android.user.api.ILoginCallback
import com.tuya.smart.android.user.api.ILogoutCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.standin.TuyaCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The tools tab of a device and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    /**
     * home and device are set by openTools and read by tool, backHome and the assertions, so
     * openTools must run first; calling it again replaces them with the newly opened screens.
     */
    private lateinit var devId: String
    private lateinit var home: Activity
    private lateinit var device: FragmentActivity

    @Before
    fun setUp() {
        AppDriver.reset()
        // A new process starts without the dialogs these keep in statics.
        DeviceUpdateDialog.INSTANCE = null
        DeviceUpdateingDialog.INSTANCE = null
        AppDriver.signIn()
        devId = AppDriver.pairCamera()
    }

    /** From the app's start: the home list's first device, then its tools tab; returns the tab's view. */
    private fun openTools(): View {
        home = AppDriver.launch()
        home.findViewById<RecyclerView>(R.id.rv_device_list).getChildAt(0).findViewById<View>(R.id.iv_in_device).performClick()
        device = AppDriver.follow(home) as FragmentActivity
        AppDriver.idle()
        device.findViewById<View>(R.id.navigation_tools).performClick()
        AppDriver.idle()
        return device.supportFragmentManager.fragments.first { it is DeviceToolsFragment }.requireView()
    }

    private fun tools(tab: View) = tab.findViewById<RecyclerView>(R.id.toos_recyclerView)

    /** Taps a tool and follows the screen it opens, if any. */
    private fun tool(tab: View, position: Int): Activity {
        // Needs the row at that position to be bound; !! fails the test otherwise.
        tools(tab).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppDriver.idle()
        // Follows from the device screen; for tools that open only a dialog, the result is not
        // used.
        return AppDriver.follow(device)
    }

    /** Taps a view as a person would, after the app's half-second debounce (FastClick, on the wall clock). */
    private fun tap(view: View, seconds: Long = 2) {
        Thread.sleep(500)
        AppDriver.reachable(view).performClick()
        // The default of 2 is handed to AppDriver.idle; flows with longer timed steps pass more.
        AppDriver.idle(seconds)
    }

    /** Taps a button of the dialog on top. */
    private fun answer(button: Int, seconds: Long = 2) {
        // Fails with a null error if no dialog is on top.
        AppDriver.dialog()!!.findViewById<View>(button).performClick()
        AppDriver.idle(seconds)
    }

    /** The home list comes back to the front, as when the device screen closes. */
    private fun backHome(): List<String> {
        // Resumes the home screen directly, since the tests finish the device screen by hand or
        // let the app finish it, without navigating back.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home)
        AppDriver.idle()
        return AppDriver.texts(home.window.decorView)
    }

    private fun text(root: Activity, id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun anOwnedDeviceListsTenTools() {
        val tab = openTools()
        assertEquals(10, tools(tab).adapter!!.itemCount)
        assertTrue(AppDriver.texts(tab).containsAll(listOf("About device", "Firmware update", "Remove device", "Factory reset")))
        // Sharing, re-pairing and the installation steps are the jobs of other screens.
        for ((position, screen) in listOf(2 to EquipmentSharingActivity::class, 3 to AdapterNetworkOneActivity::class, 7 to DeviceInstallOneActivity::class)) {
            tools(tab).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // nextStartedActivity removes each intent as it is read, so each check sees only the
            // screen started by its own click.
            assertEquals(screen.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aSharedDeviceListsFourTools() {
        val friend = "friend@example.com"
        AppDriver.signIn(friend)
        signOut()
        // Logs in with the owner's account again, so the camera can be shared from its home with
        // the friend's account.
        TuyaHomeSdk.getUserInstance().loginWithEmail("86", "parent@example.com", "abc123", loginCallback)
        AppDriver.idle()
        TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(AppDriver.home().homeId, "86", friend, listOf(devId),
            object : ITuyaResultCallback<SharedUserInfoBean> {
                override fun onSuccess(result: SharedUserInfoBean) {}
                override fun onError(errorCode: String?, errorMessage: String?) = throw AssertionError(errorMessage)
            })
        AppDriver.idle()
        signOut()
        TuyaHomeSdk.getUserInstance().loginWithEmail("86", friend, "abc123", loginCallback)
        AppDriver.idle()
        val tab = openTools()
        // The shared list has four entries, and its entry at position 2 is the tutorial, which
        // sits at 6 in the owner's list.
        assertEquals(4, tools(tab).adapter!!.itemCount)
        assertTrue(tool(tab, 2) is InstallTutorialActivity)
    }

    /**
     * Used by both logins in the shared-device test.
     */
    private val loginCallback = object : ILoginCallback {
        override fun onSuccess(user: User?) {}
        override fun onError(code: String?, error: String?) = throw AssertionError(error)
    }

    private fun signOut() {
        TuyaHomeSdk.getUserInstance().logout(object : ILogoutCallback {
            override fun onSuccess() {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        AppDriver.idle()
    }

    @Test
    fun aRenamedDeviceShowsItsNewNameInTheHomeList() {
        val about = tool(openTools(), 0)
        assertTrue(about is AboutEquipmentActivity)
        // The details come from the paired camera: its name, firmware 1.0.0, 32G of storage, its
        // model and its uuid.
        assertEquals("Camera", text(about, R.id.equipment_name))
        assertEquals("1.0.0", text(about, R.id.software_version))
        assertEquals("32G", text(about, R.id.equipment_memory))
        assertEquals("CCA3-BM", text(about, R.id.model_name))
        assertEquals(TuyaHomeSdk.getDataInstance().getDeviceBean(devId).uuid, text(about, R.id.equipment_num))
        about.findViewById<EditText>(R.id.equipment_name).setText("Nursery")
        tap(about.findViewById(R.id.iv_back))
        // Back with a changed name asks whether to save; btn_option saves, and after the device
        // screen is finished by hand the home row shows the new name.
        answer(R.id.btn_option)
        assertTrue(about.isFinishing)
        device.finish()
        assertTrue(backHome().contains("Online  |  Nursery"))
    }

    @Test
    fun closingTheRenameQuestionKeepsTheOldName() {
        val about = tool(openTools(), 0)
        about.findViewById<EditText>(R.id.equipment_name).setText("Nursery")
        tap(about.findViewById(R.id.iv_back))
        // In this dialog btn_close keeps the old name, while in the unbind and reset dialogs below
        // btn_close confirms.
        answer(R.id.btn_close)
        assertTrue(about.isFinishing)
        assertEquals("Camera", TuyaHomeSdk.getDataInstance().getDeviceBean(devId).name)
    }

    @Test
    fun theManualToolOpensTheBundledPdf() {
        val reader = tool(openTools(), 1)
        assertTrue(reader is DescReaderActivity)
        assertEquals("User manual", text(reader, R.id.tv_title))
        // The viewer copies the asset out and opens it with its native renderer, which has no build
        // for this host: the load ends in the viewer's error path instead of a page.
        var error: Throwable? = null
        // Polls up to 50 times, 100 ms apart, about five seconds in all, for the viewer's error
        // log; idle(0) runs posted work between polls.
        for (i in 1..50) {
            error = ShadowLog.getLogsForTag("PDFView").firstOrNull { it.msg == "load pdf error" }?.throwable
            if (error != null) break
            Thread.sleep(100)
            AppDriver.idle(0)
        }
        assertTrue(error is UnsatisfiedLinkError)
        // The copied asset lands in the cache under the name user_manual.pdf-pdfview.pdf and
        // begins with the PDF header.
        assertTrue(File(reader.cacheDir, "user_manual.pdf-pdfview.pdf").readText().startsWith("%PDF-1.4"))
    }

    @Test
    fun theUpdateWalksToSuccess() {
        val tab = openTools()
        // false gives an optional release; the forced-update test passes true.
        TuyaCloud.releaseFirmware(devId, "1.1.0", false)
        val update = tool(tab, 4)
        assertTrue(update is DeviceUpdateActivity)
        assertEquals(View.VISIBLE, update.findViewById<View>(R.id.cv_top).visibility)
        assertTrue(text(update, R.id.tv_vsersion_title).endsWith("v1.1.0"))
        tap(update.findViewById(R.id.btn_option))
        answer(R.id.btn_option, 3)
        // After confirming and three seconds of idle the bar is at 60; three more seconds bring
        // the success toast, close the screen and set verSw to 1.1.0.
        assertEquals(60, update.findViewById<ProgressBar>(R.id.progress).progress)
        AppDriver.idle(3)
        assertEquals(update.getString(R.string.update_success), toast())
        assertTrue(update.isFinishing)
        assertEquals("1.1.0", TuyaHomeSdk.getDataInstance().getDeviceBean(devId).verSw)
    }

    @Test
    fun anUpdateTheOfflineDeviceCannotTakeFails() {
        val tab = openTools()
        TuyaCloud.releaseFirmware(devId, "1.1.0", false)
        val update = tool(tab, 4)
        // The device goes offline after the screen opens, so the offer is still shown, but the
        // confirmed upgrade fails and verSw stays 1.0.0.
        TuyaCloud.setOnline(devId, false)
        tap(update.findViewById(R.id.btn_option))
        answer(R.id.btn_option)
        assertTrue(toast().startsWith("upgrade failure"))
        assertTrue(update.isFinishing)
        assertEquals("1.0.0", TuyaHomeSdk.getDataInstance().getDeviceBean(devId).verSw)
    }

    @Test
    fun withAutoUpgradeOnNoUpdateIsOffered() {
        val tab = openTools()
        TuyaCloud.releaseFirmware(devId, "1.1.0", false)
        val update = tool(tab, 4)
        tap(update.findViewById(R.id.sw_open_section))
        // Turning auto upgrade on hides the offer card, and a reopened screen shows the switch
        // still on and the card still hidden.
        assertEquals(View.GONE, update.findViewById<View>(R.id.cv_top).visibility)
        tap(update.findViewById(R.id.iv_back))
        val again = tool(tab, 4)
        assertTrue(again.findViewById<CompoundButton>(R.id.sw_open_section).isChecked)
        assertEquals(View.GONE, again.findViewById<View>(R.id.cv_top).visibility)
    }

    @Test
    fun aForcedUpdateIsPromptedOnTheLiveViewAndBackLeavesTheDevice() {
        TuyaCloud.releaseFirmware(devId, "2.0.0", true)
        openTools()
        val prompt = AppDriver.dialog()!!
        // A forced prompt hides btn_left and stays up on back; btn_right opens the update screen.
        assertEquals(View.GONE, prompt.findViewById<View>(R.id.btn_left).visibility)
        prompt.onBackPressed()
        assertTrue(prompt.isShowing)
        answer(R.id.btn_right)
        val update = AppDriver.follow(device)
        assertTrue(update is DeviceUpdateActivity)
        tap(update.findViewById(R.id.iv_back))
        assertTrue(update.isFinishing)
        // Leaving the forced update also finishes the device screen.
        assertTrue(device.isFinishing)
        // Opening the device again prompts on the new screen, not on the closed one.
        openTools()
        // The dialog must belong to the new device screen, which is why setUp clears the static
        // INSTANCE fields.
        assertSame(device, AppDriver.owner(AppDriver.dialog()!!))
    }

    @Test
    fun aDeviceRemovedElsewhereGivesAMessageInsteadOfTheUpdateScreenCrashing() {
        val tab = openTools()
        // The device is removed before the update screen opens, so its lookup fails with
        // DEVICE_NOT_EXISTS and a toast is shown.
        TuyaHomeSdk.newDeviceInstance(devId).removeDevice(object : IResultCallback {
            override fun onSuccess() {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        AppDriver.idle()
        val update = tool(tab, 4)
        assertTrue(update is DeviceUpdateActivity)
        assertTrue(toast().startsWith("Get auto upgrade state failed,errorCode=DEVICE_NOT_EXISTS"))
    }

    @Test
    fun theSdFormatReaches100AndShowsSuccess() {
        val tab = openTools()
        tool(tab, 5)
        // The first dialog is the format question; in it btn_close confirms, and after one second
        // dp 111 is true.
        assertEquals(device.getString(R.string.dialog_sdformat_title), AppDriver.texts(AppDriver.dialog()!!.window!!.decorView)[0])
        answer(R.id.btn_close, 1)
        assertEquals(true, TuyaHomeSdk.getDataInstance().getDeviceBean(devId).dps["111"])
        val progress = AppDriver.dialog()!!
        assertTrue(AppDriver.texts(progress.window!!.decorView).contains(device.getString(R.string.dialog_sdformat_bottom_tip)))
        AppDriver.idle(3)
        assertEquals(100, progress.findViewById<ProgressBar>(R.id.progress_bar_h).progress)
        // After three more seconds the progress bar reaches 100 and its dialog closes, replaced by
        // the completion message, which is gone two seconds later.
        assertFalse(progress.isShowing)
        assertEquals(listOf(device.getString(R.string.dialog_sdformat_complete)), AppDriver.texts(AppDriver.dialog()!!.window!!.decorView))
        AppDriver.idle(2)
        assertNull(AppDriver.dialog())
        // A second format from the device opened anew shows its progress on the new screen.
        tool(openTools(), 5)
        answer(R.id.btn_close, 1)
        assertSame(device, AppDriver.owner(AppDriver.dialog()!!))
    }

    @Test
    fun aSecondSdFormatShowsOneCompletion() {
        val tab = openTools()
        val complete = listOf(device.getString(R.string.dialog_sdformat_complete))
        repeat(2) {
            tool(tab, 5)
            answer(R.id.btn_close, 4)
        }
        // Two formats from the same tab, four seconds each; at the end exactly one completion
        // dialog may still be showing.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing && AppDriver.texts(it.window!!.decorView) == complete })
    }

    @Test
    fun cancellingTheSdFormatSendsNothing() {
        val tab = openTools()
        tool(tab, 5)
        answer(R.id.btn_option)
        assertNull(AppDriver.dialog())
        // btn_option cancels: no dialog stays and dp 111 is not set, so it reads null.
        assertNull(TuyaHomeSdk.getDataInstance().getDeviceBean(devId).dps["111"])
    }

    @Test
    fun theTutorialPlaysTheBundledVideo() {
        val video = tool(openTools(), 6)
        assertTrue(video is InstallTutorialActivity)
        val view = video.findViewById<VideoView>(R.id.video_view)
        // The video is the raw howto resource, addressed by an android.resource URI built from the
        // package name and the resource id.
        assertEquals("android.resource://${video.packageName}/${R.raw.howto}", shadowOf(view).videoURIString)
        tap(view)
        // Tapping the video shows the iv_play button.
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.iv_play).visibility)
    }

    @Test
    fun unbindingRemovesTheDeviceItsRowAndItsFolder() {
        val tab = openTools()
        val folder = File(MyApplication.context!!.getExternalFilesDir("cheego"), devId)
        folder.mkdirs()
        // A file is put in the folder, so removing it has to delete a non-empty directory.
        File(folder, "2026-01-01-10-00-00.jpg").writeText("picture")
        // The device's row in the local table exists before unbinding and is gone after.
        assertTrue(DeviceInfoTableDao().findByDevId(devId) != null)
        tool(tab, 8)
        answer(R.id.btn_close)
        assertEquals(device.getString(R.string.msg_delete_success), toast())
        assertTrue(device.isFinishing)
        assertNull(DeviceInfoTableDao().findByDevId(devId))
        assertFalse(folder.exists())
        // The home list no longer shows the camera's row, and the add button is visible.
        assertFalse(backHome().contains("Online  |  Camera"))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.btn_add).visibility)
    }

    @Test
    fun aFactoryResetDeviceLeavesTheHome() {
        val tab = openTools()
        tool(tab, 9)
        answer(R.id.btn_close)
        assertEquals(device.getString(R.string.msg_reset_factory_succ), toast())
        assertTrue(device.isFinishing)
        // After a reset the device screen finishes and the home list drops the camera's row.
        assertFalse(backHome().contains("Online  |  Camera"))
    }
}
