/*
 * Shows one day's pictures grouped into time slots. The day arrives as a MomentDayBean in the
 * "PIC_LIST" extra and the "IS_PHOTO" flag goes to the adapter. The header shows the day, the
 * localized weekday and a text that differs when the day is today. Each picture name is split on
 * '-', and its first five fields form a slot key. Every distinct key becomes a MomentDetailBean
 * holding all picture paths whose names start with that key.
 */
package com.qualevan.cca3.android.upRecord

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.adapter.MomentDayDetailAdapter
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.bean.MomentDayBean
import com.qualevan.cca3.android.bean.MomentDetailBean
import com.qualevan.cca3.android.databinding.ActivityMarMomentDetailBinding
import java.text.SimpleDateFormat
import java.util.Date

class MarMomentDetailActivity : BaseActivity<ActivityMarMomentDetailBinding>() {

    private var mDayBean: MomentDayBean? = null
    /**
     * monthDay must use this same yyyy-MM-dd form, or the today comparison below never matches.
     */
    private val monthSdf = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Computed once when the activity is created, so a screen left open past midnight keeps the
     * earlier date.
     */
    private val today = monthSdf.format(Date())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mVB.run {
            layoutTitle.ivBack.setOnClickListener(this@MarMomentDetailActivity)
            layoutTitle.tvTitle.text = getString(R.string.good_time)
        }
        intent.getSerializableExtra("PIC_LIST")?.let { mDayBean = it as MomentDayBean }
        val isHavePic = intent.getBooleanExtra("IS_PHOTO", false)
        mVB.run {
            tvDay.text = mDayBean?.day + getString(R.string.day)
            // The !! throws if no bean was passed or its week is null.
            tvWeek.text = getWeek(mDayBean?.week!!)
            if (today == mDayBean?.monthDay)
                tvDesc.text = getString(R.string.baby_pic_1)
            else
                tvDesc.text = getString(R.string.baby_pic_2)
        }
        val timeList = mutableListOf<String>()
        mDayBean?.picList?.forEach{
            // Pictures without a name are skipped; a name with fewer than five '-' fields makes
            // arr[4] throw.
            val arr = it.picName?.split("-") ?: return@forEach
            // For a name "a-b-c-10-05-x" the key is "a-b-c-10-05".
            val time = arr[0] + "-" + arr[1] + "-" + arr[2] + "-" + arr[3] + "-" + arr[4]
            // The contains check removes duplicates and keeps first-seen order, so slots follow
            // the order of picList.
            if (!timeList.contains(time)){
                timeList.add(time)
            }
        }

        val detailList = mutableListOf<MomentDetailBean>()
        timeList.forEach { time ->
            val arr = time.split("-")
            val bean = MomentDetailBean()
            // Fields 3 and 4 of the key are joined with a colon; key "a-b-c-10-05" shows "10:05".
            bean.time = arr[3] + ":" + arr[4]
            val picList = mutableListOf<String>()
            mDayBean?.picList?.run {
                forEach {
                    // Matching is by name prefix, and pictures with no path are left out of the
                    // slot.
                    if (it.picName?.startsWith(time) == true){
                        it.picPath?.let { path -> picList.add(path) }
                    }
                }
            }
            bean.picList = picList
            detailList.add(bean)
        }
        val detailAdapter = MomentDayDetailAdapter(this, detailList, isHavePic)
        mVB.rvDetailList.layoutManager = LinearLayoutManager(this,
            RecyclerView.VERTICAL, false)
        mVB.rvDetailList.adapter = detailAdapter
    }
    /**
     * Maps a single Chinese weekday character to a localized name; any unmatched value, including
     * "日", yields Sunday.
     */
    fun getWeek(str: String): String {
        return when(str){
            "一" -> getString(R.string.app_monday)
            "二" -> getString(R.string.app_tuesday)
            "三" -> getString(R.string.app_wednesday)
            "四" -> getString(R.string.app_thursday)
            "五" -> getString(R.string.app_friday)
            "六" -> getString(R.string.app_saturday)
            else -> getString(R.string.app_sunday)
        }
    }
    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when(v?.id){
            R.id.iv_back -> {
                finish()
            }
            else -> {

            }
        }
    }

    /**
     * A RESULT_OK from request REQUEST_SHOW_VIDEO_CODE is passed back to this screen's caller, and
     * the screen closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
           when(requestCode){
               MarMomentActivity.REQUEST_SHOW_VIDEO_CODE -> {
                   setResult(Activity.RESULT_OK)
                   finish()
               }
               else -> {
               }
           }
        }
    }
}
