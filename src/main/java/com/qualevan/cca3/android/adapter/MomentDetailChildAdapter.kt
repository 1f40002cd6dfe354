/*
 * Binds each picture path as a thumbnail in a horizontal strip, with a play overlay in video mode.
 * A tap opens ShowPictureActivity with the path for photos. For videos, it opens
 * ShareVideoActivity for a result, sending a video path derived from the thumbnail path along with
 * the thumbnail itself.
 */
package com.qualevan.cca3.android.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonRecycleAdapter
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.home.ShareVideoActivity
import com.qualevan.cca3.android.upRecord.ShowPictureActivity

/**
 * 宝宝时刻adapter
 * @package com.qualevan.cca3.android.adapter
 */
class MomentDetailChildAdapter(var context: Context, dataList: MutableList<String>, var isPhoto: Boolean, var listener: CommonViewHolder.onItemCommonClickListener)
    : CommonRecycleAdapter<String>(context, dataList, R.layout.layout_moment_detail_child_item) {

    override fun bindData(holder: CommonViewHolder?, data: String?, position: Int) {
        holder?.setCommonClickListener(listener)
        // Glide loads the path string directly into the thumbnail view.
        val imageView = holder?.getView(R.id.iv_baby_day) as ImageView?
        if (imageView != null) {
            Glide.with(context).load(data).centerCrop().into(imageView)
        }
        val ivPlay = holder?.getView(R.id.iv_play) as ImageView?
        if (isPhoto) {
            // The overlay is set on every bind, so recycled views never keep a stale play icon.
            ivPlay?.visibility = View.GONE
        } else {
            ivPlay?.visibility = View.VISIBLE
        }

        holder?.itemView?.setOnClickListener {
            // isPhoto is read when the tap happens, not when the row is bound.
            if (isPhoto) {
                val intent = Intent(context, ShowPictureActivity::class.java)
                intent.putExtra("SHOW_PICTURE_PATH", data)
                context.startActivity(intent)
            } else {
                // The result comes back to the Activity with request code 100, so the context must
                // be an Activity.
                val intent = Intent(context, ShareVideoActivity::class.java)
                // The video path comes from the thumbnail path, for example "clip.jpg" becomes
                // "clip.mp4". Only the extension, after the last dot, is replaced.
                intent.putExtra("SHARE_VIDEO_INFO", data?.replaceAfterLast(".", "mp4"))
                // The original thumbnail path is sent alongside the derived video path.
                intent.putExtra("THUMB_PATH", data)
                (context as Activity).startActivityForResult(intent, 100)
            }
        }
    }
}
