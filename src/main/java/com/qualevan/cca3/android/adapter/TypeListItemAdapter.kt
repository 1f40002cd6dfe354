/*
 * Uses the same row layout as TypeBeanListItemAdapter, but for FeedbackTypeRespBean, writing each
 * item's type field into tv_type. The caller's listener handles clicks and can map a position back
 * to the list it passed in.
 */
package com.qualevan.cca3.android.adapter

import android.content.Context

import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonRecycleAdapter
import com.qualevan.cca3.android.base.CommonViewHolder
import com.tuya.smart.sdk.bean.feedback.FeedbackTypeRespBean

class TypeListItemAdapter(
    var context: Context,
    dataList: List<FeedbackTypeRespBean>,
    var listener: CommonViewHolder.onItemCommonClickListener
) :
    CommonRecycleAdapter<FeedbackTypeRespBean>(context, dataList, R.layout.layout_type_item) {


    override fun bindData(holder: CommonViewHolder?, data: FeedbackTypeRespBean?, position: Int) {
        holder?.setCommonClickListener(listener)
        holder?.setText(R.id.tv_type, data?.type)
    }
}
