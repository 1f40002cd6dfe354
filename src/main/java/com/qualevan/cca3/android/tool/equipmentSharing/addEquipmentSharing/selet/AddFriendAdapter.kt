/*
 * Binds SelectedFriendItem rows into add_friend_layout for a list hosted in a fragment. Each bind
 * sets the row's name, loads its image from the item's URL and picks the selected or unselected
 * icon. Row clicks go to the listener passed to the constructor.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonRecycleAdapter
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.message.MyImageView

class AddFriendAdapter(fragment: Fragment, dataList: MutableList<SelectedFriendItem>, onclick: CommonViewHolder.onItemCommonClickListener) : CommonRecycleAdapter<SelectedFriendItem>(fragment.requireContext(), dataList,R.layout.add_friend_layout){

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
        val selectedView:ImageView? = holder?.getView(R.id.seledted_image) as ImageView?

        nameView?.text = data?.name
        imageView?.setImageURL(data?.image)
        // A null item shows the unselected icon, and its name and image receive null.
        if(data != null && data.selected)
            selectedView?.setImageResource(R.mipmap.ic_frient_selected)
        else
            selectedView?.setImageResource(R.mipmap.ic_frient_unselected)

    }


}
