/*
 * Fetches an image from a URL through DownloadManager, either with a key to verify it or without
 * one as raw data, showing progress in a dialog. Intent extras prefill the URL and key and decide
 * whether the raw download starts by itself once layout is done. Both buttons go through
 * downloadFile, which routes success and failure to optional callbacks on the UI thread. A failed
 * verification offers the raw download, and a finished raw download offers to open the saved file
 * in CloudToolImageContentActivity or to copy its path.
 */
package com.tuya.smart.ipc.camera.cloudtool.activity

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.webkit.URLUtil
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.tuya.smart.ipc.camera.cloudtool.R
import com.tuya.smart.ipc.camera.cloudtool.utils.DownloadManager
import java.io.File

class CloudToolImageVerifyActivity : CloudToolBaseActivity() {

    companion object {
        const val TAG = "[TUYACloudTools]"

        //跳转携带的extra的 key
        const val EXTRA_IMAGE_VERIFY_URL = "extra_image_verify_url"
        const val EXTRA_IMAGE_VERIFY_KEY = "extra_image_verify_key"
        const val EXTRA_IMAGE_DOWNLOAD_RAW = "extra_image_verify_download_raw"
    }

    //是否自动下载raw
    private var mAutoDownloadRaw = false

    override fun getLayoutId(): Int = R.layout.activity_cloud_tool_image_verify

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initData()
        initView()
    }

    private fun initData() {
        //从intent中获取一些预设值
        val url = intent.getStringExtra(EXTRA_IMAGE_VERIFY_URL)
        val key = intent.getStringExtra(EXTRA_IMAGE_VERIFY_KEY)
        mAutoDownloadRaw = intent.getBooleanExtra(EXTRA_IMAGE_DOWNLOAD_RAW, false)
        findViewById<EditText>(R.id.et_address).setText(url)
        findViewById<EditText>(R.id.et_key).setText(key)

    }

    private fun initView() {
        //验签按钮点击事件
        findViewById<Button>(R.id.btn_verify).setOnClickListener {
                val url = findViewById<EditText>(R.id.et_address).text.toString()
                val key = findViewById<EditText>(R.id.et_key).text.toString()

                // The URL is checked first, so an invalid URL is reported even when the key is
                // also empty; nothing is downloaded until both checks pass.
                if (!URLUtil.isValidUrl(url)) {
                    Toast.makeText(this, getString(R.string.ipc_cloud_tool_url_not_valid), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                } else if (key.isEmpty()) {
                    Toast.makeText(this, getString(R.string.ipc_cloud_tool_key_empty), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // The raw download adds a "raw-" prefix to this same derived name, so the two
                // files get different names in the same directory.
                val savePath = DownloadManager.getFileName(url)

                // No success callback is passed, so a successful verification shows downloadFile's
                // generic success message; only a failure message opens the fail dialog. The key
                // is encoded with toByteArray's default UTF-8.
                downloadFile(
                    url, savePath, key.toByteArray(),
                    null,
                    { message ->
                        message?.let {
                            showFailDialog(message)
                        }
                    })
            }

        findViewById<Button>(R.id.btn_download).setOnClickListener {
            val url = findViewById<EditText>(R.id.et_address).text.toString()

            if (!URLUtil.isValidUrl(url)) {
                Toast.makeText(this, getString(R.string.ipc_cloud_tool_url_not_valid), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // A null key asks for the raw data; on success the callback gets the saved path and
            // opens the path dialog.
            downloadFile(
                url, "raw-" + DownloadManager.getFileName(url), null,
                { savePath ->
                    savePath?.let { showPathDialog(it) }
                },
                { message ->
                    message?.let { showMessage(it) }
                })

        }

        // 布局完成后再触发点击事件
        findViewById<Button>(R.id.btn_verify).post {
            //已经输入了地址和key 并且没有设置下载raw, 才去验证
            if (!mAutoDownloadRaw && !findViewById<EditText>(R.id.et_address).text.isNullOrEmpty()
                && !findViewById<EditText>(R.id.et_key).text.isNullOrEmpty()) {
                // Verification starts by itself only when both fields were prefilled and no raw
                // download was asked for; with mAutoDownloadRaw set, only the download button is
                // clicked, so the two never start together.
                findViewById<Button>(R.id.btn_verify).performClick()
            }

            if (mAutoDownloadRaw) {
                findViewById<Button>(R.id.btn_download).performClick()
            }
        }
    }

    private fun downloadFile(
        url: String?,
        saveName: String,
        key: ByteArray?,
        verifyResultCallback: ((String?) -> Unit)?,
        verifyResultFailCallback: ((String?) -> Unit)?
    ) {
        // The dialog starts at 0% and is updated from the listener. Each listener callback goes
        // through runOnUiThread before touching the dialog or showing anything.
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("${getString(R.string.ipc_cloud_tool_verify_progress)}: 0%")
        progressDialog.show()

        val call = DownloadManager.download(
            url, getSaveDir(), saveName, key,
            object : DownloadManager.OnDownloadListener {
                override fun onDownloadSuccess(filePath: String?) {
                    runOnUiThread {
                        progressDialog.dismiss()
                        // When verifyResultCallback is null the elvis falls through to the generic
                        // success message; when it is set, invoke returns Unit, which is non-null,
                        // so that message is skipped.
                        verifyResultCallback?.invoke(filePath)
                            ?: showMessage(getString(R.string.ipc_cloud_tool_success))
                    }
                }

                override fun onDownloading(progress: Int) {
                    runOnUiThread {
                        progressDialog.setMessage("${getString(R.string.ipc_cloud_tool_verify_progress)}: $progress%")
                    }
                }

                override fun onDownloadFailed(message: String?) {
                    runOnUiThread {
                        progressDialog.dismiss()
                        // Without a failure callback, a failed download only closes the dialog and
                        // shows nothing.
                        verifyResultFailCallback?.invoke(message)
                    }
                }
            }
        )

        // Cancelling the progress dialog, for example with back, cancels the download call
        // DownloadManager returned.
        progressDialog.setOnCancelListener { call.cancel() }
    }

    fun showFailDialog(message: String) {
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.ipc_cloud_tool_tips))
            setMessage(message)
            // Reuses the download button's click handler, so the raw download reads the current
            // URL field and passes the same validation.
            setNegativeButton(getString(R.string.ipc_cloud_tool_raw_image_data)) { dialog, _ ->
                dialog.dismiss()
                findViewById<Button>(R.id.btn_download).performClick()
            }
            setPositiveButton(getString(R.string.ipc_cloud_tool_close)) { dialog, _ ->
                dialog.dismiss()
            }
        }.create().show()
    }

    fun showPathDialog(filePath: String?) {
        if (filePath == null) {
            return
        }

        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.ipc_cloud_tool_file_save_path))
            setMessage(filePath)
            // Passes the path under the same extra key that CloudToolImageContentActivity reads.
            setNegativeButton(getString(R.string.ipc_cloud_tool_view)) { dialog, _ ->
                val intent = Intent(this@CloudToolImageVerifyActivity, CloudToolImageContentActivity::class.java)
                intent.putExtra("extra_file_Path", filePath)
                startActivity(intent)
                dialog.dismiss()
            }
            setPositiveButton(getString(R.string.ipc_cloud_tool_copy_path)) { dialog, _ ->
                //获取剪贴板管理器
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 创建普通字符型ClipData
                val clipData = ClipData.newPlainText("Label", filePath)
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(clipData)
                dialog.dismiss()
                Toast.makeText(this@CloudToolImageVerifyActivity, getString(R.string.ipc_cloud_tool_success), Toast.LENGTH_SHORT).show()
            }
        }.create().show()
    }

    fun showMessage(message: String) {
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.ipc_cloud_tool_tips))
            setMessage(message)
            setNegativeButton(getString(R.string.ipc_cloud_tool_close)) { dialog, _ ->
                dialog.dismiss()
            }
        }.create().show()
    }

    private fun getSaveDir(): String {
        // If getExternalFilesDir returns null, the path starts with the text "null", as in
        // "null/CloudTool/ImageVerify/".
        val filePath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path + "/CloudTool/ImageVerify/"

        File(filePath).apply {
            if (!exists()) {
                mkdirs()
            }

            // The absolute path comes back without the trailing slash, because File drops it when
            // normalizing the path.
            return absolutePath
        }
    }
}
