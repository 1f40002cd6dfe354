/*
 * Lists feedback types from the Tuya SDK's FeedbackTypeBean, writing each item's title into
 * tv_type and attaching the caller's click listener. It uses the same layout_type_item row as
 * TypeListItemAdapter.
 */
package com.qualevan.cca3.android.adapter

import android.content.Context

import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonRecycleAdapter
import com.qualevan.cca3.android.base.CommonViewHolder
import com.tuya.smart.sdk.bean.feedback.FeedbackTypeBean

class TypeBeanListItemAdapter(
    var context: Context,
    dataList: List<FeedbackTypeBean>,
    var listener: CommonViewHolder.onItemCommonClickListener
) :
    CommonRecycleAdapter<FeedbackTypeBean>(context, dataList, R.layout.layout_type_item) {

    override fun bindData(holder: CommonViewHolder?, data: FeedbackTypeBean?, position: Int) {
        holder?.setCommonClickListener(listener)
        holder?.setText(R.id.tv_type, data?.title)
    }
}
