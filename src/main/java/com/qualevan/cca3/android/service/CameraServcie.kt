/*
 * Syncs body-temperature history for every stored device into the local check table once a day.
 * One second after creation, a runnable loads all DeviceInfoTable rows, resets the cursor and
 * starts queryTempInfo at index 0, then posts itself again a day later. Each success callback
 * upserts one page and calls queryTempInfo again, either for the same device's next page or for
 * the next device. The whole chain shares offest, so it relies on only one request being in flight
 * at a time.
 */
package com.qualevan.cca3.android.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import com.google.gson.Gson
import com.qualevan.cca3.android.database.dao.CheckTemperTableDao
import com.qualevan.cca3.android.database.dao.DeviceInfoTableDao
import com.qualevan.cca3.android.database.table.DeviceInfoTable
import com.qualevan.cca3.android.enumClass.DPEnum
import com.qualevan.cca3.android.response.HistroyDevinfoResponse
import com.qualevan.cca3.android.utils.DateUtils
import com.qualevan.cca3.android.utils.LogUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaDataCallback
import java.util.Date
import java.util.HashMap

class CameraServcie : Service() {

    private val handler = Handler()
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, so the sync repeats once a day.
     */
    private val delayTime = 24 * 60 * 60 * 1000L
    /**
     * This is the paging cursor for the device being queried. Each page raises it by limit, and it
     * goes back to 0 when a device has no more pages and when a daily run starts.
     */
    private var offest = 0
    private val limit = 100
    private val checkTemperTableDao = CheckTemperTableDao()


    override fun onCreate() {
        super.onCreate()
        handler.postDelayed(runnable, 1000)
    }

    private val runnable = object : Runnable {
        override fun run() {
            // If findAll returns null, no sync starts, but the next run is still posted.
            val devInfoList = DeviceInfoTableDao().findAll()
            devInfoList?.let {
                offest = 0
                queryTempInfo(it, 0)
            }
            handler.postDelayed(this, delayTime)
        }
    }

    private fun queryTempInfo(devInfoList: List<DeviceInfoTable>, index: Int) {
        // This ends the chain once index passes the last device; an empty list returns at once.
        if (index > devInfoList.size - 1) {
            return
        }
        val devInfo = devInfoList[index]
        val map = HashMap<String, Any>()
        map["devId"] = devInfo.devId.toString()
        map["dpIds"] = DPEnum.BODY_TEMPERATURE.dpId
        map["offset"] = offest
        map["limit"] = limit
        map["startTime"] = DateUtils.getBeforeDayMillis(7)
        map["endTime"] = Date().time
        map["sortType"] = "ASC"
        TuyaHomeSdk.getRequestInstance().requestWithApiName(
            "tuya.m.smart.operate.all.log",
            "1.0",
            map,
            String::class.java,
            object : ITuyaDataCallback<String> {
                override fun onSuccess(result: String?) {
                    LogUtil.e(result)
                    Gson().fromJson(result, HistroyDevinfoResponse::class.java)?.apply {
                        // For example, a device with 250 records is read at offsets 0, 100 and
                        // 200; the third page has no next page, so offest resets to 0 and the next
                        // device starts.
                        offest += limit
                        dps?.forEach {
                            // An existing row with the same devId and timestamp only gets its
                            // value replaced; otherwise the record is tagged with the device id
                            // and inserted, so overlapping seven-day windows add no duplicate
                            // rows.
                            checkTemperTableDao.findByDevidAndTime(devInfo.devId, it.timeStamp)
                                ?.let { table ->
                                    table.value = it.value
                                    checkTemperTableDao.update(table)
                                } ?: apply {
                                it.devId = devInfo.devId
                                checkTemperTableDao.insert(it)
                            }
                        }
                        if (this.hasNext == true) {
                            queryTempInfo(devInfoList, index)
                        } else {
                            offest = 0
                            queryTempInfo(devInfoList, index + 1)
                        }
                    }
                }

                // A failure only logs and makes no further call, so the remaining devices wait for
                // the next daily run.
                override fun onError(errorCode: String, errorMessage: String) {
                    LogUtil.e("$errorCode $errorMessage")
                }
            })
    }

    override fun onDestroy() {
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

}
