/*
 * Lets the user pick which device to share. onActivityCreated asks the presenter for the home's
 * devices; getEquipmentsSuccess copies them into mDataList and either builds the adapter and
 * layout manager or refreshes them. Tapping a device stores its id and name in SpUtil and opens
 * SelectFriendActivity.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.add

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.easy.daily.base.BaseMvpFragment
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.databinding.FragmentAddEquipmentSharingBinding
import com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet.SelectFriendActivity
import com.qualevan.cca3.android.utils.SpUtil
import com.tuya.smart.sdk.bean.DeviceBean

class AddEquipmentSharingFragment :
    BaseMvpFragment<FragmentAddEquipmentSharingBinding, AddEquipmentSharingContract.View, AddEquipmentSharingPresenter>(),
    AddEquipmentSharingContract.View,
    CommonViewHolder.onItemCommonClickListener {
    private var mAdapter: AddEquipmentSharingAdapter? = null
    /**
     * Copy of the last result, used to resolve a tapped position to a device.
     */
    private val mDataList: MutableList<DeviceBean> by lazy {
        mutableListOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(): AddEquipmentSharingPresenter {
        return AddEquipmentSharingPresenter(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Results arrive asynchronously through getEquipmentsSuccess; on failure the presenter
        // calls nothing here.
        mP?.getEquipments()
    }

    override fun getEquipmentsSuccess(dataList: MutableList<DeviceBean>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        if (mAdapter == null) {
            // The adapter receives the list passed in, which is the presenter's mDeviceList; the
            // presenter refills that same list in place, so notifyDataSetChanged on later results
            // shows the new devices.
            mAdapter = AddEquipmentSharingAdapter(this, dataList, this)
            val layoutManager =
                LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false)
            mVB.addEquipmentSharingRecyclerView.layoutManager = layoutManager
            mVB.addEquipmentSharingRecyclerView.adapter = mAdapter
        } else {
            mAdapter?.notifyDataSetChanged()
        }

    }

    override fun onItemClickListener(position: Int) {
        val deviceBean = mDataList[position]
        // These two keys are written before SelectFriendActivity starts.
        SpUtil.getInstance().putString("SHARED_DEVICE_ID", deviceBean.devId)
        SpUtil.getInstance().putString("SHARED_DEVICE_NAME", deviceBean.name)
        startActivity(Intent(this.requireContext(), SelectFriendActivity::class.java))
    }

    override fun onItemLongClickListener(position: Int) {
    }
}
