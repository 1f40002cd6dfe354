/*
 * Drives the camera's record and media screens under Robolectric with a signed-in user and one
 * paired camera. setUp empties the shared-file cache and two tables, signs in, pairs the camera
 * and backdates the camera's join time. Tests reach screens as a person would, from launch through
 * the home row to the live view and its tabs, or start an activity directly with the extras it
 * reads. Temperatures go in as dp "236" through TuyaCloud and come back through
 * CheckTemperTableDao, and pictures and clips are files under dir(). tap sleeps over half a second
 * of wall time, and AppDriver.idle is given the seconds of app time to let pass.
 */
package com.qualevan.cca3.android.media

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.haibin.calendarview.CalendarView
import com.ixteren.jing.db.DBHelper
import com.j256.ormlite.table.TableUtils
import com.qualevan.cca3.android.AppDriver
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.database.dao.CheckTemperTableDao
import com.qualevan.cca3.android.database.dao.DeviceInfoTableDao
import com.qualevan.cca3.android.database.table.CheckTemperTable
import com.qualevan.cca3.android.database.table.DeviceInfoTable
import com.qualevan.cca3.android.fragment.DeviceOffLineFragment
import com.qualevan.cca3.android.fragment.DeviceRecordFragment
import com.qualevan.cca3.android.home.ShareVideoActivity
import com.qualevan.cca3.android.service.CameraServcie
import com.qualevan.cca3.android.upRecord.CameraPlaybackActivity
import com.qualevan.cca3.android.upRecord.MarMomentActivity
import com.qualevan.cca3.android.upRecord.MarMomentDetailActivity
import com.qualevan.cca3.android.upRecord.ShowPictureActivity
import com.qualevan.cca3.android.upRecord.TemperatureCheckActivity
import com.qualevan.cca3.android.upRecord.VideoBacklActivity
import com.qualevan.cca3.android.utils.DateUtils
import com.qualevan.cca3.android.utils.SpUtil
import com.tuya.smart.android.user.api.ILoginCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.standin.TuyaCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RecordMediaTest {
    /**
     * Set in setUp from pairCamera. Reading it before setUp throws.
     */
    private lateinit var devId: String
    /**
     * A getter, so each use reads the current application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Local date as yyyy-MM-dd, the form findDataByMonth takes and the playback title shows.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
    // On a ten-minute mark, so that the first slice of the record does not end while a test plays it.
    private val joined = maxOf((System.currentTimeMillis() / 1000 - 3600).let { it - it % 600 }, DateUtils.getTodayStart(Calendar.getInstance()))

    @Before
    fun setUp() {
        // Starts each test from AppDriver's reset state.
        AppDriver.reset()
        // A new phone's shared files and database: FileProvider keeps the first test's roots, the
        // database helper outlives a test, and its rows with it.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Only the temperature and device-info tables are emptied, so the findDataByMonth checks
        // see only this test's rows.
        TableUtils.clearTable(DBHelper.instance.connectionSource, CheckTemperTable::class.java)
        TableUtils.clearTable(DBHelper.instance.connectionSource, DeviceInfoTable::class.java)
        // Sign-in comes before pairing, and the devId it returns is used by every test.
        AppDriver.signIn()
        devId = AppDriver.pairCamera()
        // The camera joined an hour ago (at midnight at the earliest): its SD card holds today's part of that hour.
        TuyaHomeSdk.getDataInstance().getDeviceBean(devId)!!.time = joined
        // Grants storage and audio permissions up front, so no test meets a request for them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
    }

    /** From the launcher to the camera's live view, by its row on the home screen. */
    private fun liveView(): FragmentActivity {
        val home = AppDriver.launch()
        // The home row opens the device screen, which follow returns as a FragmentActivity.
        home.findViewById<View>(R.id.iv_in_device).performClick()
        return AppDriver.follow(home) as FragmentActivity
    }

    private fun recordTab(device: FragmentActivity): View {
        // Picks the record tab. Three idle seconds let the fragment appear before single() looks
        // it up.
        device.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_record
        AppDriver.idle(3)
        return fragment<DeviceRecordFragment>(device).requireView()
    }

    /**
     * single() fails the test if there is no fragment of type F or more than one.
     */
    private inline fun <reified F : Fragment> fragment(device: FragmentActivity) =
        device.supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** Taps the view as a person would: the app drops a tap within half a second of the last one. */
    private fun tap(view: View, seconds: Long = 2) {
        // 600 ms is past the 500 ms window.
        Thread.sleep(600)
        AppDriver.reachable(view).performClick()
        AppDriver.idle(seconds)
    }

    /** Taps the view and brings up the activity that it starts. */
    private fun open(from: Activity, view: View): Activity {
        tap(view)
        return AppDriver.follow(from)
    }

    /** Lays out the list and returns its row at position. */
    private fun row(list: RecyclerView, position: Int): View {
        // RecyclerView binds rows only when laid out. Without this,
        // findViewHolderForAdapterPosition returns null and !! throws. The width is exactly 1080
        // px and the height at most 4000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The view and all the views under it. */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** Where the live view saves the camera's pictures and clips. */
    private fun dir() = File(app.getExternalFilesDir("cheego"), devId)

    /**
     * Sorted names. list() gives null, and !! throws, if the folder is missing.
     */
    private fun saved(): List<String> = dir().list()!!.sorted()

    /** Waits for the image view to show a picture, which Glide loads on its own threads. */
    private fun awaitImage(view: ImageView) {
        // At most 100 rounds of 50 ms, about five seconds. Each round runs the main looper's queue
        // so a finished load can set the drawable.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.drawable != null) return
            Thread.sleep(50)
        }
        throw AssertionError("No picture shown")
    }

    @Test
    fun recordTabMeasuresAndStoresTheTemperature() {
        val record = recordTab(liveView())
        tap(record.findViewById(R.id.btn_check), 3)
        // The check leaves its reading in dp "236" in tenths of a degree: 372 shows as "37.2℃".
        val value = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)!!.dps["236"] as Int
        assertEquals("${value / 10}.${value % 10}℃", text(record, R.id.tv_tt))
        assertEquals(listOf("Measurement finished"), AppDriver.texts(AppDriver.dialog()!!.window!!.decorView))
        // A single stored row for today's month, holding the same reading.
        assertEquals(listOf(value), CheckTemperTableDao().findDataByMonth(devId, today)!!.map { it.value })

        // Once offline, the check gives the offline toast and the offline text in place of a
        // reading.
        TuyaCloud.setOnline(devId, false)
        tap(record.findViewById(R.id.btn_check))
        assertEquals(app.getString(R.string.device_offline), ShadowToast.getTextOfLatestToast())
        assertEquals(app.getString(R.string.device_offline1), text(record, R.id.tv_tt))
    }

    @Test
    fun snapshotShowsInTheCountAndTheMomentsAndShares() {
        val device = liveView()
        tap(device.findViewById(R.id.iv_take_phone))
        val record = recordTab(device)
        // One snapshot counts once in both the highlights and today's total.
        assertEquals("Highlights：1", text(record, R.id.tv_moment))
        assertEquals("Today：1", text(record, R.id.tv_today_record_photo))

        // view2 opens the moments list, whose first day row opens the detail list.
        val moments = open(device, record.findViewById(R.id.view2))
        val days = moments.findViewById<RecyclerView>(R.id.rv_day_list)
        val day = row(days, 0)
        assertEquals("1 in total", text(day, R.id.tv_count))
        val detail = open(moments, day)
        assertEquals(MarMomentDetailActivity::class.java, detail.javaClass)
        val group = row(detail.findViewById(R.id.rv_detail_list), 0)
        // Names start yyyy-MM-dd-HH-mm. Characters 11 to 15 are HH-mm, so "08-15" becomes the
        // shown "08:15".
        assertEquals(saved()[0].substring(11, 16).replace('-', ':'), text(group, R.id.tv_time))

        val picture = open(detail, row(group.findViewById(R.id.rv_pic_list), 0))
        assertEquals(ShowPictureActivity::class.java, picture.javaClass)
        tap(picture.findViewById(R.id.iv_share))
        // The started activity is a chooser, and the share intent itself is its EXTRA_INTENT.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/*", share.type)
        // The URI has authority packageName.fileprovider and root "cheego", with the device folder
        // under it. The FileProvider cache cleared in setUp must hold this test's root.
        assertEquals("content://${app.packageName}.fileprovider/cheego/$devId/${saved().single()}",
            share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())

        // Last year's month, chosen in the picker, holds nothing.
        tap(moments.findViewById(R.id.tv_year_month))
        val picker = AppDriver.dialog()!!.window!!.decorView
        // Takes the first NumberPicker in the dialog as the year and moves it back one.
        views(picker).filterIsInstance<NumberPicker>().first().value -= 1
        // The confirm button is found by its R.string.sure text.
        tap(views(picker).single { it is TextView && it.text == app.getString(R.string.sure) })
        // The header is rebuilt with the R.string.year_month pattern a year back, and the month
        // holds no day rows.
        assertEquals(SimpleDateFormat(app.getString(R.string.year_month)).format(Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.time),
            text(moments.window.decorView, R.id.tv_year_month))
        assertEquals(0, days.adapter!!.itemCount)
    }

    @Test
    fun recordingListsInSavedClipsPlaysSharesAndDeletes() {
        val device = liveView()
        // The first tap starts recording, three idle seconds pass, and the second tap stops it.
        tap(device.findViewById(R.id.cb_recording), 3)
        tap(device.findViewById(R.id.cb_recording))
        // The clip is saved as a name ending "-videoback.mp4".
        val clip = saved().single { it.endsWith("-videoback.mp4") }
        TuyaCloud.setOnline(devId, false)
        AppDriver.idle()
        // Offline, the device screen shows DeviceOffLineFragment, whose text2 opens the saved
        // clips.
        val clips = open(device, fragment<DeviceOffLineFragment>(device).requireView().findViewById(R.id.text2))
        assertEquals(VideoBacklActivity::class.java, clips.javaClass)
        val day = row(clips.findViewById(R.id.rv_detail_list), 0)
        // today.substring(5) gives MM-dd, shown as MM/dd.
        assertEquals(today.substring(5).replace('-', '/'), text(day, R.id.tv_time))
        val thumbnail = row(day.findViewById(R.id.rv_video_back_day), 0)
        awaitImage(thumbnail.findViewById(R.id.iv_baby_day))

        val video = open(clips, thumbnail)
        assertEquals(ShareVideoActivity::class.java, video.javaClass)
        assertEquals(File(dir(), clip).path, video.intent.getStringExtra("SHARE_VIDEO_INFO"))
        tap(video.findViewById(R.id.iv_share))
        assertEquals("video/*", shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)

        tap(video.findViewById(R.id.iv_delete))
        // btn_option confirms the delete and the video screen finishes.
        AppDriver.dialog()!!.findViewById<View>(R.id.btn_option).performClick()
        assertTrue(video.isFinishing)
        // Hands the video screen's result code to clips by hand. Only after that are the file gone
        // and the list empty.
        shadowOf(clips).receiveResult(video.intent, shadowOf(video).resultCode, null)
        assertFalse(File(dir(), clip).exists())
        assertEquals(0, clips.findViewById<RecyclerView>(R.id.rv_detail_list).adapter!!.itemCount)
    }

    @Test
    fun playbackListsTheDaySlicesAndPlays() {
        val device = liveView()
        val playback = open(device, recordTab(device).findViewById(R.id.cl_video_back))
        assertEquals(CameraPlaybackActivity::class.java, playback.javaClass)
        val list = playback.findViewById<RecyclerView>(R.id.query_list)
        // Kept to check that picking today again lists the same number of slices.
        val slices = list.adapter!!.itemCount
        // The record is cut at each ten minutes of the clock.
        val first = row(list, 0)
        // The first slice starts when the camera joined.
        assertEquals(SimpleDateFormat("HH:mm:ss").format(Date(joined * 1000)), text(first, R.id.time_start))
        // It runs to the next ten-minute mark. If joined % 600 is 0, that is 600 s, "10:00". If it
        // is 300, it is "05:00".
        assertEquals(String.format("%02d:%02d", (600 - joined % 600) / 60, (600 - joined % 600) % 60), text(first, R.id.time_duration))
        tap(first)
        val play = playback.findViewById<CheckBox>(R.id.cb_play)
        assertTrue(play.isChecked)
        // Pause unchecks play and resume checks it again.
        tap(playback.findViewById(R.id.pause_btn))
        assertFalse(play.isChecked)
        tap(playback.findViewById(R.id.resume_btn))
        assertTrue(play.isChecked)

        // The calendar of the month: a tap on today asks for its slices again.
        assertFalse(pickToday(playback).isShown)
        assertEquals(today, text(playback.window.decorView, R.id.tv_title))
        assertEquals(slices, list.adapter!!.itemCount)
    }

    /** Taps today in the playback's calendar of the month; returns the calendar. */
    private fun pickToday(playback: Activity): CalendarView {
        tap(playback.findViewById(R.id.tv_date))
        val calendar = AppDriver.dialog()!!.findViewById<CalendarView>(R.id.calendarView)
        val now = Calendar.getInstance()
        // Cells count from a week starting on Sunday (DAY_OF_WEEK 1). With the 1st on Wednesday
        // (4) and today the 10th: 9 + 3 = 12, column 5, row 1.
        val cell = now.get(Calendar.DAY_OF_MONTH) - 1 + Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_WEEK) - 1
        // Centre of the cell's column across the calendar's width.
        val x = calendar.width / 7f * (cell % 7 + 0.5f)
        // The tap height assumes a 30 dp band above rows 44 dp tall, taken to the row's centre and
        // turned into pixels.
        val y = (30 + 44 * (cell / 7 + 0.5f)) * app.resources.displayMetrics.density
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at the same point act as a tap on that cell.
            calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        AppDriver.idle()
        return calendar
    }

    @Test
    fun playOnAnotherDayForgetsTheMessagesClip() {
        // The camera has recorded since yesterday began; the message's time lies in yesterday's last slice.
        val midnight = DateUtils.getTodayStart(Calendar.getInstance())
        // The camera joins at yesterday's midnight, so both yesterday and today have record.
        TuyaHomeSdk.getDataInstance().getDeviceBean(devId)!!.time = DateUtils.getTodayStart(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) })
        // The playback screen reads the device from SpUtil's "DEVICE_ID".
        SpUtil.getInstance().putString("DEVICE_ID", devId)
        // Ten seconds before today's midnight, in yesterday's last slice.
        val playback = AppDriver.start(Intent(app, CameraPlaybackActivity::class.java).putExtra("VIDEO_BACK_TIME", midnight - 10))
        val play = playback.findViewById<CheckBox>(R.id.cb_play)
        assertTrue(play.isChecked)
        // Twelve seconds outlast the ten left in the clip, so play is unchecked.
        AppDriver.idle(12)
        assertFalse(play.isChecked)
        // Today holds fewer slices; play, once the clip has ended, replays none of them.
        pickToday(playback)
        tap(play)
        assertFalse(play.isChecked)
    }

    @Test
    fun closedTemperatureScreensLeaveNoListenerOnTheCamera() {
        SpUtil.getInstance().putString("DEVICE_ID", devId)
        // TuyaCloud's private "listeners" map, read by reflection and keyed by device id.
        val listeners = TuyaCloud::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(null) as Map<*, *>
        // A device with no list counts as zero.
        val before = (listeners[devId] as List<*>?)?.size ?: 0
        repeat(2) {
            // Two full create-to-destroy lifecycles. The count afterwards must match the count
            // before.
            Robolectric.buildActivity(TemperatureCheckActivity::class.java, Intent(app, TemperatureCheckActivity::class.java)).setup().pause().stop().destroy()
        }
        assertEquals(before, (listeners[devId] as List<*>?)?.size ?: 0)
    }

    @Test
    fun reportedTemperatureLandsInTheHistory() {
        // Reported as 372 tenths, so both screens must show "37.2℃".
        TuyaCloud.reportDp(devId, "236", 372)
        val device = liveView()
        val record = recordTab(device)
        assertEquals("37.2℃", text(record, R.id.tv_tt))
        val history = open(device, record.findViewById(R.id.cl_current_temp))
        assertEquals(TemperatureCheckActivity::class.java, history.javaClass)
        assertEquals("37.2℃", text(history.window.decorView, R.id.tv_tt))
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.lcv_chart).visibility)
        // The history screen stores the reported reading once.
        assertEquals(listOf(372), CheckTemperTableDao().findDataByMonth(devId, today)!!.map { it.value })

        // A check from the history adds a second row.
        tap(history.findViewById(R.id.ll_check_tt), 3)
        assertEquals(2, CheckTemperTableDao().findDataByMonth(devId, today)!!.size)
    }

    @Test
    fun dailySyncStoresTheLogsOfTheHomesDevices() {
        TuyaCloud.reportDp(devId, "236", 368)
        AppDriver.launch()
        // Launch starts CameraServcie. Robolectric only records the start, so buildService runs it
        // here.
        val started = shadowOf(app).nextStartedService
        assertEquals(CameraServcie::class.java.name, started.component!!.className)
        Robolectric.buildService(CameraServcie::class.java, started).create()
        AppDriver.idle()
        // The sync stores the reported reading for today.
        assertEquals(listOf(368), CheckTemperTableDao().findDataByMonth(devId, today)!!.map { it.value })
    }

    @Test
    fun aStoppedDailySyncAsksNoMore() {
        TuyaCloud.reportDp(devId, "236", 368)
        AppDriver.launch()
        // Destroyed before any idle time passes, so no stored reading may appear.
        Robolectric.buildService(CameraServcie::class.java, shadowOf(app).nextStartedService).create().destroy()
        AppDriver.idle()
        assertTrue(CheckTemperTableDao().findDataByMonth(devId, today).isNullOrEmpty())
    }

    @Test
    fun afterAFailedDailySyncTheNextDayStartsFromTheFirstRecord() {
        TuyaCloud.reportDp(devId, "236", 350)
        // Over a second apart, so the later readings carry a later timestamp than the 350.
        Thread.sleep(1100)
        // A hundred readings, so the log is asked for in more than one page.
        repeat(100) { TuyaCloud.reportDp(devId, "236", 368) }
        // The device must be known in DeviceInfoTable for the sync to ask for its logs.
        DeviceInfoTableDao().insert(DeviceInfoTable(devId, "Nursery"))
        Robolectric.buildService(CameraServcie::class.java).create()
        // The session ends after the first page was asked for, so the second page fails.
        Handler(Looper.getMainLooper()).postDelayed({ TuyaHomeSdk.getUserInstance().removeUser() }, 1000)
        AppDriver.idle()
        // Signs back in as the account AppDriver.signIn uses.
        TuyaHomeSdk.getUserInstance().loginWithEmail("86", "parent@example.com", "abc123", object : ILoginCallback {
            override fun onSuccess(user: User?) {}
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        })
        // Emptied, so a 350 found later can only come from the next day's sync.
        TableUtils.clearTable(DBHelper.instance.connectionSource, CheckTemperTable::class.java)
        // A full day of app time, so the next daily sync runs.
        AppDriver.idle(24 * 3600)
        // The 350 is the first reading, so the next sync began from it.
        assertTrue(CheckTemperTableDao().findDataByMonth(devId, today)!!.any { it.value == 350 })
    }

    @Test
    fun dateUtilsCountDaysAndWeekdays() {
        // getMonthOfDay takes the year and a month counting from 1, leap Februaries included.
        assertEquals(29, DateUtils.getMonthOfDay(2024, 2))
        assertEquals(28, DateUtils.getMonthOfDay(2023, 2))
        // weekDay also counts months from 1 and gives a one-character label.
        assertEquals("二", DateUtils.weekDay(2024, 3, 5))
        assertEquals("日", DateUtils.weekDay(2024, 3, 3))
        val day = DateUtils.getCurrentTime(2024, 3, 5)
        // Start and end of a day are a whole 86,400 seconds apart.
        assertEquals(24 * 3600L, DateUtils.getTodayEnd(day) - DateUtils.getTodayStart(day))
        // getBeforeDay(n) is the date n days back, as yyyy-MM-dd.
        assertEquals(today, DateUtils.getBeforeDay(0))
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -7) }.time),
            DateUtils.getBeforeDay(7))
    }

    @Test
    fun momentsGroupPhotosByDayAndMinuteAndClipsApart() {
        val month = today.substring(0, 7)
        // Day 2 holds three photos, two at 08:15 and one at 09:00, and a clip pair at 10:00. Day 1
        // holds one photo.
        for (name in listOf("$month-02-08-15-01.jpg", "$month-01-20-00-00.jpg", "$month-02-09-00-00.jpg",
                "$month-02-08-15-40.jpg", "$month-02-10-00-00-videoback.jpg", "$month-02-10-00-00-videoback.mp4")) {
            // Only the names matter, so each file holds its own name.
            File(dir().apply { mkdirs() }, name).writeText(name)
        }
        SpUtil.getInstance().putString("DEVICE_ID", devId)
        val moments = AppDriver.start(Intent(app, MarMomentActivity::class.java).putExtra("DEVICE_ID", devId))
        val days = moments.findViewById<RecyclerView>(R.id.rv_day_list)
        // Day labels are month/day with no leading zero. The clip pair is left out of day 2's
        // count of 3.
        assertEquals(listOf("${month.substring(5).toInt()}/1" to "1 in total", "${month.substring(5).toInt()}/2" to "3 in total"),
            (0..1).map { row(days, it) }.map { text(it, R.id.tv_day) to text(it, R.id.tv_count) })
        val detail = open(moments, row(days, 1))
        val groups = detail.findViewById<RecyclerView>(R.id.rv_detail_list)
        // Sorted by time, as only the grouping is checked, not the row order.
        assertEquals(listOf("08:15" to 2, "09:00" to 1), (0..1).map { row(groups, it) }.sortedBy { text(it, R.id.tv_time) }
            .map { text(it, R.id.tv_time) to it.findViewById<RecyclerView>(R.id.rv_pic_list).adapter!!.itemCount })

        // The video filter leaves only day 2, where the thumbnail and clip count as one.
        tap(moments.findViewById(R.id.cb_video))
        assertEquals(1, days.adapter!!.itemCount)
        assertEquals("1 in total", text(row(days, 0), R.id.tv_count))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun chartPlacesReadingsOnTheirDegreeLines() {
        val start = DateUtils.getTodayStart(Calendar.getInstance())
        for ((i, value) in listOf(340, 380, 420).withIndex()) {
            // Readings of 34.0, 38.0 and 42.0 ℃, one minute apart from today's midnight.
            CheckTemperTableDao().insert(CheckTemperTable(value, "$today 00:0$i:00", start + i * 60).apply {
                devId = this@RecordMediaTest.devId
                dpId = 236
            })
        }
        SpUtil.getInstance().putString("DEVICE_ID", devId)
        val history = AppDriver.start(Intent(app, TemperatureCheckActivity::class.java).putExtra("IS_ONLINE", true))
        val chart = history.findViewById<View>(R.id.lcv_chart)
        // NATIVE graphics mode draws real pixels into the bitmap.
        val bitmap = Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)
        chart.draw(Canvas(bitmap))
        val density = app.resources.displayMetrics.density
        // The middle rows of the runs of matching pixels down the column at x dp.
        fun centres(x: Float, match: (Int) -> Boolean) = (0 until bitmap.height).filter { match(bitmap.getPixel((x * density).toInt(), it)) }
            .fold(mutableListOf<MutableList<Int>>()) { runs, y -> runs.apply { if (lastOrNull()?.last() == y - 1) last().add(y) else add(mutableListOf(y)) } }
            .map { it.average() }
        // The degree lines from 42 ℃ down to 34 ℃, left of the first point, where nothing else is drawn.
        val lines = centres(40f) { Color.alpha(it) > 0 }
        // Nine lines, one for each degree from 42 to 34.
        assertEquals(9, lines.size)
        for ((i, degreeLine) in listOf(8, 4, 0).withIndex()) {
            assertEquals(lines[degreeLine], centres(32 + 48 * (i + 0.5f)) { Color.red(it) == 255 && Color.blue(it) == 0 }.single(), 2.0)
        }
    }
}
