package com.tuya.smart.ipc.camera.cloudtool.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Base of the cloud tool's screens: sets the layout that getLayoutId names before the subclass's
 * onCreate goes on.
 */
abstract class CloudToolBaseActivity : AppCompatActivity() {
    private var mOnStorageGranted: (() -> Unit)? = null

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
    }

    /**
     * Runs onGranted once the app may write to storage. From Android 10 on the app's own external
     * directory, where the tool saves, needs no permission, so it runs at once.
     */
    fun requestStoragePermission(onGranted: () -> Unit) {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            || ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted.invoke()
            return
        }
        mOnStorageGranted = onGranted
        ActivityCompat.requestPermissions(this, arrayOf(permission), REQUEST_STORAGE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_STORAGE && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            mOnStorageGranted?.invoke()
        }
        mOnStorageGranted = null
    }

    companion object {
        const val REQUEST_STORAGE = 102
    }
}
