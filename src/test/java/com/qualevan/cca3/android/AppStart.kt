package com.qualevan.cca3.android

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start on this host (`mvn -q -Pstart test`): launches it as a phone's launcher would,
 * follows each activity it starts, then saves the screen a person would see to target/start.png
 * and prints the texts on it. It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val activity = AppDriver.launch()
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        println("Screen: " + activity.javaClass.simpleName)
        AppDriver.texts(screen).forEach { println("  " + it) }
        AppDriver.dialog()?.window?.decorView?.let { dialog ->
            println("Dialog on top:")
            AppDriver.texts(dialog).forEach { println("  " + it) }
            val canvas = Canvas(bitmap)
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            canvas.drawARGB(0x80, 0, 0, 0)
            dialog.draw(canvas)
        }
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the screen: target/start.png")
    }
}
