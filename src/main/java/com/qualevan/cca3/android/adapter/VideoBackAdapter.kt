/*
 * Shows recorded videos grouped by day. Each row shows the day as month/day, a divider except on
 * the last row, and a nested horizontal list of that day's files built with VideoDayAdapter.
 * Clicking a file opens ShareVideoActivity for a result, so the context must be an Activity.
 */
package com.qualevan.cca3.android.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonRecycleAdapter
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.bean.VideoBackDayBean
import com.qualevan.cca3.android.home.ShareVideoActivity
import com.qualevan.cca3.android.upRecord.VideoBacklActivity

class VideoBackAdapter(
    var context: Context,
    dataList: List<VideoBackDayBean>
) : CommonRecycleAdapter<VideoBackDayBean>(context, dataList, R.layout.layout_video_back_item) {

    override fun bindData(holder: CommonViewHolder?, data: VideoBackDayBean?, position: Int) {
        val rvVideoBackDay = holder?.getView(R.id.rv_video_back_day) as RecyclerView?
        val line1 = holder?.getView<View>(R.id.line1)
        // Only parts 1 and 2 are used, so a year-month-day string shows as month/day.
        var dayList = data?.day?.split("-")
        if (dayList != null){
            holder?.setText(R.id.tv_time, "${dayList[1]}/${dayList[2]}")
        }
        // The last row hides line1: with 3 days, positions 0 and 1 show it and position 2 hides
        // it.
        if (position+1 >= dataList.size){
            line1?.visibility = View.GONE
        }else{
            line1?.visibility = View.VISIBLE
        }
        // A fresh nested adapter and layout manager are built on each bind for a day with a
        // childList, so the nested list matches this row.
        data?.childList?.let { childList ->
            val videoDayAdapter = VideoDayAdapter(context, childList, object : CommonViewHolder.onItemCommonClickListener{
                override fun onItemClickListener(position: Int) {
                    // This position is the nested list's index, not the outer row position it
                    // shadows.
                    val fileName = childList[position]
                    val intent = Intent(context, ShareVideoActivity::class.java)
                    // Casting context requires it to be an Activity. The result comes back with
                    // request code REQUEST_VIDEO_BACK_CODE.
                    intent.putExtra("SHARE_VIDEO_INFO", fileName)
                    (context as Activity).startActivityForResult(intent, VideoBacklActivity.REQUEST_VIDEO_BACK_CODE)
                }

                override fun onItemLongClickListener(position: Int) {

                }

            })
            rvVideoBackDay?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvVideoBackDay?.adapter = videoDayAdapter
        }
    }
}
