/*
 * Shows the text of a file in a scrollable TextView, taking the path from the "extra_file_Path"
 * intent extra. onCreate reads the extra before building the view, since the reader thread started
 * in initView uses filePath. That thread reads the whole file line by line and hands the text back
 * to the UI thread.
 */
package com.tuya.smart.ipc.camera.cloudtool.activity

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.widget.TextView
import com.tuya.smart.ipc.camera.cloudtool.R
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader

class CloudToolImageContentActivity : CloudToolBaseActivity() {

    private var filePath: String? = null

    override fun getLayoutId(): Int = R.layout.activity_cloud_tool_image_content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initView()
    }

    private fun initData() {
        filePath = intent.getStringExtra("extra_file_Path")
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_content).movementMethod = ScrollingMovementMethod.getInstance()

        // The file is read on a thread of its own, so a large one does not hold up the screen.
        Thread {
            val content = getStringFromFile(filePath)
            content?.let {
                // The text is set back on the UI thread.
                runOnUiThread {
                    findViewById<TextView>(R.id.tv_content).text = it
                }
            }
        }.start()
    }

    /**
     * Appends "\n" after each line readLine returns, so any line terminator, \r\n included, comes
     * back as \n, a non-empty result always ends in a newline, and an empty stream gives an empty
     * string.
     */
    fun convertStreamToString(inputStream: InputStream): String {
        val reader = BufferedReader(InputStreamReader(inputStream))
        val stringBuilder = StringBuilder()
        var line: String?
        while ((reader.readLine().also { line = it }) != null) {
            stringBuilder.append(line)
            stringBuilder.append("\n")
        }
        reader.close()

        return stringBuilder.toString()
    }

    fun getStringFromFile(filePath: String?): String? {
        // A null path yields null, and the caller then leaves the TextView unchanged.
        if (null == filePath) {
            return null
        }
        val file = File(filePath)
        val fin: FileInputStream = FileInputStream(file)
        val ret: String = convertStreamToString(fin)
        //Make sure you close all streams.
        fin.close()
        return ret
    }

    companion object {
        const val TAG = "[TUYACloudTools]"
    }
}
