/*
 * Shows a screen for an offline camera device: the title and a current-time label, buttons that
 * open playback or messages, and a horizontal list of recorded time slices. The camera path starts
 * in initCamera, which opens and connects a P2P session for mDeviceId. A successful connect asks
 * for the recorded days of the current month, then queryByDay asks for time slices one day at a
 * time. Slices are appended on the UI thread to mTimeBeanList, the list handed to
 * OfflineDeviceAdapter, until three are held or the days run out, and then the adapter is
 * refreshed.
 */
package com.qualevan.cca3.android.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.adapter.OfflineDeviceAdapter
import com.qualevan.cca3.android.base.BaseFragment
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.bean.DataDaysBean
import com.qualevan.cca3.android.bean.RecordInfoBean
import com.qualevan.cca3.android.bean.TimePieceBean
import com.qualevan.cca3.android.databinding.FragmentDeviceOfflineBinding
import com.qualevan.cca3.android.message.MessageMainActivity
import com.qualevan.cca3.android.upRecord.VideoBacklActivity
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.android.camera.sdk.TuyaIPCSdk
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P
import java.text.SimpleDateFormat
import java.util.Date

class DeviceOffLineFragment : BaseFragment<FragmentDeviceOfflineBinding>(),
    CommonViewHolder.onItemCommonClickListener  {

    /**
     * After each trim in queryByDay this holds at most three slices. It is the list instance given
     * to the adapter, so it is cleared and refilled in place rather than replaced.
     */
    var mTimeBeanList: MutableList<TimePieceBean> = mutableListOf()
    var mOfflineAdapter: OfflineDeviceAdapter? = null
    /**
     * Stays null when the arguments carry no DEVICE_ID.
     */
    private var mDeviceId: String? = null

    private var mCameraP2P: ITuyaSmartCameraP2P<Any>? = null



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.text2.setOnClickListener(this)
        mVB.layoutTitle.ivMessage.setOnClickListener(this)
        mVB.ivView1.setOnClickListener(this)
        setViewHieght(mVB.viewStatus, getStatusHeight());
        arguments?.let {
            it.getString("DEVICE_ID")?.let { id ->
                mDeviceId = id
            }
        }
        mVB.layoutTitle.tvTitle.text = arguments?.getString("DEVICE_NAME")

        // This is the time the screen is built, not a time read from the device.
        val sd = SimpleDateFormat("MM-dd HH:mm:ss")
        mVB.tvOffLineTime.text = sd.format( Date(System.currentTimeMillis()))

        // With no attached activity no adapter is made, and the later
        // mOfflineAdapter?.notifyDataSetChanged calls do nothing.
        activity?.let {
            mOfflineAdapter = OfflineDeviceAdapter(it,mTimeBeanList,this)
            mVB.rvOfflineList.layoutManager = LinearLayoutManager(it,LinearLayoutManager.HORIZONTAL,false)
            mVB.rvOfflineList.adapter = mOfflineAdapter
        }
    }

    override fun onItemClickListener(position: Int) {

    }

    override fun onItemLongClickListener(position: Int) {

    }
    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when (v?.id) {
            R.id.iv_back ->  requireActivity().finish()
            R.id.text2, R.id.iv_view1 -> startActivity(Intent(requireContext(), VideoBacklActivity::class.java).apply {
                putExtra(
                    "DEVICE_ID",
                    mDeviceId
                )
            })
            R.id.iv_message -> {
                // The message screen gets the id saved in SpUtil, or "1" if none is saved, not
                // mDeviceId.
                val string = SpUtil.getInstance().getString("DEVICE_ID", "1")
                startActivity(Intent(requireContext(), MessageMainActivity::class.java).apply {
                    putExtra("srcId",string)
                    putExtra("isHome",false)
                })
            }
        }
    }
    private fun initCamera() {
        TuyaIPCSdk.getCameraInstance()?.createCameraP2P(mDeviceId)?.let {
            mCameraP2P = it
        }
        // A connect that is already running is not started a second time.
        if (mCameraP2P != null && !mCameraP2P!!.isConnecting) {
            mCameraP2P!!.connect(mDeviceId, object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    queryRecordDaysByMonth()
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    activity?.runOnUiThread {}
                }
            })
        }
    }

    private fun queryRecordDaysByMonth() {
        if (mCameraP2P != null && !mCameraP2P!!.isConnecting) {
            return
        }
        // The "yyyy-MM" text is split at the dash, so a month part such as "07" becomes 7;
        // queryByDay reuses this list for each day.
        val month = SimpleDateFormat("yyyy-MM").format(Date())
        val yearMonth: List<String> = month.split("-")
        mCameraP2P?.queryRecordDaysByMonth(
            yearMonth[0].toInt(),
            yearMonth[1].toInt(),
            object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    LogUtil.e(data)
                    val dataDays = Gson().fromJson(
                        data,
                        DataDaysBean::class.java
                    ).DataDays
                    if (dataDays != null) {
                        // The days are reversed in place before the walk, and nothing is queried
                        // when DataDays is missing.
                        queryByDay(yearMonth, dataDays.apply { reverse() }, 0)
                    }
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    LogUtil.e("获取回放日期失败")
                }

            })
    }

    /**
     * Queries one day per call and calls itself from the async callback for the next day, so days
     * are handled one after another. Example: the first day gives 2 slices, so the next day is
     * queried; that day gives 4, the list reaches 6 and is cut to the first 3, and no further day
     * is asked.
     */
    internal fun queryByDay(yearMonth: List<String>, dateList: List<String>, index: Int) {
        // Past the last day the list is cut to three if it is longer, and the adapter is refreshed
        // even when fewer slices, or none, were found.
        if (index >= dateList.size) {
            if (mTimeBeanList.size >= 3) {
                val firstThree : MutableList<TimePieceBean> = mutableListOf()
                firstThree.addAll(mTimeBeanList.subList(0, 3))
                mTimeBeanList.clear()
                mTimeBeanList.addAll(firstThree)
            }
            mOfflineAdapter?.notifyDataSetChanged()
            return
        }
        val day = dateList[index]
        mCameraP2P?.queryRecordTimeSliceByDay(yearMonth[0].toInt(), yearMonth[1].toInt(), day.toInt(),
            object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    LogUtil.e(data)
                    val bean: RecordInfoBean = JSON.parseObject(data, RecordInfoBean::class.java)
                    // The list that the adapter shows is changed on the UI thread only.
                    activity?.runOnUiThread {
                        if (bean.items?.isNotEmpty() == true) {
                            bean.monthDay = yearMonth[1] + "/" + day
                            if (bean.items != null) mTimeBeanList.addAll(bean.items!!)
                            if (mTimeBeanList.size >= 3) {
                                val firstThree : MutableList<TimePieceBean> = mutableListOf()
                                firstThree.addAll(mTimeBeanList.subList(0, 3))
                                mTimeBeanList.clear()
                                mTimeBeanList.addAll(firstThree)
                                mOfflineAdapter?.notifyDataSetChanged()
                            } else {
                                // With fewer than three slices so far, the next day is queried.
                                queryByDay(yearMonth, dateList, index + 1)
                            }
                        } else {
                            // A day without slices goes on to the next one.
                            queryByDay(yearMonth, dateList, index + 1)
                        }
                    }
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    // A failed day ends the walk, and no later day is queried.
                    activity?.runOnUiThread { ToastUtil.showToast( "查询失败") }
                }
            })
    }

    /**
     * Sets the title only when SpUtil holds a non-empty DEVICE_NAME; otherwise the title from the
     * arguments stays.
     */
    fun setTitle() {
        if (SpUtil.getInstance().get("DEVICE_NAME") != null
            && SpUtil.getInstance().get("DEVICE_NAME").length > 0) {

            mVB.layoutTitle.tvTitle.text = SpUtil.getInstance().get("DEVICE_NAME")
        }
    }

}
