/*
 * A device tools screen that shows a grid of tool entries and turns each tap into a device action
 * through the Tuya SDK. The presenter supplies the entries to getAllToolsSuccess, and
 * onItemClickListener maps the tapped position to an action. The actions open other activities,
 * publish an SD format data point, reset the device, or remove or unshare it. SD format progress
 * comes back through a device listener kept in sdFormatDevice, which is released in onDestroy.
 * Every SDK call targets mDevId, which is read from SpUtil when the fragment is constructed, so
 * the device must be chosen before this screen is built.
 */
package com.qualevan.cca3.android.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.fastjson.JSONObject
import com.easy.daily.base.BaseMvpFragment
import com.easy.daily.contract.ToolsContract
import com.easy.daily.presenter.ToolsPresenter
import com.qualevan.cca3.android.MyApplication
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.database.dao.DeviceInfoTableDao
import com.qualevan.cca3.android.databinding.FragmentToolsBinding
import com.qualevan.cca3.android.dialog.CommonRemindDialog
import com.qualevan.cca3.android.dialog.DeviceNoUpdateDialog
import com.qualevan.cca3.android.dialog.DeviceUpdateingDialog
import com.qualevan.cca3.android.dialog.SuccessDialog
import com.qualevan.cca3.android.enumClass.DPEnum
import com.qualevan.cca3.android.home.addDevice.AdapterNetworkOneActivity
import com.qualevan.cca3.android.home.addDevice.DeviceInstallOneActivity
import com.qualevan.cca3.android.message.MessageMainActivity
import com.qualevan.cca3.android.tool.DescReaderActivity
import com.qualevan.cca3.android.tool.InstallTutorialActivity
import com.qualevan.cca3.android.tool.ToolsAdapter
import com.qualevan.cca3.android.tool.ToolsItem
import com.qualevan.cca3.android.tool.aboutEquipment.AboutEquipmentActivity
import com.qualevan.cca3.android.tool.deviceUpdate.DeviceUpdateActivity
import com.qualevan.cca3.android.tool.equipmentSharing.EquipmentSharingActivity
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.android.device.bean.UpgradeInfoBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDevice
import com.tuya.smart.sdk.api.ITuyaOta
import java.io.File

/**
 * Fills the role of the tools contract's view for ToolsPresenter, and also takes item clicks from
 * the adapter's view holders.
 */
class DeviceToolsFragment : BaseMvpFragment<FragmentToolsBinding, ToolsContract.View, ToolsPresenter>(),
    ToolsContract.View, CommonViewHolder.onItemCommonClickListener {

    /**
     * The same list instance is handed to ToolsAdapter, so clearing it and refilling it in place
     * plus notifyDataSetChanged is enough to refresh the grid.
     */
    private val mDataList: MutableList<ToolsItem> by lazy { mutableListOf<ToolsItem>() }
    private var mAdapter: ToolsAdapter? = null
    /**
     * Read once when the fragment is built; unBindDevice and onBtnClick read DEVICE_ID again, but
     * every SDK instance here uses this stored value.
     */
    val mDevId = SpUtil.getInstance().get("DEVICE_ID")
    private var update_success: String = ""
    private var deviceNoUpdateDialog: DeviceNoUpdateDialog? = null
    /**
     * The string is resolved here because the fragment is already attached in onCreate, and the
     * OTA instance is created for mDevId before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        update_success = getString(R.string.update_success)
        initOta()
    }

    override fun createPresenter(): ToolsPresenter {
        return ToolsPresenter(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter answers through getAllToolsSuccess, which builds or refreshes the grid.
        mP?.getAllTools()

        mVB.layoutTitle.tvTitle.text = getString(R.string.tools)
        // The fragment itself is the click listener; the ids of these two views are the cases
        // handled in onBtnClick.
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.layoutTitle.ivMessage.setOnClickListener(this)
        deviceNoUpdateDialog = DeviceNoUpdateDialog(requireContext())
    }

    /**
     * The first result creates the adapter and a 3-column vertical staggered grid. Later results
     * keep that adapter and only notify it, because it already holds mDataList.
     */
    override fun getAllToolsSuccess(toolsList: MutableList<ToolsItem>) {
        mDataList.clear()
        mDataList.addAll(toolsList)
        if (mAdapter == null) {
            mAdapter = ToolsAdapter(this, mDataList, this)
            val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            mVB.toosRecyclerView.layoutManager = layoutManager
            mVB.toosRecyclerView.adapter = mAdapter
        } else {
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Positions depend on the IS_SHARE flag: a shared device handles only 0 to 3, while an owned
     * device handles 0 to 9. Any other position matches no branch and does nothing, for example
     * position 5 on a shared device.
     */
    override fun onItemClickListener(position: Int) {
        if (SpUtil.getInstance().getBoolean("IS_SHARE", false)){
            // 是被共享的设备，工具不一样
            when (position) {
                0 -> {
                    startActivity(Intent(context, AboutEquipmentActivity::class.java))
                }

                1 -> {
                    val toDescIntent = Intent(context, DescReaderActivity::class.java)
                    toDescIntent.putExtra("title", getString(R.string.tools_menu2))
                    toDescIntent.putExtra("PDF_FILE_NAME", getString(R.string.desc_read_pdf))
                    startActivity(toDescIntent)
                }

                2 -> {
                    startActivity(Intent(context, InstallTutorialActivity::class.java))
                }

                3 -> {
                    // 安装教程
                    startActivity(Intent(context, DeviceInstallOneActivity::class.java))
                }
            }
        }else {
            // 自己的设备
            when (position) {
                0 -> {
                    startActivity(Intent(context, AboutEquipmentActivity::class.java))
                }

                1 -> {
                    val toDescIntent = Intent(context, DescReaderActivity::class.java)
                    toDescIntent.putExtra("title", getString(R.string.tools_menu2))
                    toDescIntent.putExtra("PDF_FILE_NAME", getString(R.string.desc_read_pdf))
                    startActivity(toDescIntent)
                }

                2 -> {
                    // 设备共享
                    if (SpUtil.getInstance().getBoolean("IS_SHARE", false)){
                        ToastUtil.showToast(getString(R.string.no_monitoring_permissions))
                    }else {
                        startActivity(Intent(context, EquipmentSharingActivity::class.java))
                    }
                }

                3 -> {
                    // 扫描连接其他wifi
                    startActivity(Intent(context, AdapterNetworkOneActivity::class.java))
                }

                4 -> {
                    // 是否更新
                    checkOTAInfo()
                }

                5 -> {
                    // sd卡格式化
                    sdFormat()
                }

                6 -> {
                    // 安装教程
                    startActivity(Intent(context, InstallTutorialActivity::class.java))
                }

                7 -> {
                    // 安装教程
                    startActivity(Intent(context, DeviceInstallOneActivity::class.java))
                }

                8 -> {
                    // 解绑设备
                    unBindDevice()
                }

                9 -> {
                    // 恢复出厂设置
                    resetOption()
                }
            }
        }
    }

    /**
     * SD卡格式化
     */
    private fun sdFormat() {
        // The dialog only collects confirmation. The format itself is a data point write, and its
        // progress arrives later through a device listener.
        val title = getString(R.string.dialog_sdformat_title)
        val rightTip = getString(R.string.sure)
        val leftTip = getString(R.string.the_cancel)
        val remindDialog = CommonRemindDialog(requireContext())
        remindDialog.setTitle(title)
        remindDialog.setContent("")
        remindDialog.setOptionText(leftTip)
        remindDialog.setCloseText(rightTip)
        // The format runs in the listener registered with setCancelClickListener, and that dialog
        // is dismissed before anything is sent.
        remindDialog.setCancelClickListener { dialog, _ ->
            dialog.dismiss()
            // The payload is a one-entry map from the SD format data point id to true, serialized
            // by fastjson into a JSON object string for publishDps.
            val map = HashMap<Any, Any>()
            map[DPEnum.SD_FORMAT.dpId] = true
            val data = JSONObject.toJSONString(map)
            if (data != null) {
                TuyaHomeSdk.newDeviceInstance(mDevId)?.publishDps(data, object : IResultCallback {
                    override fun onSuccess() {
                        // The progress dialog comes from DeviceUpdateingDialog.getInstance and is
                        // shown only if it is not already showing, so a repeated success does not
                        // show it twice.
                        sdFormatDialog = DeviceUpdateingDialog.getInstance(
                            requireContext(),
                            getString(R.string.dialog_sdformat_bottom_tip)
                        )
                        if (!sdFormatDialog?.isShowing!!) {
                            sdFormatDialog?.show()
                        }
                        // Format progress is reported through data point updates, so a device
                        // listener is registered only after the start command is accepted. The
                        // one of an earlier format is released first, and the last in onDestroy.
                        sdFormatDevice?.onDestroy()
                        sdFormatDevice = TuyaHomeSdk.newDeviceInstance(mDevId)
                        sdFormatDevice?.registerDevListener(object : IDevListener {
                                // Each data point update is parsed into a map, and only updates
                                // that carry the SD format state key are acted on.
                                override fun onDpUpdate(devId: String?, dpStr: String?) {
                                    val dpMap =
                                        JSONObject.parseObject(
                                            dpStr,
                                            MutableMap::class.java
                                        ) as MutableMap<Any, Any>
                                    if (dpMap.contains(DPEnum.SD_FORMAT_STATE.dpId)) {
                                        // The state value is converted through its string form to
                                        // an Int. For example, 42 sets the bar to 42, and exactly
                                        // 100 closes the progress dialog and shows the completion
                                        // dialog.
                                        val processValue =
                                            dpMap.getValue(DPEnum.SD_FORMAT_STATE.dpId)
                                                .toString().toInt()
                                        sdFormatDialog?.setProcessBarValue(processValue)
                                        if (processValue == 100) {
                                            sdFormatDialog?.dismiss()
                                            var successDialog = SuccessDialog.showDialog(
                                                context,
                                                context?.getString(R.string.dialog_sdformat_complete)
                                            )
                                            // The success dialog closes itself after 2 * 1000L =
                                            // 2000 ms, posted on the thread that created this
                                            // Handler.
                                            Handler().postDelayed(Runnable { successDialog.dismiss() }, 2 * 1000L)
                                        }
                                    }
                                }

                                // Only data point updates drive the format progress; removal,
                                // status, network and info callbacks do nothing here.
                                override fun onRemoved(devId: String?) {
                                }

                                override fun onStatusChanged(devId: String?, online: Boolean) {
                                }

                                override fun onNetworkStatusChanged(devId: String?, status: Boolean) {
                                }

                                override fun onDevInfoUpdate(devId: String?) {
                                }
                            })
                    }

                    override fun onError(code: String?, error: String?) {
                        // A rejected format command shows a failure toast, and no dialog or
                        // listener is created.
                        ToastUtil.showToast(getString(R.string.operation_failed))
                    }
                })
            }
        }
        remindDialog.show()
    }

    /**
     * 恢复出厂设置
     */
    private fun resetOption() {
        // Uses the same dialog pattern as sdFormat, but sets no title and puts the question in the
        // content text.
        val title = getString(R.string.dialog_re_set_title)
        val rightTip = getString(R.string.dialog_yes_sure)
        val leftTip = getString(R.string.dialog_no_cancle)
        val remindDialog = CommonRemindDialog(requireContext())
        remindDialog.setContent(title)
        remindDialog.setOptionText(leftTip)
        remindDialog.setCloseText(rightTip)
        // The factory reset is sent only after the dialog is dismissed. An error leaves the screen
        // unchanged and says so.
        remindDialog.setCancelClickListener { dialog, _ ->
            dialog.dismiss()
            TuyaHomeSdk.newDeviceInstance(mDevId)
                .resetFactory(object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        ToastUtil.showToast(getString(R.string.operation_failed))
                    }

                    override fun onSuccess() {
                        ToastUtil.showToast(getString(R.string.msg_reset_factory_succ))
                        // activity is nullable here, so if the fragment is already detached when
                        // the callback arrives, nothing is finished.
                        activity?.finish()
                    }
                })
        }
        remindDialog.show()
    }


    /**
     * Builds an ACTION_VIEW intent for a local file, using a file Uri and the application/pdf MIME
     * type, and adds FLAG_ACTIVITY_NEW_TASK so it can be started from a non-activity context.
     */
    fun getPdfFileIntent(path: String?): Intent? {
        val intent = Intent("android.intent.action.VIEW")
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val data: Uri = Uri.fromFile(File(path))
        intent.setDataAndType(data, "application/pdf")
        return intent
    }


    /**
     * 解绑设备
     */
    private fun unBindDevice() {
        // All strings are resolved up front with requireContext, so the SDK callbacks only use
        // captured values and do not need the context later.
        val deviceId = SpUtil.getInstance().getString("DEVICE_ID", "")
        val title = requireContext().getString(R.string.dialog_remove_title)
        val remove_des = requireContext().getString(R.string.dialog_remove_des)
        val remove_sure = requireContext().getString(R.string.dialog_remove_sure)
        val remove_cancle = requireContext().getString(R.string.dialog_cancle)
        val msg_delete_success = requireContext().getString(R.string.msg_delete_success)
        val msg_delete_fail = requireContext().getString(R.string.msg_delete_fail)
        val unBandDialog = CommonRemindDialog(requireContext())
        unBandDialog.setTitle(title)
        unBandDialog.setContent(remove_des)
        unBandDialog.setOptionText(remove_cancle)
        unBandDialog.setCloseText(remove_sure)
        unBandDialog.setCancelClickListener { dialog, _ ->
            dialog.dismiss()
            // A device received by share is removed from this account's received shares. An owned
            // device is removed from the account through its device instance.
            if (SpUtil.getInstance()
                    .getBoolean("IS_SHARE", false)
            ) {
                TuyaHomeSdk.getDeviceShareInstance()
                    .removeReceivedDevShare(deviceId, object : IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            ToastUtil.showToast(msg_delete_fail)
                        }

                        override fun onSuccess() {
                            // Local cleanup runs only after the server-side removal succeeds, so a
                            // failed removal keeps the database row and files.
                            removeDevInfo()
                            ToastUtil.showToast(msg_delete_success)
                            activity?.finish()
                        }
                    })
            } else {
                TuyaHomeSdk.newDeviceInstance(mDevId)
                    .removeDevice(object : IResultCallback {
                        override fun onError(code: String, error: String) {
                            ToastUtil.showToast(msg_delete_fail)
                        }

                        override fun onSuccess() {
                            removeDevInfo()
                            ToastUtil.showToast(msg_delete_success)
                            activity?.finish()
                        }
                    })
            }
        }
        unBandDialog.show()
    }

    /**
     * Deletes the local database row for mDevId first, and then the device's folder under external
     * storage.
     */
    private fun removeDevInfo() {
        DeviceInfoTableDao().deleteByDevId(mDevId)
        deleteFile()
    }

    private fun deleteFile() {
        val app = MyApplication.context
        val externalFilesDir = app?.getExternalFilesDir("cheego")
        // The folder is the app's external files directory "cheego" plus the device id, for
        // example <externalFiles>/cheego/<mDevId>.
        val path = "" + externalFilesDir?.path + File.separator + mDevId
        deleteFile(File(path))
    }

    /**
     * Deletes recursively, children first. A missing path returns false, and a plain file returns
     * the result of its own delete. The results of the child deletes are ignored, so the final
     * delete of the directory reports failure if anything inside remained.
     */
    fun deleteFile(dirFile: File): Boolean {
        if (!dirFile.exists()) {
            return false
        }

        if (dirFile.isFile) {
            return dirFile.delete()
        } else {
            for (file in dirFile.listFiles()) {
                deleteFile(file)
            }
        }

        return dirFile.delete()
    }

    /**
     * A long press on a tool entry has no action.
     */
    override fun onItemLongClickListener(position: Int) {
    }

    /**
     * Back closes the host activity. The message icon opens MessageMainActivity for the stored
     * device id with isHome false, and the id falls back to "1" when none is stored.
     */
    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when (v?.id) {
            R.id.iv_back -> {
                requireActivity().finish()
            }

            R.id.iv_message -> {
                val devId = SpUtil.getInstance().getString("DEVICE_ID", "1")
                val intent = Intent(requireContext(), MessageMainActivity::class.java).apply {
                    putExtra("srcId", devId)
                    putExtra("isHome", false)
                }
                startActivity(intent)
            }
        }
    }

    private var iTuyaOta: ITuyaOta? = null
    private fun initOta() {
        // Created during onCreate for the device id read at construction.
        iTuyaOta = TuyaHomeSdk.newOTAInstance(mDevId)
    }

    /**
     * Set only when a format command succeeds, and read by the progress listener to update or
     * dismiss the bar.
     */
    internal var sdFormatDialog: DeviceUpdateingDialog? = null
    /**
     * Holds the device instance that owns the format progress listener, so that instance can be
     * released before a new format starts and when the fragment is destroyed.
     */
    private var sdFormatDevice: ITuyaDevice? = null

    override fun onDestroy() {
        super.onDestroy()
        // Releases the format listener's device instance, if a format was started.
        sdFormatDevice?.onDestroy()
    }

    /**
     * The update check happens in DeviceUpdateActivity; this only starts that activity.
     */
    private fun checkOTAInfo() {
        startActivity(Intent(context, DeviceUpdateActivity::class.java))
    }

    /**
     * 判断升级信息中是否有硬件更新
     */
    private fun hasHardwareUpdate(list: List<UpgradeInfoBean>?): Boolean {
        // True only when the list is non-null, not empty, and its first entry has upgradeStatus
        // equal to 1; later entries are not looked at.
        return list != null && list.size != 0 && list[0].upgradeStatus == 1
    }
}
