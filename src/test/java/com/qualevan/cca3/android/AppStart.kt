package com.qualevan.cca3.android

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.tuya.smart.standin.TuyaCloud
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

/**
 * The app's start on this host (`mvn -q -Pstart test`): launches it as a phone's launcher would,
 * follows each activity it starts, then saves the screen a person would see to target/start.png
 * and prints the texts on it. It asserts nothing.
 *
 * A try goes on from there with steps in -Dtry="step; step; …", each done as a person would:
 * `tap <view id or text>`, `type <view id> <text>`, `code <view id>` (types the last verification
 * code, which the account stand-in writes to the log), `camera` (a stand-in camera scans the QR code
 * on the screen and joins), `allow` (Allow on the system's permission dialog), `back`. The screen is
 * printed after each step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val stack = ArrayList<Activity>()
    /** The activities that another covers, paused as a phone pauses them. */
    private val paused = HashSet<Activity>()

    @Test
    fun start() {
        stack.add(AppDriver.launch())
        for (step in System.getProperty("try").orEmpty().split(";").map { it.trim() }.filter { it.isNotEmpty() }) {
            print(top())
            println("> $step")
            act(step.split(" ", limit = 3))
        }
        val activity = top()
        print(activity)
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        AppDriver.dialog()?.window?.decorView?.let { dialog ->
            val canvas = Canvas(bitmap)
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            canvas.drawARGB(0x80, 0, 0, 0)
            dialog.draw(canvas)
        }
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the screen: target/start.png")
    }

    /** The activity on top: the last one started that is still there. */
    private fun top(): Activity {
        stack.removeAll { it.isFinishing || it.isDestroyed }
        return stack.last()
    }

    private fun print(activity: Activity) {
        println("Screen: " + activity.javaClass.simpleName)
        AppDriver.texts(activity.window.decorView).forEach { println("  " + it) }
        AppDriver.dialog()?.window?.decorView?.let { dialog ->
            println("Dialog on top:")
            AppDriver.texts(dialog).forEach { println("  " + it) }
        }
    }

    private fun act(step: List<String>) {
        // A person's taps are further apart than FastClick's 500 ms, which it measures on the wall clock.
        Thread.sleep(510)
        val activity = top()
        val root = AppDriver.dialog()?.window?.decorView ?: activity.window.decorView
        when (step[0]) {
            // A tap on what does not take one (a row's text) reaches the view under it that does.
            "tap" -> AppDriver.reachable(find(root, step.drop(1).joinToString(" ")).let { view ->
                generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view
            }).performClick()
            "type" -> (find(root, step[1]) as TextView).text = step.getOrElse(2) { "" }
            "code" -> (find(root, step[1]) as TextView).text =
                ShadowLog.getLogsForTag(TuyaCloud.TAG).last().msg.substringAfterLast(": ")
            "camera" -> TuyaCloud.deviceJoins(JSONObject(scanQrCode(root)).getString("t"))
            "allow" -> shadowOf(activity).lastRequestedPermission.let { asked ->
                // A person taps Allow on the system's permission dialog.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            "back" -> activity.onBackPressed()
            else -> throw IllegalArgumentException("Unknown step: ${step[0]}")
        }
        AppDriver.idle()
        while (true) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            if (next.component != null) stack.add(AppDriver.start(next))
        }
        frames(top().window.decorView)
        // The one covered is paused; the one that comes back to the top is resumed.
        val now = top()
        if (now !== activity && !activity.isFinishing) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
            paused.add(activity)
        }
        if (paused.remove(now)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(now)
            AppDriver.idle()
        }
    }

    /**
     * Draws the screen frame by frame for half a second, as a phone does: what moves as it is drawn
     * (the drawer sliding open) gets to its end.
     */
    private fun frames(screen: View) {
        val canvas = Canvas(Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            screen.draw(canvas)
        }
    }

    /** The shown view whose id name, or else whose text, is the given one. */
    private fun find(root: View, name: String): View {
        val views = ArrayList<View>()
        fun walk(view: View) {
            if (!view.isShown) return
            views.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return views.firstOrNull { it.id != View.NO_ID && it.resources.getResourceEntryName(it.id) == name }
            ?: views.firstOrNull { it is TextView && it.text.toString() == name }
            ?: throw IllegalArgumentException("No view '$name' on the screen")
    }

    /** What a camera reads from the QR code shown on the screen. */
    private fun scanQrCode(root: View): String {
        val views = ArrayList<ImageView>()
        fun walk(view: View) {
            if (view is ImageView && view.isShown) views.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        for (view in views) {
            val bitmap = (view.drawable as? BitmapDrawable)?.bitmap ?: continue
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            // The code is black on nothing, seen on the white page.
            for (i in pixels.indices) if (pixels[i] == 0) pixels[i] = -1
            val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
            try {
                return QRCodeReader().decode(image, mapOf(DecodeHintType.PURE_BARCODE to true)).text
            } catch (e: Exception) {
                continue
            }
        }
        throw IllegalArgumentException("No QR code on the screen")
    }
}
