/*
 * Lists TimePieceBean items with the offline device row layout. Binding only attaches the click
 * listener and never reads the item, so each row shows just what the layout itself contains.
 */
package com.qualevan.cca3.android.adapter

import android.content.Context

import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonRecycleAdapter
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.bean.TimePieceBean

class OfflineDeviceAdapter(
    var context: Context,
    dataList: List<TimePieceBean>,
    var onclick: CommonViewHolder.onItemCommonClickListener
) :
    CommonRecycleAdapter<TimePieceBean>(context, dataList, R.layout.layout_offline_device_item) {


    override fun bindData(holder: CommonViewHolder?, data: TimePieceBean?, position: Int) {
        holder?.setCommonClickListener(onclick)
    }
}
