/*
 * Shows one camera device's latest body-temperature reading and its photo and recording counts,
 * and lets the user start a manual temperature check. onActivityCreated binds click handlers,
 * loads label strings and reads the device id and online flag from the arguments. It then
 * registers a data-point listener and, two seconds later, asks the cloud log for the newest
 * temperature. Readings from the listener, the cloud log and the manual check all pass through
 * setTempStatus, share temperResult and the "temper" preference, and are written to a local table
 * through the DAO. Counts come from files in the app's external folder each time the fragment
 * resumes, and mCheckDialog follows a manual check from publish to result.
 */
package com.qualevan.cca3.android.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.qualevan.cca3.android.MyApplication
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseFragment
import com.qualevan.cca3.android.bean.RecordInfoBean
import com.qualevan.cca3.android.database.dao.CheckTemperTableDao
import com.qualevan.cca3.android.database.table.CheckTemperTable
import com.qualevan.cca3.android.databinding.FragmentRecordBinding
import com.qualevan.cca3.android.dialog.CheckThremDialog
import com.qualevan.cca3.android.enumClass.DPEnum
import com.qualevan.cca3.android.message.MessageMainActivity
import com.qualevan.cca3.android.response.HistroyDevinfoResponse
import com.qualevan.cca3.android.upRecord.CameraPlaybackActivity
import com.qualevan.cca3.android.upRecord.MarMomentActivity
import com.qualevan.cca3.android.upRecord.TemperatureCheckActivity
import com.qualevan.cca3.android.utils.DateUtils
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.android.camera.sdk.TuyaIPCSdk
import com.tuya.smart.android.camera.sdk.api.ITYCameraMessage
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.ipc.camera.cloudtool.activity.CloudToolHomeActivity
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageBean
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageClassifyBean
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.api.ITuyaDevice
import org.jetbrains.anko.textColor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Builds on BaseFragment, whose binding mVB gives access to the layout's views; onBtnClick below
 * picks its action from the clicked view's id.
 */
class DeviceRecordFragment: BaseFragment<FragmentRecordBinding>() {
    /**
     * Read from the "DEVICE_ID" argument. It names the local media folder, the DAO rows, the cloud
     * log query and the device that commands are published to; it stays null when the fragment has
     * no arguments.
     */
    var mDeviceId: String?=null
    /**
     * Created once the context is available. It is shown in its checking state after a manual
     * check is published, then closed or marked failed by the data-point listener.
     */
    var mCheckDialog: CheckThremDialog? =null
    /**
     * Only read by queryCameraMessageClassify and queryInfoByDay, which do nothing while it is
     * null; no shown code assigns it.
     */
    private var mTyCameraMessage: ITYCameraMessage? = null
    private var selectClassify: CameraMessageClassifyBean? = null

    /**
     * Paging position within the day that queryInfoByDay is walking; it is reset to 0 whenever the
     * walk moves to the next day or ends.
     */
    private var offset = 0
    /**
     * Running total of alarm messages over every day of the walk, shown on the moments label when
     * the walk ends.
     */
    private var photoCount = 0
    /**
     * These label strings start empty because getString needs an attached fragment;
     * onActivityCreated fills them before any callback uses them.
     */
    private var goodTime = ""
    private var noGoodTime = ""
    private var todayRecord = ""
    private var tempNormal = ""
    private var tempHeight1 = ""
    private var tempHeight2 = ""
    var tempHeight3 = ""
    private var searchFail = ""
    private var getTempOver = ""
    private var noSd = ""
    /**
     * -1 means no reading yet. Other values are in tenths of a degree as the device reports them,
     * so 365 is shown as 36.5℃. The value is passed to the history screen as "CHECK_TT".
     */
    var temperResult = -1
    /**
     * Assigned only in initCamera when the SDK returns a camera instance; Kotlin throws
     * UninitializedPropertyAccessException if it is read before then.
     */
    private lateinit var mCameraP2P: ITuyaSmartCameraP2P<Any>
    private var allVideoCount=0
    /**
     * Recomputed from local files on every resume; the moments screen opens only when this is
     * above zero.
     */
    private var allMomentCount = 0
    val mCheckTermperDao= CheckTemperTableDao()
    /**
     * Created lazily by publishDps on the first command and reused for later ones.
     */
    private var mTuyaDevice: ITuyaDevice? = null
    /**
     * Kept so that onDestroyView can destroy the handle and stop listener callbacks once the views
     * are gone.
     */
    private var mListenDevice: ITuyaDevice? = null

    /**
     * From the "IS_ONLINE" argument; when false the reading area shows the offline text and
     * initCamera returns at once.
     */
    private var mIsOnline = false
    /**
     * Runs once the host activity exists, so requireContext and the binding can be used here. The
     * listener is registered before the delayed query, so a live update that arrives first is not
     * lost.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.layoutTitle.ivMessage.setOnClickListener(this)
        mVB.clCurrentTemp.setOnClickListener(this)
        mVB.view2.setOnClickListener(this)
        mVB.clVideoBack.setOnClickListener(this)
        mVB.btnYunDebug.setOnClickListener(this)
        mVB.btnCheck.setOnClickListener(this)
        goodTime=getString(R.string.good_time)
        todayRecord=getString(R.string.tody_record)
        tempNormal=getString(R.string.normal_temp)
        tempHeight1=getString(R.string.temp_height1)
        tempHeight2=getString(R.string.temp_height2)
        tempHeight3=getString(R.string.temp_height3)
        noGoodTime=getString(R.string.no_good_time)
        searchFail=getString(R.string.search_fail)
        getTempOver=getString(R.string.get_temp_over)
        noSd=getString(R.string.no_sd)
        mVB.layoutTitle.tvTitle.text=getString(R.string.up_record)
        mCheckDialog= CheckThremDialog(requireContext())
        // Sizes the spacer view to the status bar height so the content starts below the status
        // bar.
        setViewHieght(mVB.viewStatus,getStatusHeight())
        if (arguments!=null){
            mDeviceId=arguments?.getString("DEVICE_ID")
        }
        if (arguments!=null){
            // Bundle.getBoolean returns false when the key is absent, so a missing flag counts as
            // offline.
            mIsOnline=arguments?.getBoolean("IS_ONLINE")!!
        }
        if (!mIsOnline){
            mVB.tvTtStatus.setVisibility(View.GONE)
            mVB.tvTt.text=getString(R.string.device_offline1)
        }else{
            // Online devices start at -1, which shows "--℃" and hides the status label until a
            // reading arrives.
            setTempStatus(-1)
        }
        listenDPUpdate()
        // After two seconds, on the main looper, the newest logged reading is fetched; its
        // callback checks the activity state again before it touches any view.
        Handler(Looper.getMainLooper()).postDelayed({
            queryTempInfo()
        },2000)
    }
    private fun listenDPUpdate() {
        // Registers on the device id saved in preferences, which is not necessarily the mDeviceId
        // taken from the arguments. The handle is destroyed with the view, in onDestroyView.
        TuyaHomeSdk.newDeviceInstance(SpUtil.getInstance()
                .getString("DEVICE_ID","")).also { mListenDevice = it }.registerDevListener(object : IDevListener {
                // Device callbacks are moved onto the UI thread. The payload is then handled by
                // which data point it carries: a temperature reading, or the result code of a
                // manual check.
                override fun onDpUpdate(devId: String, dpStr: String) {
                    activity?.runOnUiThread {
                        // Returns early if the activity is destroyed or finishing, because the
                        // views may no longer be usable.
                        if (activity!=null&&activity!!.isDestroyed){
                            return@runOnUiThread
                        }
                        if (activity!=null&&activity!!.isFinishing){
                            return@runOnUiThread
                        }

                        // fastjson turns the payload into a map keyed by data-point id; the safe
                        // cast gives null if the result is not a map.
                        val map = JSONObject.parseObject(dpStr, MutableMap::class.java) as? MutableMap<String, Any?>
                        // Any temperature update also closes the check dialog as finished, whether
                        // it came from a manual check or not.
                        if (map?.containsKey(DPEnum.BODY_TEMPERATURE.dpId)!!) {
                            mCheckDialog?.isCheckFinish()
                            val value = map[DPEnum.BODY_TEMPERATURE.dpId]
                            // A key with no value falls back to the last stored reading (0 if
                            // none) and is always labelled as out of range in blue. For example, a
                            // stored 366 is shown as "36.6℃".
                            if (value==null){
                                temperResult=SpUtil.getInstance().getInt("temper",0)
                                val tt=spliteString(temperResult.toString())
                                if(temperResult==0){
                                    mVB.tvTt.text="℃"
                                }else{
                                    mVB.tvTt.text="$tt℃"
                                }
                                mVB.tvTt.textColor= ContextCompat.getColor(requireContext(),R.color.color_blue_bg2)
                                mVB.tvTtStatus.text=tempHeight3
                                mVB.tvTtStatus.textColor=ContextCompat.getColor(requireContext(),R.color.color_blue_bg2)
                                mVB.tvTtStatus.background=ContextCompat.getDrawable(requireContext(),
                                    R.drawable.shap_blue_stroke_rectangle)
                            }else{
                                // A real reading is saved as "temper", so the fallback above and
                                // later launches can show it, and then it is displayed.
                                temperResult=(value as Int)
                                SpUtil.getInstance().putInt("temper",temperResult)
                                setTempStatus(value)
                            }
                            // Each reading is also kept locally. The DAO is asked for a row
                            // matching this device and the current time in epoch seconds; if it
                            // finds one, that row's value is replaced, otherwise a new row is
                            // built.
                            val dateFormat = "yyyy-MM-dd HH:mm:ss"
                            val simpleDateFormat =  SimpleDateFormat(dateFormat)
                            val date = Date()
                            val checkTime = simpleDateFormat.format(date)
                            val table =mCheckTermperDao.findByDevidAndTime(mDeviceId,date.time/1000)
                            if (table!=null){
                                table.value=temperResult
                                mCheckTermperDao.update(table)
                            }else{
                                val checkTemperTable = CheckTemperTable()
                                checkTemperTable.devId=mDeviceId
                                checkTemperTable.dpId= DPEnum.BODY_TEMPERATURE.dpId.toInt()
                                checkTemperTable.value=temperResult
                                checkTemperTable.timeStr=checkTime
                                checkTemperTable.timeStamp=date.time/1000
                                // Only positive readings are inserted, so a fallback of 0 never
                                // adds a row.
                                if (temperResult>0){
                                    mCheckTermperDao.insert(checkTemperTable)
                                }
                            }
                        }else if (map?.containsKey(DPEnum.BODY_TEMP_RESULT.dpId)!!){
                            // A result key with a null value returns without changing the dialog.
                            val temp = map[DPEnum.BODY_TEMP_RESULT.dpId]?:return@runOnUiThread
                            //设备手动测体返回码
                            LogUtil.e(temp.toString())
                            // The string "0" closes the dialog as done; any other code is cast to
                            // String, parsed and handed to the dialog's failure display.
                            activity?.runOnUiThread {
                                if(temp=="0"){
                                    //成功
                                    mCheckDialog?.isCheckFinish()
                                }else{
                                    //失败
                                    mCheckDialog?.isCheckFail((temp as String).toInt())
                                }
                            }
                        }

                    }
                }
                // The remaining listener callbacks only log their arguments and leave the display
                // unchanged.
                override fun onRemoved(devId: String) {
                    LogUtil.e(devId)
                }

                override fun onStatusChanged(devId: String, online: Boolean) {
                    LogUtil.e(online)
                }

                override fun onNetworkStatusChanged(devId: String, status: Boolean) {
                    LogUtil.e(status)
                }

                override fun onDevInfoUpdate(devId: String) {
                }

            })
    }

    /**
     * Two passes update the display. The first sets the number text: -1 gives "--℃" and hides the
     * status label, 0 gives a bare "℃", and anything else goes through spliteString. The second
     * picks colour and label from the first range that contains the value. For example, 365 is
     * normal in blue, 380 is a low fever in yellow and 400 is a moderate fever in red. Values
     * under 350 or over 420, including -1 and 0, get the white out-of-range style.
     */
    fun setTempStatus(value:Int){
        temperResult=value
        val tt=spliteString(value.toString())
        when(value){
            -1->{
                mVB.tvTt.text="--℃"
                mVB.tvTtStatus.visibility=View.GONE
            }
            0->{
                mVB.tvTt.text="℃"
            }
            else->{
                mVB.tvTt.text="$tt℃"
            }
        }
        when{
            // The ranges are inclusive and share end points, so 375 takes the first branch
            // (normal) and 385 takes the second; when uses the first branch that matches.
            value in 350..375->{
                //低于37.5 正常
                mVB.tvTt.textColor= ContextCompat.getColor(requireContext(),R.color.color_blue_bg2)
                mVB.tvTtStatus.text=tempNormal
                mVB.tvTtStatus.textColor=ContextCompat.getColor(requireContext(),R.color.color_blue_bg2)
                mVB.tvTtStatus.background=ContextCompat.getDrawable(requireContext(),R.drawable.shap_blue_stroke_rectangle)
            }
            value in 375..385->{
                //低烧
                mVB.tvTt.textColor= ContextCompat.getColor(requireContext(),R.color.color_yellow_bg8)
                mVB.tvTtStatus.text=tempHeight1
                mVB.tvTtStatus.textColor=ContextCompat.getColor(requireContext(),R.color.color_yellow_bg8)
                mVB.tvTtStatus.background=ContextCompat.getDrawable(requireContext(),R.drawable.shap_yellow_stroke_rectangle)
            }
            value in 385..420->{
                //中烧
                mVB.tvTt.textColor= ContextCompat.getColor(requireContext(),R.color.color_red_bg)
                mVB.tvTtStatus.text=tempHeight2
                mVB.tvTtStatus.textColor=ContextCompat.getColor(requireContext(),R.color.color_red_bg)
                mVB.tvTtStatus.background=ContextCompat.getDrawable(requireContext(),R.drawable.shap_yellow2_stroke_rectangle)
            }
            else->{
                //超出范围
                mVB.tvTt.textColor= ContextCompat.getColor(requireContext(),R.color.white)
                mVB.tvTtStatus.text=tempHeight3
                mVB.tvTtStatus.textColor=ContextCompat.getColor(requireContext(),R.color.white)
                mVB.tvTtStatus.background=ContextCompat.getDrawable(requireContext(),
                    R.drawable.shap_white_stroke_rectangle)
            }
        }

    }
    /**
     * Asks the cloud operation log for the temperature data point over a window ending now. It
     * requests offset 0, limit 1 and descending order, which asks for the newest entry only.
     */
    private fun queryTempInfo(){
        val map=HashMap<String,Any?>()
        map["devId"]= mDeviceId.toString()
        map["dpIds"]= DPEnum.BODY_TEMPERATURE.dpId
        map["offset"]=0
        map["limit"]= 1
        map["startTime"]= DateUtils.getBeforeDayMillis(7)
        map["endTime"]=Date().time
        map["sortType"]="DESC"

        TuyaHomeSdk.getRequestInstance().requestWithApiName("tuya.m.smart.operate.all.log","1.0",map
            ,String::class.java,object : ITuyaDataCallback<String> {
                override fun onSuccess(result: String?) {
                    LogUtil.e(result)
                    activity?.runOnUiThread {
                        if (activity!=null&&activity!!.isDestroyed){
                            return@runOnUiThread
                        }
                        if (activity!=null&&activity!!.isFinishing){
                            return@runOnUiThread
                        }
                        // Gson returns null for a null body, so a missing response or a missing
                        // dps list leaves the display as it was.
                        val response=Gson().fromJson<HistroyDevinfoResponse>(result,HistroyDevinfoResponse::class.java)
                        val responseList=response?.dps
                        if(responseList!=null)
                        for (table in responseList){
                            // Entries without a value are skipped. Each remaining value is stored
                            // and displayed in turn, so if several entries come back, the last one
                            // is what stays on screen.
                            val value=table.value?:continue
                            val valueInt=value.toInt()
                            SpUtil.getInstance().putInt("temper",valueInt)
                            setTempStatus(valueInt)
                        }
                    }
                }

                // Failures are only logged; the display keeps "--℃" or the offline text.
                override fun onError(errorCode: String, errorMessage: String) {
                    LogUtil.e("$errorCode $errorMessage")
                }

            }
        )
    }

    /**
     * Recounting on every resume means that files added while another screen was open show up when
     * the user returns.
     */
    override fun onResume() {
        super.onResume()
        getPictureAndVideoCount()
    }

    /**
     * Destroying the listened device stops dp callbacks from writing into views that no longer
     * exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mListenDevice?.onDestroy()
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when(v?.id){
            R.id.iv_back->{
                requireActivity().finish()
            }
            R.id.cl_current_temp->{//历史测体
                val intent = Intent(requireContext(),
                    TemperatureCheckActivity::class.java)
                // The current reading is passed on, -1 if none has arrived yet.
                intent.putExtra("CHECK_TT",temperResult)
                intent.putExtra("IS_ONLINE",mIsOnline)
                startActivity(intent)
            }
            R.id.view2->{//精彩瞬间
                // allMomentCount comes from the last getPictureAndVideoCount run; with no local
                // photos or clips, a toast is shown instead.
                if (allMomentCount>0){
                    val intent= Intent(requireContext(),
                        MarMomentActivity::class.java)
                    intent.putExtra("DEVICE_ID",mDeviceId)
                    startActivity(intent)
                }else{
                    ToastUtil.showToast(noGoodTime)
                }

            }
            R.id.cl_video_back->{
                //回看视频
                startActivity(Intent(requireContext(),
                    CameraPlaybackActivity::class.java))
            }
            R.id.btn_yun_debug->{
                val intent = Intent(requireContext(), CloudToolHomeActivity::class.java)
                // The stored home id is passed on, or -1 if none was saved.
                val localHomeId = SpUtil.getInstance().getLong("HOME_ID", -1L)
                intent.putExtra("extra_current_home_id", localHomeId)
                startActivity(intent)
            }
            R.id.btn_check->{//测体
                // Sends true to the manual-check data point. The measured value and result code
                // come back later through the listener in listenDPUpdate, which updates
                // mCheckDialog.
                publishDps(DPEnum.MANUAL_BODY_TEMP.dpId,true,object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        // Only error code "11005" switches the reading area to the offline text;
                        // every other error just shows the SDK's message.
                        if (code=="11005"){
                            ToastUtil.showToast(getString(R.string.device_offline))
                            mVB.tvTtStatus.visibility=View.GONE
                            mVB.tvTt.text=getString(R.string.device_offline1)
                        }else{
                            ToastUtil.showToast(error)
                        }
                    }

                    // The status label is made visible again because a previous -1 state or
                    // offline error may have hidden it.
                    override fun onSuccess() {
                        mVB.tvTtStatus.visibility=View.VISIBLE
                        activity?.runOnUiThread {
                            mCheckDialog?.show()
                            mCheckDialog?.isChecking()
                        }
                    }

                })
            }
            R.id.iv_message->{
                // The message centre gets the device id stored in preferences (default "1"), not
                // mDeviceId.
                val localDeviceId = SpUtil.getInstance().getString("DEVICE_ID", "1")
                val intent = Intent(requireContext(), MessageMainActivity::class.java)
                intent.putExtra("srcId", localDeviceId)
                intent.putExtra("isHome", false)
                startActivity(intent)
            }
        }
    }
    /**
     * Counts media in the external files folder "cheego/<device id>" and creates the folder if it
     * is missing. A file counts for today when its name starts with today's yyyy-MM-dd string. The
     * first pass counts photos and clips for the moments labels. The second counts files whose
     * names contain "videoback.mp4" for the recording label. Because such a file also contains
     * ".mp4", it is counted in both passes.
     */
    fun getPictureAndVideoCount(){
        val path=MyApplication.context?.getExternalFilesDir("cheego")?.path+ File.separator+mDeviceId
        val file= File(path)
        if(!file.exists()){
            file.mkdirs()
        }
        val dateFormat = "yyyy-MM-dd"
        val simpleDateFormat =  SimpleDateFormat(dateFormat)
        val currentDay = simpleDateFormat.format(Date())
        var currentDayCount=0
        allMomentCount=0
        file.listFiles()?.let {
            for(fileItem in it){
                val name=fileItem.name
                // Files only: photos (.jpg, but not a clip's "videoback" thumbnail nor a
                // "home-cover") and clips (.mp4), which the moments screen lists in its video tab.
                if (fileItem.isFile && (name.contains(".jpg") && !name.contains("videoback") && !name.contains("home-cover") || name.contains(".mp4"))){
                    if(name.startsWith(currentDay)){
                        currentDayCount++
                    }
                    allMomentCount++
                }
            }
        }
        // Shows the total and today's count from the first pass before the counters are reused for
        // the second.
        mVB.tvMoment.text="$goodTime：$allMomentCount"
        mVB.tvTodayRecordPhoto.text="$todayRecord：$currentDayCount"//当天照片数量
        // Reset so that the second pass counts today's recordings from zero.
        currentDayCount=0
        allVideoCount=0
        file.listFiles()?.let {
            for(fileItem in it){
                // allVideoCount gets the total, but only today's recording count is shown on
                // screen.
                if (fileItem.isFile&&fileItem.name.contains("videoback.mp4")){
                    if(fileItem.name.startsWith(currentDay)){
                        currentDayCount++
                    }
                    allVideoCount++
                }
            }
        }

        mVB.tvTodayRecord.text="${todayRecord}：$currentDayCount"

    }
    /**
     * Wraps one data point in a JSON object such as {"<dpId>": true} and publishes it through a
     * device handle that is created once from mDeviceId; the outcome goes to the caller's
     * callback.
     */
    private fun publishDps(dpsId:String, value: Any?, callback: IResultCallback) {
        if (mTuyaDevice == null) {
            mTuyaDevice = TuyaHomeSdk.newDeviceInstance(mDeviceId)
        }
        val jsonObject =JSONObject()
        jsonObject[dpsId] = value
        val dps = jsonObject.toString()
        mTuyaDevice?.publishDps(dps, callback)
    }

    /**
     * Reads the temperature from the SDK's cached device state rather than from a live update.
     * Values above 370 get the out-of-range label with a red border, so 372 is flagged and 365 is
     * normal. A normal reading also shows a toast when isActive is true, and a missing one shows
     * "0℃". The reading is then saved under a per-minute yyyy-MM-dd-HH-mm key with a millisecond
     * timestamp, unlike the listener, which keys rows by device and epoch seconds.
     */
    private fun checkTT(isActive:Boolean){
        activity?.runOnUiThread {
            val tt=queryValueByDPID(DPEnum.BODY_TEMPERATURE.dpId)
            var ttSt=""
            if(tt!=null){
                ttSt=spliteString(tt.toString())
                LogUtil.e("检测体温:$tt")
                mVB.tvTt.text="${spliteString(tt.toString())}℃"
                if((tt as Int)>370){//超过37度 不正常
                    mVB.tvTtStatus.text=tempHeight3
                    mVB.tvTtStatus.background=ContextCompat.getDrawable(requireContext(),
                        R.drawable.shap_red_stroke_rectangle)
                }else{
                    mVB.tvTtStatus.text=tempNormal
                    mVB.tvTtStatus.background=ContextCompat.getDrawable(requireContext(),
                        R.drawable.shap_blue_stroke_rectangle)
                    if (isActive){
                        ToastUtil.showToast(getTempOver)
                    }
                }
            }else{
                mVB.tvTt.text="0℃"
                mVB.tvTtStatus.text=tempHeight3
                mVB.tvTtStatus.background=ContextCompat.getDrawable(requireContext(),R.drawable.shap_red_stroke_rectangle)
            }
            val dateFormat = "yyyy-MM-dd-HH-mm"
            val simpleDateFormat =  SimpleDateFormat(dateFormat)
            val date = Date()
            val checkTime = simpleDateFormat.format(date)
            val table =mCheckTermperDao.findByCheckTime(checkTime)
            if (table!=null){
                table.value= ttSt.toInt()
                table.timeStamp=date.time
                mCheckTermperDao.update(table)
            }else{
                val checkTemperTable = CheckTemperTable()
                checkTemperTable.value=ttSt.toInt()
                checkTemperTable.timeStr=checkTime
                checkTemperTable.timeStamp=date.time
                if (ttSt.toInt()>0){
                    mCheckTermperDao.insert(checkTemperTable)
                }

            }
        }


    }





    /**
     * Looks up the device in the SDK's local data cache and returns null when there is no bean or
     * no dps map, so callers treat both as "no value".
     */
    private fun queryValueByDPID(dpid: String): Any? {
        val homeBean =TuyaHomeSdk.getDataInstance().getDeviceBean(mDeviceId)?:return null
        val dps=homeBean.dps
        return if (dps!=null){
            dps[dpid]
        }else{
            null
        }
    }

    /**
     * Puts a decimal point before the last character, turning tenths into degrees: "365" becomes
     * "36.5", "0" becomes ".0" and "-1" becomes "-.1". The input needs at least one character.
     */
    fun spliteString(str:String):String{
        val p1=str.substring(0,str.length-1)
        val p2=str.substring(str.length-1,str.length)
        return "$p1.$p2"
    }

    /**
     * Gets the alarm message classes, keeps the first one as the filter for queryInfoByDay, and
     * starts the seven-day walk at index 0.
     */
    private fun queryCameraMessageClassify(devId: String) {
        //查询流媒体消息分类
        mTyCameraMessage?.queryAlarmDetectionClassify(devId,
            object :ITuyaResultCallback<List<CameraMessageClassifyBean>>{
                override fun onSuccess(result: List<CameraMessageClassifyBean>) {
                    selectClassify=result[0]
                    val date7= get7Day()
                    queryInfoByDay(date7,0)

                }

                override fun onError(errorCode: String, errorMessage: String) {
                    LogUtil.e(errorMessage)
                }
            })
    }
    /**
     * Returns seven yyyy-MM-dd strings from today back to six days ago.
     */
    @Throws(Exception::class)
    fun get7Day(): List<String> {
        val date7day=ArrayList<String>()
        val dateFormat = "yyyy-MM-dd"
        val simpleDateFormat =  SimpleDateFormat(dateFormat)
        val calendar = Calendar.getInstance()
        for (i in 0..6){
            // The calendar is reset to now on each pass, so the i days are subtracted from today
            // rather than added up across passes.
            calendar.setTime(Date())
            calendar.add(Calendar.DAY_OF_MONTH, -i)
            val datetoday = calendar.time
            val dateString= simpleDateFormat.format(datetoday)
            date7day.add(dateString)
        }
        return date7day
    }
    /**
     * Walks dateList one page of 30 messages at a time. A non-empty page adds to offset and
     * photoCount and asks for the same day again, while an empty page resets offset and moves to
     * the next day. When the index passes the last day, the total is shown. For example, a day
     * with 45 messages takes pages of 30 and 15 before an empty page moves on.
     */
    private fun queryInfoByDay(dateList:List<String>,index:Int){
        if (index>=dateList.size){
            offset=0
            mVB.tvMoment.text="$goodTime：$photoCount"
            return
        }
        // Without the message API or a chosen class the walk stops here, and the moments label is
        // not updated.
        if(mTyCameraMessage!=null&&selectClassify!=null){
            val dateArray= dateList[index].split("-")
            // Splits the date string into year, month and day to build that day's start and end
            // bounds; the end is one less than DateUtils.getTodayEnd returns.
            val date = DateUtils.getCurrentTime(dateArray[0].toInt(), dateArray[1].toInt(), dateArray[2].toInt())
            val startTime = DateUtils.getTodayStart(date) //获取Calendar 的某天的开始时间戳
            val endTime = DateUtils.getTodayEnd(date)-1
            mTyCameraMessage?.getAlarmDetectionMessageList(mDeviceId,startTime,endTime,selectClassify!!.msgCode,offset,30,
                object : ITuyaResultCallback<List<CameraMessageBean>> {
                    override fun onSuccess(result: List<CameraMessageBean>?) {
                        activity?.runOnUiThread {
                            if (!result.isNullOrEmpty()){
                                offset+=result.size
                                photoCount+=result.size
                                val dateFormat = "yyyy-MM-dd"
                                val simpleDateFormat =  SimpleDateFormat(dateFormat)
                                // While the walk is on today, offset equals today's running
                                // message count, so it is shown on the today label.
                                if(dateList[index]==simpleDateFormat.format(Date())){
                                    mVB.tvTodayRecordPhoto.text="$todayRecord：$offset"
                                }
                                queryInfoByDay(dateList,index)
                            }else{
                                offset=0
                                queryInfoByDay(dateList,index+1)
                            }
                        }

                    }

                    // An error shows a toast and ends the walk, so the moments total is not
                    // written.
                    override fun onError(errorCode: String, errorMessage: String) {
                        ToastUtil.showToast("$errorMessage")
                    }
                })
        }

    }


    /**
     * Does nothing for an offline device. Otherwise it builds the P2P object for mDeviceId and,
     * unless a connection is already in progress, connects and then asks for today's recordings; a
     * failed connect leaves the labels unchanged.
     */
    private fun initCamera() {
        if (!mIsOnline) return
        val mCameraInstance = TuyaIPCSdk.getCameraInstance()
        if (mCameraInstance != null) {
            mCameraP2P =mCameraInstance.createCameraP2P(mDeviceId)
        }
        if (!mCameraP2P.isConnecting) {
            mCameraP2P.connect(mDeviceId,object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    queryByDay()
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    activity?.runOnUiThread {
                    }
                }
            })//connect result
        }
    }
    private fun queryByDay() {
        val dateFormat = "yyyy-MM-dd"
        val simpleDateFormat =  SimpleDateFormat(dateFormat)
        // Today's date is split into year, month and day because the P2P query takes them as
        // separate integers.
        val date=simpleDateFormat.format(Date())
        val dateArray=date.split("-")

        mCameraP2P.queryRecordTimeSliceByDay(
            dateArray[0].toInt(),
            dateArray[1].toInt(),
            dateArray[2].toInt(), object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    activity?.runOnUiThread {
                        // The callback data is JSON parsed into RecordInfoBean, and its count
                        // replaces today's recording label.
                        val recordBean=JSON.parseObject(data, RecordInfoBean::class.java)
                        mVB.tvTodayRecord.text="${todayRecord}：${recordBean.count}"

                    }
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    activity?.runOnUiThread {
                        ToastUtil.showToast(searchFail)
                    }

                }
            })
    }
}
