package com.qualevan.cca3.android.adapter

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonRecycleAdapter
import com.qualevan.cca3.android.base.CommonViewHolder

class VideoDayAdapter(
    var context: Context,
    dataList: List<String>,
    var listener: CommonViewHolder.onItemCommonClickListener
) :
    CommonRecycleAdapter<String>(context, dataList, R.layout.layout_video_back_day_item){
    override fun bindData(holder: CommonViewHolder?, data: String?, position: Int) {
        holder?.setCommonClickListener(listener)
        // The thumbnail path is the text before the last dot plus ".jpg", so "clip.mp4" gives
        // "clip.jpg". A null entry gives "null.jpg".
        val filePath = data?.substringBeforeLast(".")+".jpg"
        val ivBabyDay = holder?.getView(R.id.iv_baby_day) as ImageView?
        ivBabyDay?.let {
            Glide.with(context).load(filePath).centerCrop().into(it)
        }
    }
}
