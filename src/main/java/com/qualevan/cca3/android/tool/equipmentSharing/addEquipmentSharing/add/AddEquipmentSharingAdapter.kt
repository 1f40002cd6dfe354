/*
 * Binds each DeviceBean to add_equipment_sharing_item_layout, putting the device name in the
 * add_title text view and loading iconUrl into the add_image MyImageView.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.add

import android.widget.TextView

import androidx.fragment.app.Fragment

import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonRecycleAdapter
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.message.MyImageView
import com.tuya.smart.sdk.bean.DeviceBean

class AddEquipmentSharingAdapter(
    var fragment: Fragment,
    dataList: MutableList<DeviceBean>,
    var onclick: CommonViewHolder.onItemCommonClickListener
) :
    CommonRecycleAdapter<DeviceBean>(
        fragment.requireContext(),
        dataList,
        R.layout.add_equipment_sharing_item_layout
    ) {
    override fun bindData(holder: CommonViewHolder?, data: DeviceBean?, position: Int) {
        // The host's listener is reattached on every bind, so recycled holders keep reporting
        // clicks to it.
        holder?.setCommonClickListener(this.onclick)
        // Nullable casts mean a null holder, a null bean, or an absent view leaves that field
        // unset instead of failing.
        val titleView = holder?.getView(R.id.add_title) as TextView?
        val imageView = holder?.getView(R.id.add_image) as MyImageView?
        titleView?.text = data?.name
        imageView?.setImageURL(data?.iconUrl)
    }
}
