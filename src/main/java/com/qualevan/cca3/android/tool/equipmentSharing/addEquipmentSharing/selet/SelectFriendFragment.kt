/*
 * Shows the home members loaded by the presenter as a single-choice list under a title with their
 * count. Each resume asks the presenter to reload, and its getFriendListSuccess callback refills
 * the list and redraws it. Tapping a row saves that member's account and name in SpUtil and moves
 * the selection mark to that row.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.easy.daily.base.BaseMvpFragment
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.databinding.FragmentSelectFriendBinding
import com.qualevan.cca3.android.utils.SpUtil
import java.net.HttpURLConnection
import java.net.URL

/**
 * @Des 选择分享联系人
 */
class SelectFriendFragment : BaseMvpFragment<FragmentSelectFriendBinding, SelectFriendContract.View, SelectFriendPresenter>(),
    SelectFriendContract.View,CommonViewHolder.onItemCommonClickListener {

    private var mAdapter: SelectFriendAdapter? = null
    /**
     * Created once and never reassigned; the adapter is handed this same instance, so updates
     * refill it in place.
     */
    private val mDataList: MutableList<SelectedFriendItem> by lazy {
        ArrayList()
    }
    private var friendTitle = ""

    override fun onResume() {
        super.onResume()
        mP?.getFriendList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here because onCreate runs before onActivityCreated and the first onResume, which
        // both build the count text from it.
        friendTitle = getString(R.string.friend_list)
    }

    override fun createPresenter(): SelectFriendPresenter {
        return SelectFriendPresenter(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mAdapter = SelectFriendAdapter(this, mDataList,this)
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mVB.seletFriendRecyclerView.layoutManager = layoutManager
        mVB.seletFriendRecyclerView.adapter = mAdapter
        // The list loads on every resume (a friend added meanwhile shows), so the count is set
        // here from whatever the list holds, e.g. the title followed by "(3)" for three members.
        mVB.friendNum.text =friendTitle+"("+mDataList.size+")"
    }
    /**
     * 获取好友列表
     */
    override fun getFriendListSuccess(dataList: MutableList<SelectedFriendItem>) {
        // Items from the presenter arrive unselected, so any earlier selection mark is cleared on
        // each reload, while the values already saved in SpUtil stay.
        mDataList.clear()
        mDataList.addAll(dataList)
        mVB.friendNum.text =friendTitle+"("+mDataList.size+")"
        mAdapter?.notifyDataSetChanged()
    }

    override fun onItemClickListener(position: Int) {

        val friend=mDataList[position]
        // Saved before the selected check, so tapping the already selected row rewrites the same
        // values and then returns without a redraw.
        SpUtil.getInstance().putString("SHARED_FRIEND_ACCOUNT",friend.account)
        SpUtil.getInstance().putString("SHARED_FRIEND_NAME",friend.name)

        if (friend.selected){
            return
        }

        // Clears every mark and sets only the tapped one, e.g. with row 1 marked, tapping row 2
        // leaves just row 2 marked.
        for ((i, item)in mDataList.withIndex()){
            item.selected =false
            if (i==position){
                item.selected =true
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun onItemLongClickListener(position: Int) {

    }

    /**
     * Fetches an image by GET; only a 200 response body is decoded into a bitmap, and any other
     * status gives null.
     */
    private fun getBitmap(path: String): Bitmap? {

        val url = URL(path)
        val conn = url.openConnection() as HttpURLConnection
        conn.requestMethod = "GET"
        conn.connectTimeout = 10000 //设置超时时间为10秒
        if (conn.responseCode == 200) {
            // 获取返回的数据，就是bitmap的二进制数据
            val inputStream = conn.inputStream
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
            return bitmap

        }
        return null
    }

}
