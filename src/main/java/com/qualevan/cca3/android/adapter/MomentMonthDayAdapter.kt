/*
 * Shows each MonthDataBean as a day number in a circle. The row whose position equals
 * mSelectPosition gets the highlight, days with hasData get a dot, and edge views show only on the
 * first and last rows. mSelectPosition is never changed here, so a new selection shows only after
 * rows are bound again.
 */
package com.qualevan.cca3.android.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonRecycleAdapter
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.bean.MonthDataBean

class MomentMonthDayAdapter(
    var context: Context,
    dataList: List<MonthDataBean>,
    var onclick: CommonViewHolder.onItemCommonClickListener
) :
    CommonRecycleAdapter<MonthDataBean>(context, dataList, R.layout.layout_month_item) {

    /**
     * -1 matches no position, so no day is highlighted until a caller sets it.
     */
    var mSelectPosition = -1
    override fun bindData(holder: CommonViewHolder?, data: MonthDataBean?, position: Int) {
        holder?.setCommonClickListener(onclick)
        val tvDay = holder?.getView(R.id.tv_day) as TextView?
        tvDay?.text = data?.day.toString()
        // Both branches set colour and background, so a recycled row never keeps a highlight from
        // an earlier position.
        if (mSelectPosition == position){
            tvDay?.setTextColor(Color.WHITE)
            tvDay?.background = ContextCompat.getDrawable(context, R.drawable.shap_yellow_circle3)
        }else{
            tvDay?.setTextColor(ContextCompat.getColor(context, R.color.color_gray_bg12))
            tvDay?.background = ContextCompat.getDrawable(context, R.drawable.shap_gray_circle3)
        }
        val viewPoint = holder?.getView<View>(R.id.view_point)
        // INVISIBLE keeps the dot's space, so rows with and without data keep the same size.
        if (data?.hasData == true){
            viewPoint?.visibility = View.VISIBLE
        }else{
            viewPoint?.visibility =View.INVISIBLE
        }
        val viewLeft = holder?.getView<View>(R.id.view_left)
        val viewRight = holder?.getView<View>(R.id.view_right)
        // With one item, position 0 wins and only the left view shows. With 5 items, row 0 shows
        // left, row 4 shows right, and rows 1 to 3 show neither.
        if (position == 0){
            viewLeft?.visibility = View.VISIBLE
            viewRight?.visibility = View.GONE
        }else if (position == dataList.size - 1){
            viewLeft?.visibility = View.GONE
            viewRight?.visibility = View.VISIBLE
        }else{
            viewLeft?.visibility = View.GONE
            viewRight?.visibility = View.GONE
        }
    }


}
