/*
 * Binds one detail row as a timeline entry: a time label, a connector line hidden on the last row,
 * and a nested horizontal RecyclerView of that entry's pictures, built with
 * MomentDetailChildAdapter. isPhoto is passed down to the child, which uses it to choose between
 * opening a picture viewer and opening a video share screen. showPicture is a separate helper that
 * loads a camera message's attachment into a DecryptImageView. When the attachment has an "@", it
 * splits off a key after the last one; bindData does not call it.
 */
package com.qualevan.cca3.android.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonRecycleAdapter
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.bean.MomentDetailBean
import com.qualevan.cca3.android.utils.LogUtil
import com.tuya.drawee.view.DecryptImageView
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageBean

/**
 * 宝宝时刻adapter
 * @package com.qualevan.cca3.android.adapter
 */
class MomentDayDetailAdapter(var context: Context,
                             dataList: MutableList<MomentDetailBean>,
                             var isPhoto: Boolean)
    : CommonRecycleAdapter<MomentDetailBean>(context, dataList, R.layout.layout_moment_detail_item) {

    override fun bindData(holder: CommonViewHolder?, data: MomentDetailBean?, position: Int) {
        holder?.setText(R.id.tv_time, data?.time)

        val line1 = holder?.getView<View>(R.id.line1)
        // Only the final position hides the line, so the timeline ends at the last entry. With 4
        // items, position 3 hides it. INVISIBLE keeps the line's space so rows stay aligned.
        if (position == dataList.size - 1) {
            line1?.visibility = View.INVISIBLE
        } else {
            line1?.visibility = View.VISIBLE
        }

        val rvPicList = holder?.getView(R.id.rv_pic_list) as RecyclerView?
        data?.picList?.let {
            // A new child adapter is made on each bind; with no picList a reused view drops its
            // previous one. The click callbacks are empty because the child handles taps through
            // its own itemView listener.
            val adapter = MomentDetailChildAdapter(context, it, isPhoto, object : CommonViewHolder.onItemCommonClickListener {
                override fun onItemClickListener(position: Int) {
                }

                override fun onItemLongClickListener(position: Int) {
                }
            })
            // A fresh horizontal, non-reversed layout manager is set on each bind, together with
            // the new child adapter.
            rvPicList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvPicList?.adapter = adapter
        } ?: run { rvPicList?.adapter = null }
    }

    fun showPicture(cameraMessageBean: CameraMessageBean, mSnapshot: DecryptImageView) {
        val attachPic = cameraMessageBean.attachPics
        LogUtil.e("attachPics:" + attachPic)
        // With null attachPics nothing happens, and the view keeps whatever it showed before.
        if (attachPic != null) {
            if (attachPic.contains("@")) {
                // lastIndexOf keeps an earlier "@" inside the address. "a@b@k" gives the address
                // "a@b" and the key "k".
                val index = attachPic.lastIndexOf("@")
                // Any exception here is only printed, and the view keeps its previous image.
                try {
                    // toByteArray encodes the key text as UTF-8.
                    val key = attachPic.substring(index + 1)
                    // 设置网络图片地址及解密因子
                    mSnapshot.setImageURI(attachPic.substring(0, index), key.toByteArray())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                // 设置网络图片地址
                var uri: Uri? = null
                // If parsing throws, uri stays null and the controller below is still built and
                // set.
                try {
                    uri = Uri.parse(attachPic)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val controller = Fresco.newDraweeControllerBuilder().setUri(uri).build()
                mSnapshot.setController(controller)
            }
        }
    }
}
