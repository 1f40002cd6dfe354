/*
 * Binds each SharedUserInfoBean to the same item layout as the device list, showing the user's
 * userName in add_title and loading iconUrl into add_image; the host listener is reattached on
 * every bind.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.add

import android.widget.TextView

import androidx.fragment.app.Fragment

import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonRecycleAdapter
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.message.MyImageView
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean

class EquipmentSharingAdapter(
    var fragment: Fragment,
    dataList: List<SharedUserInfoBean>,
    var onclick: CommonViewHolder.onItemCommonClickListener
) :
    CommonRecycleAdapter<SharedUserInfoBean>(
        fragment.requireContext(),
        dataList as MutableList<SharedUserInfoBean>,
        R.layout.add_equipment_sharing_item_layout
    ) {
    override fun bindData(holder: CommonViewHolder?, data: SharedUserInfoBean?, position: Int) {
        holder?.setCommonClickListener(this.onclick)
        // Nullable casts leave a field unset when the holder, view or bean is null.
        val titleView = holder?.getView(R.id.add_title) as TextView?
        val imageView = holder?.getView(R.id.add_image) as MyImageView?
        titleView?.text = data?.userName
        imageView?.setImageURL(data?.iconUrl)
    }
}
