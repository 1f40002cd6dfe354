/*
 * Shows a fixed list of seven lullabies for one device and drives its playback through Tuya data
 * points (DPs). On creation it restores the song index, play state and play mode from the SDK's
 * cached device data. It then registers a listener so that later DP reports keep the UI in step.
 * The play, previous and next buttons and row taps all go through playMusic, which either toggles
 * the control DP or publishes a new song index; the mode button publishes the mode DP. Playback
 * state lives in mIsPlayMusic, mLastPlayPos and the adapter's mPlayPosition, and both publish
 * callbacks and DP reports rewrite it.
 */
package com.qualevan.cca3.android.smartApp.calmBaby

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseFragment
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.databinding.FragmentCalmBabyBinding
import com.qualevan.cca3.android.enumClass.DPEnum
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDevice
import com.tuya.smart.uispecs.component.util.UiThreadUtil

/**
 * Acts as the adapter's row click listener and handles the four control views by id in onBtnClick.
 */
class CalmBabyFragment: BaseFragment<FragmentCalmBabyBinding>(), CommonViewHolder.onItemCommonClickListener {

    /**
     * Matches the seven entries added to mDataList, so the previous/next wrap and random picks
     * stay within the list.
     */
    private var mMaxSongIndex = 6        //随机播放数量 意思为 0-6
    private var mDeviceId: String? = null
    private var mTuyaDevice: ITuyaDevice? = null
    private var mListenDevice: ITuyaDevice? = null
    private var mAdapter: CalmBabyAdapter? = null
    private val mDataList: MutableList<CalmBabyItem> by lazy { mutableListOf() }

    /**
     * Only publish callbacks and DP reports set this; it is never read from the device directly.
     */
    private var mIsPlayMusic = false
    /**
     * Set to -1 until a song index is known. Unlike the adapter's mPlayPosition, it survives a
     * pause, so a later resume can target the same song.
     */
    private var mLastPlayPos = -1
    private var mPlayMode = 0       //0-顺序, 1-单曲,2-随机

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mVB.cbPlay.setOnClickListener(this)
        mVB.ivPrev.setOnClickListener(this)
        mVB.ivNext.setOnClickListener(this)
        mVB.ivPlayMode.setOnClickListener(this)

        // Reads use this argument id. Without the argument, mTuyaDevice stays null until
        // publishDps creates one from the SpUtil id.
        arguments?.getString("DEVICE_ID")?.let {
            mDeviceId = it
            mTuyaDevice = TuyaHomeSdk.newDeviceInstance(it)
        }

        mDataList.add(CalmBabyItem(getString(R.string.song1)))
        mDataList.add(CalmBabyItem(getString(R.string.song2)))
        mDataList.add(CalmBabyItem(getString(R.string.song3)))
        mDataList.add(CalmBabyItem(getString(R.string.song4)))
        mDataList.add(CalmBabyItem(getString(R.string.song5)))
        mDataList.add(CalmBabyItem(getString(R.string.song6)))
        mDataList.add(CalmBabyItem(getString(R.string.song7)))
        mAdapter = CalmBabyAdapter(this, mDataList, this)
        val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        with(mVB.calmRecyclerView) {
            layoutManager = manager
            adapter = mAdapter
        }

        // The song index is restored only when the control DP has a cached value. The row is
        // highlighted and play is checked only when that value is "1"; otherwise only the song
        // name is shown.
        queryValueByDPID(DPEnum.IPC_LULLABY_CONTROL.dpId)?.let {
            LogUtil.e("是否在播放："+it)
            queryValueByDPID(DPEnum.IPC_LULLABY_LIST.dpId)?.let {  pos ->
                LogUtil.e(pos.toString())
                activity?.runOnUiThread {
                    // toString().toInt() accepts the cached value whether it is stored as a number
                    // or as a string.
                    mLastPlayPos = pos.toString().toInt()
                    mVB.tvMusicName.text = mDataList[mLastPlayPos].musicName
                    if (it == "1"){
                        mAdapter?.mPlayPosition = pos.toString().toInt()
                        mAdapter?.notifyDataSetChanged()
                        mVB.cbPlay.isChecked = true
                        mIsPlayMusic = true
                    }
                }
            }
        }

        // The cast means a cached mode must be a String such as "2". Passing false to setPlayMode
        // suppresses the toast on restore.
        queryValueByDPID(DPEnum.LULLABY_MODE.dpId)?.let {
            mPlayMode = (it as String).toInt()
            activity?.runOnUiThread { setPlayMode(mPlayMode, false) }
        }

        listenDPUpdate()
    }

    private fun listenDPUpdate() {
        // Listens on the device id stored in SpUtil, not on the fragment argument, until
        // onDestroyView.
        mListenDevice = TuyaHomeSdk.newDeviceInstance(SpUtil.getInstance().getString("DEVICE_ID", ""))
        mListenDevice?.registerDevListener(object : IDevListener {
            override fun onDpUpdate(devId: String, dpStr: String) {
                // The report JSON is read as a map keyed by DP id.
                val jsonObject: Map<String, Any> = JSONObject.parseObject(dpStr, MutableMap::class.java) as Map<String, Any>
                LogUtil.e(jsonObject.toString())

                // Only the first matching key in this else-if chain is handled, so a report
                // holding both a song and a mode updates only the song.
                if (jsonObject.containsKey(DPEnum.IPC_LULLABY_LIST.dpId)){
                    jsonObject[DPEnum.IPC_LULLABY_LIST.dpId]?.let {
                        LogUtil.e(it.toString())
                        // A song report marks playback as running and sets both the remembered
                        // index and the highlighted index.
                        mLastPlayPos = it.toString().toInt()
                        mAdapter?.mPlayPosition = it.toString().toInt()
                        mAdapter?.notifyDataSetChanged()
                        mVB.tvMusicName.text = mDataList[mAdapter?.mPlayPosition!!].musicName
                        mVB.cbPlay.isChecked = true
                        mIsPlayMusic = true
                    }
                }else if (jsonObject.containsKey(DPEnum.LULLABY_MODE.dpId)){
                    jsonObject[DPEnum.LULLABY_MODE.dpId]?.let {
                        mPlayMode = (it as String).toInt()
                        activity?.runOnUiThread { setPlayMode(mPlayMode, false) }
                    }
                }else if (jsonObject.containsKey(DPEnum.IPC_LULLABY_CONTROL.dpId)){
                    jsonObject[DPEnum.IPC_LULLABY_CONTROL.dpId]?.let {
                        activity?.runOnUiThread {
                            // "1" re-highlights mLastPlayPos. Any other value clears the highlight
                            // but keeps mLastPlayPos for a later resume.
                            if (it == "1"){
                                mIsPlayMusic = true
                                mVB.cbPlay.isChecked = true
                                mAdapter?.mPlayPosition = mLastPlayPos

                            }else{
                                mIsPlayMusic = false
                                mVB.cbPlay.isChecked = false
                                mAdapter?.mPlayPosition = -1
                            }
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
            override fun onRemoved(devId: String) {
                LogUtil.e(devId)
            }
            override fun onStatusChanged(devId: String, online: Boolean) {
                LogUtil.e(online)
            }
            override fun onNetworkStatusChanged(devId: String, status: Boolean) {
                LogUtil.e(status)
            }
            override fun onDevInfoUpdate(devId: String) {}
        })
    }

    /**
     * Both device instances are released because they are created separately, one from the
     * argument id and one from the SpUtil id.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mListenDevice?.onDestroy()
        mTuyaDevice?.onDestroy()
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when(v?.id){
            R.id.iv_play_mode -> {       //播放模式,0-顺序, 1-单曲循环,2-随机
                // Cycles 0→1→2→0; for example, 2 becomes 3 and wraps to 0. mPlayMode is advanced
                // before the publish, and the error path only shows a toast.
                mPlayMode++
                if (mPlayMode > 2) mPlayMode = 0
                publishDps(DPEnum.LULLABY_MODE.dpId, mPlayMode.toString(), object : IResultCallback {
                    override fun onSuccess() {
                        UiThreadUtil.runOnUiThread { setPlayMode(mPlayMode, true) }
                    }

                    override fun onError(code: String?, error: String?) {
                        UiThreadUtil.runOnUiThread {
                            if (!error.isNullOrEmpty()) {
                                ToastUtil.showToast(error)
                            }
                        }
                    }
                })
            }
            R.id.cb_play-> {
                // With no song chosen or restored yet, play starts the first one.
                playMusic(maxOf(mLastPlayPos, 0))
            }
            R.id.iv_prev -> {
                if (mAdapter != null){
                    // In sequential mode, position 0 gives -1, which wraps to 6. With nothing
                    // highlighted (-1), the result is -2, which also wraps to 6.
                    getNextPosition(-1)?.let { mAdapter?.mPlayPosition = it }
                    if (mAdapter?.mPlayPosition!! < 0) mAdapter?.mPlayPosition = mMaxSongIndex
                    // Clearing the flag stops playMusic from treating the new index as a pause
                    // tap. If the new index equals mLastPlayPos (random can repeat it), playMusic
                    // sends resume instead of publishing the index.
                    mIsPlayMusic = false
                    playMusic(mAdapter?.mPlayPosition!!)
                }
            }
            R.id.iv_next -> {
                if (mAdapter != null){
                    getNextPosition(1)?.let { mAdapter?.mPlayPosition = it }
                    // For example, 6 + 1 = 7 wraps to 0. With nothing highlighted (-1), next gives
                    // 0.
                    if (mAdapter?.mPlayPosition!! > mMaxSongIndex) mAdapter?.mPlayPosition = 0
                    mIsPlayMusic = false
                    playMusic(mAdapter?.mPlayPosition!!)
                }
            }
        }
    }

    /**
     * In random mode this ignores the step and returns any index in 0..mMaxSongIndex, which may be
     * the current one. Otherwise it returns the adapter's position plus the step (-1 or 1). It
     * returns null only when there is no adapter.
     */
    private fun getNextPosition(step: Int): Int? {
        if(mPlayMode == 2)
            return (0..mMaxSongIndex).random()
        else
            mAdapter?.let {  return  it.mPlayPosition + step}
        return null
    }

    /**
     * Only swaps the mode icon, and the toast appears only for user taps. Values outside 0..2
     * leave the icon unchanged.
     */
    private fun setPlayMode(playMode: Int, isClick: Boolean) {
        if (playMode == 0){
            if (isClick) ToastUtil.showToast(getString(R.string.loop))
            mVB.ivPlayMode.background = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_play_squence)
        }else if (playMode == 1){
            if (isClick) ToastUtil.showToast(getString(R.string.single))
            mVB.ivPlayMode.background = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_single_cycle)
        }else if (playMode == 2) {
            if (isClick) ToastUtil.showToast(getString(R.string.Random))
            mVB.ivPlayMode.background = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_play_random)
        }
    }

    /**
     * Reads the SDK's cached device bean for mDeviceId, not the live device. Returns null when
     * there is no bean, no dps map or no entry for dp.
     */
    private fun queryValueByDPID(dp: String): Any? {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(mDeviceId)?.dps?.get(dp)
    }

    override fun onItemClickListener(position: Int) {
        playMusic(position)
    }

    override fun onItemLongClickListener(position: Int) {
    }

    /**
     * Chooses one of three actions. For example: while playing with row 3 highlighted, tapping 3
     * sends pause; while paused with mLastPlayPos 3, tapping 3 sends resume; tapping 5 publishes
     * song index 5.
     */
    private fun playMusic(position: Int) {
        if (mIsPlayMusic && mAdapter?.mPlayPosition == position) {  //控制暂停
            playLullaby("0", null)
            return
        }
        if (position != -1 && mLastPlayPos == position) {        //播放
            playLullaby("1", null)
            return
        }
        // The UI and mLastPlayPos change only after the device accepts the new index. On error,
        // the highlight and play state are cleared instead.
        publishDps(DPEnum.IPC_LULLABY_LIST.dpId, position.toString(), object : IResultCallback {
            override fun onSuccess() {
                mIsPlayMusic = true
                UiThreadUtil.runOnUiThread {
                    mLastPlayPos = position
                    mVB.cbPlay.isChecked = true
                    mAdapter?.mPlayPosition = position
                    mAdapter?.notifyDataSetChanged()
                    mVB.tvMusicName.text = mDataList[mAdapter?.mPlayPosition!!].musicName
                }
            }

            override fun onError(code: String?, error: String?) {
                mIsPlayMusic = false
                UiThreadUtil.runOnUiThread {
                    if (!error.isNullOrEmpty()) {
                        ToastUtil.showToast(error)
                    }
                    mVB.cbPlay.isChecked = false
                    mAdapter?.mPlayPosition = -1
                    mAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * 控制播放
     * 参数：0/1
     */
    private fun playLullaby(isPlay: String, playType: String?) {
        // Sends only the control DP. The song to resume is whatever index the device already
        // holds.
        val map = HashMap<String, String?>()
        map[DPEnum.IPC_LULLABY_CONTROL.dpId] = isPlay
        val jsonObj = JSONObject.toJSONString(map)
        // When mTuyaDevice is null, nothing is published and no callback runs, so the UI stays as
        // it was.
        if (jsonObj != null && mTuyaDevice != null) {
            mTuyaDevice!!.publishDps(jsonObj, object : IResultCallback {
                override fun onSuccess() {
                    LogUtil.e("成功")
                    activity?.runOnUiThread {
                        // Resuming re-highlights mLastPlayPos. Pausing clears the highlight, and
                        // mLastPlayPos is kept.
                        if (isPlay == "1"){
                            mIsPlayMusic = true
                            mVB.cbPlay.isChecked = true
                            mAdapter?.mPlayPosition = mLastPlayPos

                        }else{
                            mIsPlayMusic = false
                            mVB.cbPlay.isChecked = false
                            mAdapter?.mPlayPosition = -1
                        }
                        mAdapter?.notifyDataSetChanged()
                    }
                }

                override fun onError(code: String?, error: String?) {
                    mIsPlayMusic = false
                    mVB.cbPlay.isChecked = false
                    LogUtil.e("失败")
                    activity?.runOnUiThread {
                        // Shows a fixed failure message rather than the SDK's error text.
                        ToastUtil.showToast(getString(R.string.play_fail))
                    }
                }
            })
        }
    }

    private fun publishDps(dpId: String, value: Any, callback: IResultCallback) {
        // Creates the device instance from the SpUtil id if none exists yet, so a publish can
        // happen even without the fragment argument.
        if (mTuyaDevice == null) {
            mTuyaDevice = TuyaHomeSdk.newDeviceInstance(
                SpUtil.getInstance().getString("DEVICE_ID", ""))
        }
        val map = JSONObject()
        // Builds a one-entry JSON object such as {"<dpId>":"2"}. Every caller passes a String, so
        // the value is sent quoted.
        map[dpId] = value
        val jsonObj = map.toString()

        mTuyaDevice?.publishDps(jsonObj, callback)
    }

}
