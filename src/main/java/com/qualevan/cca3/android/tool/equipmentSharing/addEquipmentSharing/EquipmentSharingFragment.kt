/*
 * Lists the users a device is shared with, and leads to the add and finish steps of sharing.
 * onActivityCreated asks the presenter for data, and the result comes back through
 * getEquipmentsSuccess, which fills mDataList and toggles between the list and the empty layout.
 * The add button opens SelectFriendActivity. Tapping a row writes the current device name and that
 * user's id and name into SpUtil, then opens ShareEndActivity, so those keys must be written
 * before it starts.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.easy.daily.base.BaseMvpFragment
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.databinding.FragmentEquipmentSharingBinding
import com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.add.EquipmentSharingAdapter
import com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.add.EquipmentSharingContract
import com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.add.EquipmentSharingPresenter
import com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.end.ShareEndActivity
import com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet.SelectFriendActivity
import com.qualevan.cca3.android.utils.SpUtil
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean

class EquipmentSharingFragment :
    BaseMvpFragment<FragmentEquipmentSharingBinding, EquipmentSharingContract.View, EquipmentSharingPresenter>(),
    EquipmentSharingContract.View,
    CommonViewHolder.onItemCommonClickListener {

    private var mAdapter: EquipmentSharingAdapter? = null
    /**
     * One list instance for the fragment's lifetime: it is what the adapter displays, so updates
     * must clear and refill it in place rather than replace it.
     */
    private val mDataList: MutableList<SharedUserInfoBean> by lazy {
        mutableListOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(): EquipmentSharingPresenter {
        return EquipmentSharingPresenter(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The add button is routed to this fragment's onClick; the fetch starts once the activity
        // exists and reports back asynchronously through getEquipmentsSuccess.
        mVB.btnAdd.setOnClickListener(this)
        mP?.getEquipments()
    }

    override fun getEquipmentsSuccess(dataList: List<SharedUserInfoBean>) {
        // An empty result hides the list and shows the empty layout without clearing mDataList or
        // touching the adapter.
        if (dataList.size > 0) {
            mDataList.clear()
            mDataList.addAll(dataList)
            if (mVB.equipmentShareRecycleview.adapter == null) {
                // The adapter is built once per view, on its first non-empty result, and shows
                // mDataList; later results only call notifyDataSetChanged.
                mAdapter = EquipmentSharingAdapter(this, mDataList, this)
                val layoutManager =
                    LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false)
                mVB.equipmentShareRecycleview.layoutManager = layoutManager
                mVB.equipmentShareRecycleview.adapter = mAdapter
            } else {
                mAdapter?.notifyDataSetChanged()
            }
            mVB.equipmentShareRecycleview.visibility = View.VISIBLE
            mVB.nullDataLayout.visibility = View.GONE


        } else {
            mVB.equipmentShareRecycleview.visibility = View.GONE
            mVB.nullDataLayout.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.btn_add -> {
                startActivity(Intent(this.requireContext(), SelectFriendActivity::class.java))
            }
        }
    }

    override fun onItemClickListener(position: Int) {
        // The device name is copied from the DEVICE_NAME key rather than taken from the row;
        // position indexes mDataList, the same list the adapter draws, so rows and entries line
        // up.
        SpUtil.getInstance().putString("SHARED_DEVICE_NAME", SpUtil.getInstance().get("DEVICE_NAME"))
        SpUtil.getInstance().putLong("SHARED_FRIEND_ID", mDataList[position].getMemeberId())
        SpUtil.getInstance().putString("SHARED_FRIEND_NAME", mDataList[position].getUserName())
        startActivity(Intent(this.requireContext(), ShareEndActivity::class.java))
    }

    /**
     * Long presses are accepted but have no effect.
     */
    override fun onItemLongClickListener(position: Int) {
    }
}
