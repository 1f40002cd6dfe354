/*
 * Loads the home's detail, then creates a cloud camera for each device and asks it for its
 * recorded time ranges over the last QUERY_DAYS days. Each range returned is inserted by start
 * time as it arrives. mEvents, mCameras and the adapter rows stay parallel by index, so a tapped
 * row's camera and event can be handed to the event screen through its static fields before it
 * starts. A failed home load shows the error as the empty view's text.
 */
package com.tuya.smart.ipc.camera.cloudtool.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.tuya.smart.android.camera.sdk.TuyaIPCSdk
import com.tuya.smart.camera.ipccamerasdk.cloud.ITYCloudCamera
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.ipc.camera.cloudtool.R
import com.tuya.smart.ipc.camera.cloudtool.bean.CloudToolTimeRangeBean
import com.tuya.smart.ipc.camera.cloudtool.bean.videoDuration

/**
 * Entry of the cloud tool: the cloud events of the last 7 days of every device of the home
 * (extra "extra_current_home_id"), newest first. A tapped event opens in CloudToolEventActivity.
 */
class CloudToolHomeActivity : CloudToolBaseActivity() {

    companion object {
        const val TAG = "[TUYACloudTools]"

        /**
         * Becomes a span in seconds, 7 * 24 * 3600 = 604800, below the current time.
         */
        const val QUERY_DAYS = 7
    }

    // Kept in the order of the list's rows.
    private val mEvents = mutableListOf<CloudToolTimeRangeBean>()
    /**
     * mCameras[i] is the camera that reported mEvents[i].
     */
    private val mCameras = mutableListOf<ITYCloudCamera>()
    private lateinit var mAdapter: ArrayAdapter<String>

    override fun getLayoutId(): Int = R.layout.activity_cloud_tool_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A mutable backing list is given so that insert can add rows later.
        mAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, mutableListOf())
        val listView = findViewById<ListView>(R.id.lv_events)
        listView.adapter = mAdapter
        listView.emptyView = findViewById(R.id.tv_empty)
        // The position indexes the same entry in both lists because addEvent inserts into both at
        // one index.
        listView.setOnItemClickListener { _, _, position, _ ->
            CloudToolEventActivity.mCloudCamera = mCameras[position]
            CloudToolEventActivity.mCloudToolTimeRangeBean = mEvents[position]
            startActivity(Intent(this, CloudToolEventActivity::class.java))
        }
        // A missing extra gives -1 as the home id.
        loadEvents(intent.getLongExtra("extra_current_home_id", -1L))
    }

    private fun loadEvents(homeId: Long) {
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(object : ITuyaHomeResultCallback {
            override fun onSuccess(bean: HomeBean) {
                // Bounds are in seconds, matching the second-based span built from QUERY_DAYS.
                val end = System.currentTimeMillis() / 1000
                // A device is skipped when no camera instance or no cloud camera can be created
                // for it.
                bean.deviceList.forEach { device ->
                    val camera = TuyaIPCSdk.getCameraInstance()?.createCloudCamera(device.devId) ?: return@forEach
                    camera.queryTimeRangeList(end - QUERY_DAYS * 24 * 3600L, end, object : ITuyaResultCallback<List<TimeRangeBean>> {
                        override fun onSuccess(result: List<TimeRangeBean>) {
                            // Replies from different devices come back in any order, so each event
                            // is placed by addEvent rather than appended.
                            result.forEach { addEvent(camera, device.name, CloudToolTimeRangeBean(it)) }
                        }

                        override fun onError(errorCode: String?, errorMessage: String?) {
                            Log.d(TAG, "queryTimeRangeList fail, devId:${device.devId}, errorCode:$errorCode, errorMessage:$errorMessage")
                        }
                    })
                }
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                findViewById<TextView>(R.id.tv_empty).text = getString(R.string.cloud_tool_home_load_failed, errorMsg)
            }
        })
    }

    private fun addEvent(camera: ITYCloudCamera, deviceName: String?, item: CloudToolTimeRangeBean) {
        // Inserts before the first event that started earlier, or at the end when none did; with
        // starts 300, 200 and 100, a new 250 goes to index 1, and an equal start goes after the
        // existing ones.
        val index = mEvents.indexOfFirst { it.videoStartTime < item.videoStartTime }.let { if (it < 0) mEvents.size else it }
        mEvents.add(index, item)
        mCameras.add(index, camera)
        // The row shows the device name, two spaces and the duration, then the motion description
        // on a second line, or nothing there when it is absent.
        mAdapter.insert("$deviceName  ${videoDuration(item, this)}\n${item.motionDetectionInfo?.describe ?: ""}", index)
    }
}
