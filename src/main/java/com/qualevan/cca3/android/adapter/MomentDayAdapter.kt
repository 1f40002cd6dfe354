/*
 * Binds one day of moments into a list row: a month/day label, the weekday name, an item count, a
 * description line that differs for today, and up to three preview thumbnails loaded with Glide.
 * Each bind first hides all three card frames and play icons, then shows only as many as the day's
 * picList holds, capped at three. Play icons appear only when isPhoto is false. Tapping the row
 * opens the detail screen for a result, and getWeek turns the stored weekday character into a
 * localized name.
 */
package com.qualevan.cca3.android.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonRecycleAdapter
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.bean.MomentDayBean
import com.qualevan.cca3.android.upRecord.MarMomentActivity
import com.qualevan.cca3.android.upRecord.MarMomentDetailActivity
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 宝宝时刻adapter
 * @package com.qualevan.cca3.android.adapter
 */
class MomentDayAdapter(
    var context: Context,
    dataList: MutableList<MomentDayBean>,
    var isPhoto: Boolean,
    var onclick: CommonViewHolder.onItemCommonClickListener
) : CommonRecycleAdapter<MomentDayBean>(context, dataList, R.layout.layout_mar_moment_item) {

    /**
     * today is formatted once, when the adapter is built, so a list kept open past midnight still
     * compares against the earlier day.
     */
    private val monthSdf = SimpleDateFormat("yyyy-MM-dd")
    private val today = monthSdf.format(Date())

    override fun bindData(holder: CommonViewHolder?, data: MomentDayBean?, position: Int) {
        holder?.setCommonClickListener(onclick)
        // The label is built from the bean's own fields, so month 5 and day 3 give "5/3" with no
        // zero padding.
        holder?.setText(R.id.tv_day, "${data?.month}/${data?.day}")
        holder?.setText(R.id.tv_weekday, getWeek(data?.week as String))
        if (isPhoto) {
            // The count fills the %s placeholder with picList's size as text; when picList is
            // null, the inserted text is "null".
            holder?.setText(R.id.tv_count, String.format(context.getString(R.string.total_s_photo), data?.picList?.size.toString()))
        } else {
            holder?.setText(R.id.tv_count, String.format(context.getString(R.string.total_s_photo), data?.picList?.size.toString()))
        }

        // This is a plain string match, so monthDay must use the same zero-padded year-month-day
        // form as monthSdf for the today text to appear.
        if (today == data?.monthDay) {
            holder?.setText(R.id.tv_desc, context.getString(R.string.baby_pic_1))
        } else {
            holder?.setText(R.id.tv_desc, context.getString(R.string.baby_pic_2))
        }

        // Views are looked up again on each bind. Because the casts allow null, a missing view
        // only skips that slot.
        val ivBg1 = holder?.getView(R.id.iv_bg1) as ImageView?
        val ivBg2 = holder?.getView(R.id.iv_bg2) as ImageView?
        val ivBg3 = holder?.getView(R.id.iv_bg3) as ImageView?

        val cvBg1 = holder?.getView(R.id.cv_bg1) as CardView?
        cvBg1?.visibility = View.INVISIBLE
        // All frames are hidden before any are shown because holders are recycled. A row that last
        // showed three frames would otherwise keep stale ones when it is rebound to a day with one
        // item.
        val cvBg2 = holder?.getView(R.id.cv_bg2) as CardView?
        cvBg2?.visibility = View.INVISIBLE
        val cvBg3 = holder?.getView(R.id.cv_bg3) as CardView?
        cvBg3?.visibility = View.INVISIBLE

        // Play icons use GONE, not INVISIBLE, so they take no layout space while hidden.
        val ivPlay = holder?.getView(R.id.iv_play) as ImageView?
        val ivPlay2 = holder?.getView(R.id.iv_play2) as ImageView?
        val ivPlay3 = holder?.getView(R.id.iv_play3) as ImageView?
        ivPlay?.visibility = View.GONE
        ivPlay2?.visibility = View.GONE
        ivPlay3?.visibility = View.GONE

        data?.picList?.let {
            // With more than three items, only the first three are previewed. For example, five
            // items fill the slots with items 0, 1 and 2.
            if (it.size > 3) {
                val subList = it.subList(0, 3)
                if (ivBg1 != null) {
                    Glide.with(context).load(subList[0].picPath).centerCrop().into(ivBg1)
                }
                if (ivBg2 != null) {
                    Glide.with(context).load(subList[1].picPath).centerCrop().into(ivBg2)
                }
                if (ivBg3 != null) {
                    Glide.with(context).load(subList[2].picPath).centerCrop().into(ivBg3)
                }
                cvBg1?.visibility = View.VISIBLE
                cvBg2?.visibility = View.VISIBLE
                cvBg3?.visibility = View.VISIBLE
                // Play overlays mark the thumbnails as videos, so they are shown only in video
                // mode.
                if (!isPhoto) {
                    ivPlay?.visibility = View.VISIBLE
                    ivPlay2?.visibility = View.VISIBLE
                    ivPlay3?.visibility = View.VISIBLE
                }
            } else { // 0 , 1, 2, 3
                // With zero to three items, slot n is filled only when size is greater than n. Two
                // items fill the first two slots and leave the third frame hidden, and an empty
                // list leaves all three hidden.
                val subList = it.subList(0, it.size)
                if (it.size > 0) {
                    if (ivBg1 != null) {
                        Glide.with(context).load(subList[0].picPath).centerCrop().into(ivBg1)
                    }
                    cvBg1?.visibility = View.VISIBLE
                    if (!isPhoto) {
                        ivPlay?.visibility = View.VISIBLE
                    }
                }
                if (it.size > 1) {
                    if (ivBg2 != null) {
                        Glide.with(context).load(subList[1].picPath).centerCrop().into(ivBg2)
                    }
                    cvBg2?.visibility = View.VISIBLE
                    if (!isPhoto) {
                        ivPlay2?.visibility = View.VISIBLE
                    }
                }
                if (it.size > 2) {
                    if (ivBg3 != null) {
                        Glide.with(context).load(subList[2].picPath).centerCrop().into(ivBg3)
                    }
                    cvBg3?.visibility = View.VISIBLE
                    if (!isPhoto) {
                        ivPlay3?.visibility = View.VISIBLE
                    }
                }
            }
        }

        // The listener is replaced on every bind and captures this bind's data, so a recycled view
        // never opens the day it showed before.
        holder?.itemView?.setOnClickListener {
            val intent = Intent(context, MarMomentDetailActivity::class.java)
            // The whole day bean is sent under PIC_LIST, so MomentDayBean must be Serializable.
            // The context must be an Activity, because the result comes back to it with request
            // code REQUEST_SHOW_VIDEO_CODE.
            intent.putExtra("PIC_LIST", data as Serializable)
            // IS_PHOTO tells the detail screen whether the day holds photos or videos.
            intent.putExtra("IS_PHOTO", isPhoto)
            (context as Activity).startActivityForResult(intent, MarMomentActivity.REQUEST_SHOW_VIDEO_CODE)
        }
    }

    /**
     * Any string other than the six listed characters, including an empty one, falls through to
     * Sunday.
     */
    fun getWeek(str: String): String {
        return when (str) {
            "一" -> context.getString(R.string.app_monday)
            "二" -> context.getString(R.string.app_tuesday)
            "三" -> context.getString(R.string.app_wednesday)
            "四" -> context.getString(R.string.app_thursday)
            "五" -> context.getString(R.string.app_friday)
            "六" -> context.getString(R.string.app_saturday)
            else -> context.getString(R.string.app_sunday)
        }
    }
}
