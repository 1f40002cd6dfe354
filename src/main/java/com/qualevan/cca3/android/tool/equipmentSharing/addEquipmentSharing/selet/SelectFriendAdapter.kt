/*
 * Binds SelectedFriendItem rows into select_friend_item_layout for a fragment's list. Each bind
 * sets the row's name and its selected or unselected icon and routes clicks to the constructor's
 * listener. Unlike AddFriendAdapter, it binds no image.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonRecycleAdapter
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.message.MyImageView

class SelectFriendAdapter(fragment: Fragment, dataList: MutableList<SelectedFriendItem>, onclick: CommonViewHolder.onItemCommonClickListener) : CommonRecycleAdapter<SelectedFriendItem>(fragment.requireContext(), dataList,R.layout.select_friend_item_layout){

    var fragment: Fragment
    var onclick: CommonViewHolder.onItemCommonClickListener
    init {
        this.fragment = fragment
        this.onclick = onclick
    }

    override fun bindData(holder: CommonViewHolder?, data: SelectedFriendItem?, position: Int) {
        holder?.setCommonClickListener(onclick)
        val imageView:MyImageView? = holder?.getView(R.id.add_image) as MyImageView?
        val nameView:TextView? = holder?.getView(R.id.add_title) as TextView?
        nameView?.text = data?.name
        val selectedView:ImageView? = holder?.getView(R.id.seledted_image) as ImageView?
        if(data != null && data.selected)
            selectedView?.setImageResource(R.mipmap.ic_frient_selected)
        else
            selectedView?.setImageResource(R.mipmap.ic_frient_unselected)
    }


}
