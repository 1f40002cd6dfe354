package com.qualevan.cca3.android.cloudtool

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qualevan.cca3.android.AppDriver
import com.qualevan.cca3.android.R
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean
import com.tuya.smart.ipc.camera.cloudtool.R as cloudtool
import com.tuya.smart.ipc.camera.cloudtool.activity.CloudToolEventActivity
import com.tuya.smart.ipc.camera.cloudtool.activity.CloudToolHomeActivity
import com.tuya.smart.ipc.camera.cloudtool.activity.CloudToolImageContentActivity
import com.tuya.smart.ipc.camera.cloudtool.activity.CloudToolImageVerifyActivity
import com.tuya.smart.ipc.camera.cloudtool.bean.CloudToolTimeRangeBean
import com.tuya.smart.ipc.camera.cloudtool.bean.eventDuration
import com.tuya.smart.ipc.camera.cloudtool.bean.videoDuration
import com.tuya.smart.ipc.camera.cloudtool.extension.timeFormat
import com.tuya.smart.ipc.camera.cloudtool.utils.DownloadManager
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
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class CloudToolTest {
    /**
     * Set anew by setUp before each test; raiseAlarm needs it to aim the event at the paired
     * camera.
     */
    private lateinit var devId: String

    @Before
    fun setUp() {
        AppDriver.reset()
        AppDriver.signIn()
        devId = AppDriver.pairCamera()
    }

    /** From the launcher through the camera's record tab to the cloud tool's list of events. */
    private fun cloudTool(): Activity {
        val home = AppDriver.launch()
        home.findViewById<View>(R.id.iv_in_device).performClick()
        val device = AppDriver.follow(home) as FragmentActivity
        // The debug button is clicked only after the record tab is selected and the looper has
        // run.
        device.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_record
        AppDriver.idle()
        device.findViewById<View>(R.id.btn_yun_debug).performClick()
        return AppDriver.follow(device)
    }

    private fun openEvent(tool: Activity, position: Int): Activity {
        val list = tool.findViewById<ListView>(cloudtool.id.lv_events)
        // A freshly built row view is passed as the clicked view, as a tap on that row would pass
        // it to the list's listener.
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
        return AppDriver.follow(tool)
    }

    /** Runs the main thread until done holds, while the downloads run on their own threads. */
    private fun await(done: () -> Boolean) {
        // Up to 200 rounds of 50 ms, about ten seconds; idle() runs only tasks already due, which
        // covers the downloads' posts.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("Timed out")
    }

    /**
     * With no dialog showing this is an empty list, so await simply keeps waiting.
     */
    private fun dialogTexts(dialog: Dialog?) = dialog?.window?.decorView?.let { AppDriver.texts(it) } ?: emptyList()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Chooses an entry of the select dialog on top. */
    private fun choose(position: Int) {
        // Runs the looper first so the select dialog is showing before its list is read.
        AppDriver.idle()
        (AppDriver.dialog() as AlertDialog).listView.performItemClick(null, position, position.toLong())
    }

    /** The camera raised an alarm with an encrypted picture: a zero IV, then the text encrypted under the key. */
    private fun raiseAlarmWithPicture(key: String) {
        val picture = File(RuntimeEnvironment.getApplication().filesDir, "snapshot.enc")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The 16-character key gives a 16-byte AES key; the IV is all zeros.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(ByteArray(16)))
        // The file holds the IV followed by the ciphertext, the layout DownloadManager expects
        // from an encrypted download.
        picture.writeBytes(ByteArray(16) + cipher.doFinal("a picture".toByteArray()))
        // The picture's address is the file's URI with the key appended after an '@'.
        TuyaCloud.raiseAlarm(devId, "Someone moved", picture.toURI().toString() + "@" + key)
    }

    @Test
    fun raisedEventIsListedPlaysAndDownloads() {
        // A null picture raises the event with no snapshot.
        TuyaCloud.raiseAlarm(devId, "Someone moved", null)
        val tool = cloudTool()
        val row = AppDriver.texts(tool.findViewById(cloudtool.id.lv_events))
        // One row, whose text starts with "Camera  " and ends with the alarm's message on its own
        // line.
        assertTrue(row.single(), row.single().startsWith("Camera  ") && row.single().endsWith("\nSomeone moved"))
        val event = openEvent(tool, 0)
        assertEquals(CloudToolEventActivity::class.java, event.javaClass)
        // While the video plays the loading text is empty.
        assertEquals("", text(event, cloudtool.id.video_loading))
        assertEquals("Length 00:30", text(event, cloudtool.id.tv_description))
        // Moving the looper's clock 31 seconds carries playback past the 30-second video's end.
        AppDriver.idle(31)
        assertEquals("End of play", text(event, cloudtool.id.video_loading))

        event.findViewById<View>(cloudtool.id.btn_download_video).performClick()
        choose(1)
        await { dialogTexts(AppDriver.dialog()).contains("File save path") }
        // The second text in the save dialog is the saved file's path.
        val first = File(dialogTexts(AppDriver.dialog())[1])
        // The files go into a directory named after the event's time range, which is why that text
        // must hold no '/' or ':'.
        assertEquals(text(event, cloudtool.id.tv_duration), first.parentFile!!.name)
        assertEquals(3, first.parentFile!!.list { _, name -> name.startsWith("Undecrypted-") }!!.size)
        // An MP4 file begins with a box whose type, bytes 4 to 8, reads "ftyp".
        assertTrue(first.readBytes().copyOfRange(4, 8).contentEquals("ftyp".toByteArray()))

        AppDriver.dialog()!!.dismiss()
        event.findViewById<View>(cloudtool.id.btn_download_video).performClick()
        // The first entry saves one file named Decrypted-<directory name>.mp4 beside the
        // undecrypted ones.
        choose(0)
        AppDriver.idle()
        assertEquals(File(first.parentFile, "Decrypted-${first.parentFile!!.name}.mp4").path, dialogTexts(AppDriver.dialog())[1])
    }

    @Test
    fun pictureIsDownloadedRawShownAndCheckedWithItsKey() {
        raiseAlarmWithPicture("0123456789abcdef")
        val event = openEvent(cloudTool(), 0)
        event.findViewById<View>(cloudtool.id.btn_download_image).performClick()
        val verify = AppDriver.follow(event)
        assertEquals(CloudToolImageVerifyActivity::class.java, verify.javaClass)
        // Once saved, the dialog's negative button leads on to the screen that shows the raw
        // content.
        await { dialogTexts(AppDriver.dialog()).contains("File saved to") }
        (AppDriver.dialog() as AlertDialog).getButton(Dialog.BUTTON_NEGATIVE).performClick()
        AppDriver.idle()
        val content = AppDriver.follow(verify)
        assertEquals(CloudToolImageContentActivity::class.java, content.javaClass)
        await { text(content, cloudtool.id.tv_content).isNotEmpty() }

        // No key is typed, so the check uses whatever et_key already holds for this event.
        verify.findViewById<View>(cloudtool.id.btn_verify).performClick()
        await { dialogTexts(AppDriver.dialog()).contains("Done") }
        // The decrypted picture is saved under the app's external Download directory with the
        // downloaded file's name.
        assertEquals("a picture", File(verify.getExternalFilesDir("Download"), "CloudTool/ImageVerify/snapshot.enc").readText())
    }

    @Test
    fun rawPictureIsReadAfterTheScreenIsUp() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, "raw.txt").apply { writeText("a picture") }
        // Only created, not started: the content must still be empty right after create and fill
        // in later.
        val content = Robolectric.buildActivity(CloudToolImageContentActivity::class.java,
            Intent(app, CloudToolImageContentActivity::class.java).putExtra("extra_file_Path", file.path)).create().get()
        assertEquals("", text(content, cloudtool.id.tv_content))
        // The shown content ends in a newline after the file's single line.
        await { text(content, cloudtool.id.tv_content) == "a picture\n" }
    }

    @Test
    fun durationAndTimeFormatsCanNameFiles() {
        val bean = TimeRangeBean()
        // 1_700_003_725 minus 1_700_000_000 is 3725 s, that is 1 h 2 min 5 s, which
        // formatElapsedTime writes as 1:02:05.
        bean.startTime = 1_700_000_000
        bean.endTime = 1_700_003_725
        val item = CloudToolTimeRangeBean(bean)
        val context = RuntimeEnvironment.getApplication()
        // The pattern allows only digits, '-', '.', a space and '~', so the text can name a file
        // or directory.
        assertTrue(videoDuration(item, context).matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d\\.\\d\\d\\.\\d\\d~\\d\\d\\.\\d\\d\\.\\d\\d")))
        assertEquals(timeFormat(bean.startTime, context, null), videoDuration(item, context).substringBefore('~'))
        assertEquals("Length 1:02:05", eventDuration(item, context))
    }

    @Test
    fun fileNameIsTheLastPathSegment() {
        // The query and fragment are cut first, so the colon of the port and "?sign=x#part" do not
        // end up in the name.
        assertEquals("1.mp4", DownloadManager.getFileName("http://127.0.0.1:80/a/b/1.mp4?sign=x#part"))
    }

    @Test
    fun failedCheckShowsWhyLeavesNoFileAndOffersTheRawPicture() {
        raiseAlarmWithPicture("0123456789abcdef")
        val event = openEvent(cloudTool(), 0)
        event.findViewById<View>(cloudtool.id.btn_download_image).performClick()
        val verify = AppDriver.follow(event)
        await { dialogTexts(AppDriver.dialog()).contains("File saved to") }
        AppDriver.dialog()!!.dismiss()
        // A key other than the one the picture was encrypted under makes decryption fail.
        verify.findViewById<EditText>(cloudtool.id.et_key).setText("fedcba9876543210")
        verify.findViewById<View>(cloudtool.id.btn_verify).performClick()
        await { dialogTexts(AppDriver.dialog()).contains("Raw picture data") }
        // A failed check leaves no decrypted file behind.
        assertFalse(File(verify.getExternalFilesDir("Download"), "CloudTool/ImageVerify/snapshot.enc").exists())
        (AppDriver.dialog() as AlertDialog).getButton(Dialog.BUTTON_NEGATIVE).performClick()
        await { dialogTexts(AppDriver.dialog()).contains("File saved to") }

        // Appending "-gone" points the address at a path the server does not have, so it answers
        // 404.
        verify.findViewById<EditText>(cloudtool.id.et_address).setText(verify.findViewById<EditText>(cloudtool.id.et_address).text.toString() + "-gone")
        verify.findViewById<View>(cloudtool.id.btn_download).performClick()
        await { dialogTexts(AppDriver.dialog()).contains("HTTP 404") }
        // A failed download deletes its partly written file, so nothing is left under the raw
        // name.
        assertFalse(File(verify.getExternalFilesDir("Download"), "CloudTool/ImageVerify/raw-snapshot.enc-gone").exists())
    }
}
