/*
 * Checks the alarm message centre under Robolectric: alarms raised through TuyaCloud on a paired
 * camera must appear, delete, filter by device and srcIdList, open details, decrypt an encrypted
 * snapshot and route to a device screen or playback. setUp signs in and pairs one camera whose id
 * every test uses. The private tap finds a view by id in an activity's view tree, waits past the
 * tap guard, clicks it and returns the screen it started, so taps chain through screens. titles
 * reads the titles of the list rows that are laid out.
 */
package com.qualevan.cca3.android.message

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.qualevan.cca3.android.AppDriver
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.home.DeviceHomeActivity
import com.qualevan.cca3.android.home.HomeActivity
import com.qualevan.cca3.android.login.LoginActivity
import com.qualevan.cca3.android.upRecord.CameraPlaybackActivity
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private lateinit var cam: String

    @Before
    fun setUp() {
        AppDriver.reset()
        AppDriver.signIn()
        // The paired camera's id, used to raise alarms and to find its row and messages.
        cam = AppDriver.pairCamera()
    }

    @Test
    fun anAlarmShowsInTheHomeMessageCentreAndDeleteRemovesIt() {
        TuyaCloud.raiseAlarm(cam, "Baby is crying", null)
        val centre = tap(AppDriver.launch(), R.id.iv_message)
        assertEquals(MessageMainActivity::class.java, centre.javaClass)
        assertEquals(listOf("Baby is crying"), titles(centre))

        val delete = centre.findViewById<View>(R.id.btnDelete)
        // A false visible rect means the delete button is hidden until the row is swiped.
        assertFalse(delete.getGlobalVisibleRect(Rect()))
        swipeLeft(centre.findViewById(R.id.message_swipeMenuLayout))
        assertTrue(delete.getGlobalVisibleRect(Rect()))
        tap(centre, R.id.btnDelete)
        assertEquals(emptyList<String>(), titles(centre))
        assertTrue(TuyaCloud.messagesOf(cam).isEmpty())
    }

    @Test
    fun aDoubleTapOnDeleteRemovesOnlyThatMessage() {
        TuyaCloud.raiseAlarm(cam, "Motion", null)
        TuyaCloud.raiseAlarm(cam, "Baby is crying", null)
        val centre = tap(AppDriver.launch(), R.id.iv_message)
        swipeLeft(centre.findViewById(R.id.message_swipeMenuLayout))
        val delete = centre.findViewById<View>(R.id.btnDelete)
        // Two clicks with no wait between them must remove one row, the newest, leaving the older
        // "Motion".
        repeat(2) { delete.performClick() }
        assertEquals(listOf("Motion"), titles(centre))
    }

    @Test
    fun aDeviceMessageCentreShowsOnlyThatDevicesAlarms() {
        val other = AppDriver.pairCamera()
        TuyaCloud.raiseAlarm(cam, "Motion", null)
        TuyaCloud.raiseAlarm(other, "Too warm", null)
        val tools = tap(openDevice(cam), R.id.navigation_tools)
        // The tools screen can hold more than one iv_message view, so only a shown one is tapped.
        val centre = tap(tools, R.id.iv_message) { it.isShown }
        assertEquals(listOf("Motion"), titles(centre))
    }

    @Test
    fun aMessageDetailFromTheHomeOpensItsDevice() {
        TuyaCloud.raiseAlarm(cam, "Baby is crying", TuyaCloud.picture(cam))
        val detail = tap(tap(AppDriver.launch(), R.id.iv_message), R.id.item_layout)
        assertEquals(MessageDetailActivity::class.java, detail.javaClass)
        assertTrue(AppDriver.texts(detail.window.decorView).contains("Baby is crying"))

        val device = tap(detail, R.id.goto_detail)
        assertEquals(DeviceHomeActivity::class.java, device.javaClass)
        // The device screen is opened for the alarm's camera through the DEVICE_ID extra.
        assertEquals(cam, device.intent.getStringExtra("DEVICE_ID"))
    }

    @Test
    fun anEncryptedSnapshotShowsDecryptedInTheDetail() {
        val key = "0123456789abcdef"
        val plain = File(Uri.parse(TuyaCloud.picture(cam)).path!!)
        val iv = ByteArray(16)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv))
        // The snapshot is encrypted with AES/CBC/PKCS5Padding and stored as the 16-byte IV
        // followed by the ciphertext.
        val sealed = File(plain.parent, "sealed.jpg").apply { writeBytes(iv + cipher.doFinal(plain.readBytes())) }
        // The picture is given as the file URI, then "@", then the key; the detail is expected to
        // split them and decrypt.
        TuyaCloud.raiseAlarm(cam, "Motion", Uri.fromFile(sealed).toString() + "@" + key)
        val detail = tap(tap(AppDriver.launch(), R.id.iv_message), R.id.item_layout)
        AppDriver.idle()
        // A BitmapDrawable shows the decrypted bytes were decoded into an image.
        assertTrue(detail.findViewById<ImageView>(R.id.message_pic).drawable is BitmapDrawable)
    }

    @Test
    fun aMessageDetailFromADeviceOpensPlaybackUntilTheHomeShowsAgain() {
        TuyaCloud.raiseAlarm(cam, "Motion", null)
        val time = TuyaCloud.messagesOf(cam)[0].time
        val centre = tap(tap(openDevice(cam), R.id.navigation_tools), R.id.iv_message) { it.isShown }
        val playback = tap(tap(centre, R.id.item_layout), R.id.goto_detail)
        assertEquals(CameraPlaybackActivity::class.java, playback.javaClass)
        // Opened from a device's centre, the detail starts playback at the alarm's own time.
        assertEquals(time, playback.intent.getLongExtra("VIDEO_BACK_TIME", 0))

        // Once the home is launched again, the same path opens the device screen instead of
        // playback.
        val device = tap(tap(tap(AppDriver.launch(), R.id.iv_message), R.id.item_layout), R.id.goto_detail)
        assertEquals(DeviceHomeActivity::class.java, device.javaClass)
    }

    @Test
    fun theHomeListKeepsOnlyTheDevicesGivenInSrcIdList() {
        val other = AppDriver.pairCamera()
        TuyaCloud.raiseAlarm(cam, "Motion", null)
        TuyaCloud.raiseAlarm(other, "Too warm", null)
        val intent = Intent(RuntimeEnvironment.getApplication(), MessageMainActivity::class.java)
            .putExtra("isHome", true)
        // Newest first: both alarms without a filter, then only the srcIdList device's alarm; the
        // first start gets a copy so the extra added next applies only to the second.
        assertEquals(listOf("Too warm", "Motion"), titles(AppDriver.start(Intent(intent))))
        intent.putStringArrayListExtra("srcIdList", arrayListOf(other))
        assertEquals(listOf("Too warm"), titles(AppDriver.start(intent)))
    }

    @Test
    fun anEndedSessionSendsTheUserBackToLogin() {
        val home = AppDriver.launch()
        // Ends the session under the open home, so loading the centre fails.
        TuyaHomeSdk.getUserInstance().removeUser()
        val centre = tap(home, R.id.iv_message)
        assertEquals("Could not load the data: Please sign in", ShadowToast.getTextOfLatestToast())
        val dialog = AppDriver.dialog()!!
        dialog.findViewById<View>(R.id.btn_option).performClick()
        // The dialog's button must finish both home and the centre and lead to the login screen.
        assertTrue(home.isFinishing && centre.isFinishing)
        assertEquals(LoginActivity::class.java, AppDriver.follow(centre).javaClass)
    }

    /** From the home, the device's row opens it, as a person taps its arrow. */
    private fun openDevice(devId: String): Activity {
        val home = AppDriver.launch() as HomeActivity
        // The row index is taken from HomeActivity's static device list and used as the adapter
        // position; the holder must already be laid out or the !! fails.
        val row = HomeActivity.mDeviceList.indexOfFirst { it.devId == devId }
        val list = home.findViewById<RecyclerView>(R.id.rv_device_list)
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.iv_in_device).performClick()
        return AppDriver.follow(home)
    }

    /** A finger drags the row from its right edge to its left edge. */
    private fun swipeLeft(row: View) {
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val y = at[1] + row.height / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) {
            // x runs from 90% of the row width at step 1 to 10% at step 9, each event 16 ms after
            // the one before.
            val event = MotionEvent.obtain(start, start + step * 16L, action, at[0] + row.width * (10 - step) / 10f, y, 0)
            (row.context as Activity).dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 1)
        for (step in 2..9) touch(MotionEvent.ACTION_MOVE, step)
        // UP at step 9 ends at the last move's position, with no extra motion.
        touch(MotionEvent.ACTION_UP, 9)
        AppDriver.idle()
    }

    /** Taps the first view with that id that is wanted, then brings up what it started. */
    private fun tap(activity: Activity, id: Int, wanted: (View) -> Boolean = { true }): Activity {
        AppDriver.idle()
        Thread.sleep(510) // FastClick drops a tap within 500 ms of wall-clock time
        AppDriver.reachable(find(activity.window.decorView, id, wanted)!!).performClick()
        AppDriver.idle()
        return AppDriver.follow(activity)
    }

    /**
     * Depth-first, parent before children in child order; returns the first view whose id matches
     * and that wanted accepts, or null.
     */
    private fun find(view: View, id: Int, wanted: (View) -> Boolean): View? {
        if (view.id == id && wanted(view)) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), id, wanted)?.let { return it }
        }
        return null
    }

    private fun titles(centre: Activity): List<String> {
        AppDriver.idle()
        val list = centre.findViewById<RecyclerView>(R.id.message_main_recycleView)
        // Counts laid-out children only, so rows scrolled out of view are not included.
        return (0 until list.childCount).map {
            list.getChildAt(it).findViewById<android.widget.TextView>(R.id.message_title).text.toString()
        }
    }
}
