/*
 * Shows the friend list in a vertical RecyclerView and lets exactly one friend be selected. The
 * presenter delivers friends through getFriendListSuccess, which refills mDataList in place. The
 * adapter holds that same list, so a refresh only needs notifyDataSetChanged. A click stores the
 * friend's memberId and name in SpUtil under SHARED_FRIEND_ID and SHARED_FRIEND_NAME, for whatever
 * reads those keys later.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet.addFriend

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.easy.daily.base.BaseMvpFragment
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.databinding.FragmentAddFriendBinding
import com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet.AddFriendAdapter
import com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet.AddFriendContract
import com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet.AddFriendPresenter
import com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet.SelectedFriendItem
import com.qualevan.cca3.android.utils.SpUtil

class AddFriendFragment : BaseMvpFragment<FragmentAddFriendBinding, AddFriendContract.View,
        AddFriendPresenter>(), AddFriendContract.View, CommonViewHolder.onItemCommonClickListener{

    /**
     * This one instance is handed to the adapter, so it must be changed in place, never
     * reassigned.
     */
    private val mDataList: MutableList<SelectedFriendItem> by lazy { mutableListOf() }
    private var mAdapter: AddFriendAdapter? = null
    override fun createPresenter(): AddFriendPresenter {
        return AddFriendPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If data arrives before this point, it only fills mDataList, and the null-safe notify
        // skips the adapter.
        mAdapter = AddFriendAdapter(this, mDataList, this@AddFriendFragment)
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mVB.seletFriendRecyclerView.layoutManager = layoutManager
        mVB.seletFriendRecyclerView.adapter = mAdapter
    }

    override fun getFriendListSuccess(dataList: MutableList<SelectedFriendItem>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        mAdapter?.notifyDataSetChanged()
    }

    override fun onItemClickListener(position: Int) {
        val friendItem = mDataList[position]
        // These keys are written before the selected check, so clicking the already selected
        // friend rewrites the same values.
        SpUtil.getInstance().putLong("SHARED_FRIEND_ID", friendItem.memberId)
        SpUtil.getInstance().putString("SHARED_FRIEND_NAME", friendItem.name)
        if (friendItem.selected){//已经选择
            return
        }else{//没选择状态  点击选中

            // Every flag is cleared and only the clicked one is set; with three items, clicking
            // position 1 gives [false, true, false].
            for (i in 0 until  mDataList.size){
                mDataList[i].selected = false
                if (i == position){
                    mDataList[i].selected = true
                }
            }
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onItemLongClickListener(position: Int) {

    }
}
