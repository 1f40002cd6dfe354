/*
 * Robolectric tests for a paired camera's smart-app tab and the screens its cards open: the cry,
 * sleep and fever alert settings and the lullaby player. setUp signs in and pairs one camera;
 * openSmartApp walks from the home list to DeviceSmartAppFragment, tap presses a control after the
 * debounce, and assertions read the device's cached data points through dp, SpUtil flags and view
 * state. TuyaCloud.reportDp and setOnline act for the device, and AppDriver.idle lets reports and
 * the app's callbacks run before anything is checked.
 */
package com.qualevan.cca3.android.smart

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.qualevan.cca3.android.AppDriver
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.fragment.DeviceSmartAppFragment
import com.qualevan.cca3.android.smartApp.CalmBabyActivity
import com.qualevan.cca3.android.smartApp.CryWaringActivity
import com.qualevan.cca3.android.smartApp.FeverWaringActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The smart-app tab of a device and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class SmartAppTest {
    private lateinit var devId: String

    @Before
    fun setUp() {
        AppDriver.reset()
        AppDriver.signIn()
        devId = AppDriver.pairCamera()
    }

    /** From the app's start: the home list's first device, then its smart-app tab; returns the tab's view. */
    private fun openSmartApp(): View {
        val home = AppDriver.launch()
        // Only one camera is paired, so row 0 of the home list is it; its iv_in_device opens the
        // device screen.
        home.findViewById<RecyclerView>(R.id.rv_device_list).getChildAt(0).findViewById<View>(R.id.iv_in_device).performClick()
        val device = AppDriver.follow(home) as FragmentActivity
        AppDriver.idle()
        device.findViewById<View>(R.id.navigation_app).performClick()
        AppDriver.idle()
        // The tab is picked by type from the device screen's fragments; the idle after the
        // navigation tap lets it be created, so requireView has a view.
        return device.supportFragmentManager.fragments.first { it is DeviceSmartAppFragment }.requireView()
    }

    /** Taps a view as a person would, after the app's half-second debounce (FastClick, on the wall clock), and lets the app and the stand-in device run. */
    private fun tap(view: View) {
        Thread.sleep(500)
        AppDriver.reachable(view).performClick()
        AppDriver.idle()
    }

    /**
     * The default argument opens a fresh tab from the app's start; passing an existing tab opens
     * the card from that same device screen, as theFeverSwitchesAreKeptForThePushAlerts does
     * twice. Returns the activity the card started.
     */
    private fun open(card: Int, tab: View = openSmartApp()): Activity {
        tap(tab.findViewById(card))
        return AppDriver.follow(tab.context as Activity)
    }

    /**
     * Reads the cached device bean, so a dp the device never reported, or one a test removed,
     * reads null; switch dps compare as Booleans and player dps as Strings.
     */
    private fun dp(id: String): Any? = TuyaHomeSdk.getDataInstance().getDeviceBean(devId).dps[id]

    private fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    @Test
    fun turningCryDetectionOnPublishes167AndKeepsIt() {
        val tab = openSmartApp()
        tap(tab.findViewById(R.id.sw_open_section))
        assertEquals(true, dp("167"))
        assertTrue(SpUtil.getInstance().getBoolean("CHECK_CRY", false))
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.tv_section_tip).visibility)
    }

    @Test
    fun theSummaryShowsTheLastReportedTemperature() {
        // Two reports in a row: the summary shows the later one, 368 as "36.8", the value divided
        // by ten.
        TuyaCloud.reportDp(devId, "236", 362)
        TuyaCloud.reportDp(devId, "236", 368)
        val tab = openSmartApp()
        assertEquals(tab.context.getString(R.string.current_temp_des, "36.8"), text(tab, R.id.tv_baby_temp))
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.ll_wrong_fever).visibility)
    }

    @Test
    fun onlyTemperaturesOver375CountAsFeverAlarms() {
        val tab = openSmartApp()
        // 375, which is 37.5, is not over the threshold, so the alarm counter stays hidden.
        TuyaCloud.reportDp(devId, "236", 375)
        AppDriver.idle()
        assertEquals(View.GONE, tab.findViewById<View>(R.id.tv_alarms_no).visibility)
        // 376 is the first value over it: the text switches to the fever string with "37.6", and a
        // count of 1 is shown and stored under ALARMS_NO_ followed by the device id.
        TuyaCloud.reportDp(devId, "236", 376)
        AppDriver.idle()
        assertEquals(tab.context.getString(R.string.current_temp_fashao, "37.6"), text(tab, R.id.tv_baby_temp))
        assertEquals(tab.context.getString(R.string.alarms_no, 1), text(tab, R.id.tv_alarms_no))
        assertEquals(1, SpUtil.getInstance().getInt("ALARMS_NO_$devId", 0))
    }

    @Test
    fun theLullabyControlsPublishPlayAndTrack() {
        val tab = openSmartApp()
        tap(tab.findViewById(R.id.cb_play))
        assertEquals("1", dp("233"))
        assertEquals(tab.context.getString(R.string.start_playing), ShadowToast.getTextOfLatestToast())
        tap(tab.findViewById(R.id.iv_next))
        // Next moves dp 234 from "0" to "1" and sets dp 235 to "1"; prev then sets dp 235 back to
        // "0".
        assertEquals("1", dp("235"))
        assertEquals("1", dp("234"))
        tap(tab.findViewById(R.id.iv_prev))
        assertEquals("0", dp("235"))
        tap(tab.findViewById(R.id.cb_play))
        assertEquals("0", dp("233"))
        assertFalse(tab.findViewById<CompoundButton>(R.id.cb_play).isChecked)
    }

    @Test
    fun turningCryDetectionOffAlsoStopsTheSoothingLightAndMusic() {
        // All three switches are published on before the tab opens, so the tab starts with cry
        // detection checked.
        TuyaHomeSdk.newDeviceInstance(devId).publishDps("{\"167\":true,\"239\":true,\"240\":true}", null)
        AppDriver.idle()
        val tab = openSmartApp()
        assertTrue(tab.findViewById<CompoundButton>(R.id.sw_open_section).isChecked)
        tap(tab.findViewById(R.id.sw_open_section))
        // Turning dp 167 off also sends false for dps 239 and 240.
        assertEquals(false, dp("167"))
        assertEquals(false, dp("239"))
        assertEquals(false, dp("240"))
    }

    @Test
    fun aSwitchTheOfflineDeviceRefusesTurnsBackOff() {
        val tab = openSmartApp()
        // The device goes offline only after the tab is open; the tapped switch must spring back
        // unchecked, and dp 245 keeps its false.
        TuyaCloud.setOnline(devId, false)
        AppDriver.idle()
        tap(tab.findViewById(R.id.sw_open_sleep))
        assertFalse(tab.findViewById<CompoundButton>(R.id.sw_open_sleep).isChecked)
        assertEquals(false, dp("245"))
    }

    @Test
    fun theCryAlertSettingsShowTheDeviceAndPublishTheSoothingLight() {
        val screen = open(R.id.cv_cry_baby)
        assertTrue(screen is CryWaringActivity)
        assertFalse(screen.findViewById<CompoundButton>(R.id.sw_linghting).isChecked)
        tap(screen.findViewById(R.id.sw_linghting))
        assertEquals(true, dp("239"))
        // A soothing reply turns cry detection on first.
        assertEquals(true, dp("167"))
        assertTrue(screen.findViewById<CompoundButton>(R.id.sw_open_section).isChecked)
        tap(screen.findViewById(R.id.sw_space))
        assertEquals(true, dp("240"))
    }

    @Test
    fun theCryAlertSettingsOpenForADeviceThatHasNotReportedItsSoothingSwitches() {
        // Removing 239 and 240 from the cached map makes the device look as if it never reported
        // them; the screen must still open, with the light switch off.
        TuyaHomeSdk.getDataInstance().getDeviceBean(devId).dps.keys.removeAll(listOf("239", "240"))
        val screen = open(R.id.cv_cry_baby)
        assertTrue(screen is CryWaringActivity)
        assertFalse(screen.findViewById<CompoundButton>(R.id.sw_linghting).isChecked)
    }

    @Test
    fun theSleepSettingsPublish245AndHaveNoSoothingRows() {
        val screen = open(R.id.cv_sleep_baby)
        // The sleep screen hides both soothing rows; its strong-tip switch publishes dp 245 and
        // stores both CHECK_SLEEP and STRONG_REMIND_SLEEP.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.fever_light_switch).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.cv_space).visibility)
        tap(screen.findViewById(R.id.sw_strong_tip_section))
        assertEquals(true, dp("245"))
        assertTrue(SpUtil.getInstance().getBoolean("CHECK_SLEEP", false))
        assertTrue(SpUtil.getInstance().getBoolean("STRONG_REMIND_SLEEP", false))
    }

    @Test
    fun theFeverSwitchesAreKeptForThePushAlerts() {
        val tab = openSmartApp()
        // Opening from the same tab keeps one device screen, so the second visit at the end reads
        // what the first one saved.
        val screen = open(R.id.cv_fever_waring, tab)
        assertTrue(screen is FeverWaringActivity)
        tap(screen.findViewById(R.id.sw_open_section))
        tap(screen.findViewById(R.id.sw_strong_tip_section))
        tap(screen.findViewById(R.id.sw_linghting))
        // These are the flags the push handler reads before lighting or vibrating on a fever
        // alert.
        for (key in listOf("ENABLE_HEATING_ALARM", "ENABLE_HEATING_STRONG", "ENABLE_LIGHTING")) {
            assertTrue(key, SpUtil.getInstance().getBoolean(key, false))
        }
        tap(screen.findViewById(R.id.iv_back))
        // A new FeverWaringActivity shows the strong-tip switch still on, so the setting outlives
        // the closed screen.
        val again = open(R.id.cv_fever_waring, tab)
        assertTrue(again.findViewById<CompoundButton>(R.id.sw_strong_tip_section).isChecked)
    }

    private fun songs(screen: Activity) = screen.findViewById<RecyclerView>(R.id.calm_recyclerView)

    /** The play button in the controls under the list, beside the play-mode button and its word (each song row has one with the same id). */
    private fun playButton(screen: Activity) = (screen.findViewById<View>(R.id.iv_play_mode).parent.parent as View).findViewById<View>(R.id.cb_play)

    @Test
    fun tappingASongPublishesItsIndex() {
        val screen = open(R.id.cv_play_music)
        assertTrue(screen is CalmBabyActivity)
        assertEquals(7, songs(screen).adapter!!.itemCount)
        tap(songs(screen).getChildAt(3).findViewById(R.id.cb_play))
        assertEquals("3", dp("234"))
        // Row 3 publishes index "3" but shows song4: indexes start at 0, the song names at 1.
        assertEquals(screen.getString(R.string.song4), text(screen.window.decorView, R.id.tv_music_name))
        assertTrue(songs(screen).getChildAt(3).findViewById<CompoundButton>(R.id.cb_play).isChecked)
    }

    @Test
    fun tappingThePlayingSongPausesAndPlayResumesIt() {
        val screen = open(R.id.cv_play_music)
        tap(songs(screen).getChildAt(1).findViewById(R.id.cb_play))
        tap(songs(screen).getChildAt(1).findViewById(R.id.cb_play))
        // Tapping the row that is already playing sends "0" to dp 233 instead of choosing the song
        // again; the bar's play button then resumes the same index "1".
        assertEquals("0", dp("233"))
        assertFalse(songs(screen).getChildAt(1).findViewById<CompoundButton>(R.id.cb_play).isChecked)
        tap(playButton(screen))
        assertEquals("1", dp("233"))
        assertEquals("1", dp("234"))
    }

    @Test
    fun playWithNoSongKnownStartsTheFirst() {
        // With dp 233 gone the player has no known state, so play starts index "0" and the button
        // shows as checked.
        TuyaHomeSdk.getDataInstance().getDeviceBean(devId).dps.remove("233")
        val screen = open(R.id.cv_play_music)
        tap(playButton(screen))
        assertEquals("0", dp("234"))
        assertTrue((playButton(screen) as CompoundButton).isChecked)
    }

    @Test
    fun theSmartTabsNextSongAfterTheSongScreenClosed() {
        val tab = openSmartApp()
        val screen = open(R.id.cv_play_music, tab)
        tap(screen.findViewById(R.id.iv_back))
        // The system destroys the finished screen.
        with(InstrumentationRegistry.getInstrumentation()) {
            callActivityOnPause(screen)
            callActivityOnStop(screen)
            callActivityOnDestroy(screen)
        }
        // After the song screen is destroyed, the tab's next button still publishes, moving dp 234
        // from "0" to "1".
        tap(tab.findViewById(R.id.iv_next))
        assertEquals("1", dp("234"))
    }

    @Test
    fun thePlayModeCyclesThroughInOrderSingleAndRandom() {
        val screen = open(R.id.cv_play_music)
        val modes = (1..4).map {
            tap(screen.findViewById(R.id.iv_play_mode))
            dp("232")
        }
        // Four taps give "1", "2", "0", "1", three modes that wrap; after the last tap the button
        // shows ic_single_cycle.
        assertEquals(listOf("1", "2", "0", "1"), modes)
        assertEquals(R.mipmap.ic_single_cycle, shadowOf(screen.findViewById<View>(R.id.iv_play_mode).background).createdFromResId)
    }

    @Test
    fun previousAndNextWrapAroundTheSevenSongs() {
        val screen = open(R.id.cv_play_music)
        tap(screen.findViewById(R.id.iv_prev))
        // From index 0, prev wraps to "6", the last of the seven songs; next from 6 wraps back to
        // "0".
        assertEquals("6", dp("234"))
        tap(screen.findViewById(R.id.iv_next))
        assertEquals("0", dp("234"))
        tap(screen.findViewById(R.id.iv_prev))
        assertEquals("6", dp("234"))
    }
}
