/*
 * Binds message rows into a swipe-to-delete list and handles their clicks. Tapping a row starts
 * MessageDetailActivity with the row's fields as extras; tapping the delete button asks the Tuya
 * message service to delete that message and, on success, removes the row on the UI thread. The
 * shared mOpenItems list tracks open swipe layouts so that opening one row closes every other open
 * row first.
 */
package com.qualevan.cca3.android.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonRecycleAdapter
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.android.user.api.IBooleanCallback
import com.tuya.smart.home.sdk.TuyaHomeSdk

class MessageMainAdapter(var mContext: Context?, dataList: List<MessageItem>) :
    CommonRecycleAdapter<MessageItem>(mContext, dataList, R.layout.message_item_layout) {
    override fun bindData(holder: CommonViewHolder?, data: MessageItem?, position: Int) {
        // Views are recycled, so the swipe state is reset on every bind, or a new row could appear
        // already open.
        val layout = holder!!.getView(R.id.message_swipeMenuLayout) as SwipeDeleteLayout
        layout.close(false)
        holder.setText(R.id.message_title, dataList[position].title)
        holder.setText(R.id.message_time, dataList[position].dateime)
        val imageView = holder.getView(R.id.message_im) as MyImageView
        val linearLayout = holder.getView(R.id.item_layout) as LinearLayout
        linearLayout.setOnClickListener {
            val intent = Intent(mContext, MessageDetailActivity::class.java)
            intent.putExtra("message_des", data?.content)
            intent.putExtra("message_pic", data?.attachPics)
            // The cast needs attachVideos to be an ArrayList or null; another List type throws
            // here.
            intent.putExtra("VIDEO_LIST", data?.attachVideos as ArrayList<String>?)
            intent.putExtra("DEVICE_ID", data?.msgSrcId)
            intent.putExtra("VIDEO_BACK_TIME", data?.time)
            mContext?.startActivity(intent)
        }
        // Types 1 to 3 pick a specific icon; 0 and any other value fall back to the general
        // notification icon.
        if (dataList[position].type == 1){
            imageView.setImageResource(R.mipmap.ic_ms_bus)
        }else if(dataList[position].type == 2){
            imageView.setImageResource(R.mipmap.ic_ms_home)
        }else if(dataList[position].type == 3){
            imageView.setImageResource(R.mipmap.ic_ms_alert)
        }else{
            imageView.setImageResource(R.mipmap.ic_ms_noti)
        }
        val btnDelete = holder.getView(R.id.btnDelete) as Button
        btnDelete.setOnClickListener {
            // The position is read at click time, so it still matches after earlier rows were
            // removed; a row already being removed has none.
            val adapterPosition = holder.adapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = dataList[adapterPosition]
            val messageId = item.sid
            // The service takes a list, so the single sid is wrapped in a one-element list.
            val messageIds: MutableList<String> = ArrayList()
            messageIds.add(messageId)
            TuyaHomeSdk.getMessageInstance().deleteMessages(messageIds, object : IBooleanCallback{
                // The callback casts mContext to Activity to reach the UI thread, so the adapter
                // must be built with an Activity context.
                override fun onSuccess() {
                    (mContext as Activity).runOnUiThread {
                        // The row is looked up again: other deletes may have moved or removed it.
                        val index = dataList.indexOf(item)
                        if (index < 0) return@runOnUiThread
                        dataList.removeAt(index)
                        if (mOpenItems.contains(layout)) {
                            mOpenItems.remove(layout)
                        }
                        notifyItemRemoved(index)
                    }
                }

                // On failure the row stays in the list and only the service's error text is shown.
                override fun onError(code: String, error: String) {
                    ToastUtil.showToast(error)
                }
            })
        }
        layout.setOnDragStateChangeListener(object : SwipeDeleteLayout.OnDragStateChangeListener {
            override fun onDragging() {
            }

            // closeAll(layout) closes every other open row and empties the list, then this row is
            // added back, e.g. with A open, B starting to open leaves only B listed.
            override fun onStartOpen(layout: SwipeDeleteLayout) {
                closeAll(layout)
                if (!mOpenItems.contains(layout)) {
                    mOpenItems.add(layout)
                }
            }

            override fun onOpen(layout: SwipeDeleteLayout) {
                closeAll(layout)
                if (!mOpenItems.contains(layout)) {
                    mOpenItems.add(layout)
                }
            }

            // Only the bookkeeping entry is dropped here; the layout has already closed itself.
            override fun onClose(layout: SwipeDeleteLayout) {
                if (mOpenItems.contains(layout)) {
                    mOpenItems.remove(layout)
                }
            }

            override fun onViewReleased(layout: SwipeDeleteLayout) {
            }

        })
    }

    companion object {
        /**
         * Lives in the companion, so every adapter instance shares it; MessageMainActivity empties
         * it when it is destroyed.
         */
        var mOpenItems: MutableList<SwipeDeleteLayout> = ArrayList()
        /**
         * Callable from outside the adapter to close every open row at once, for example before
         * the list changes.
         */
        fun closeAll() {
            for (l in mOpenItems) {
                l.close()
            }
            mOpenItems.clear()
        }

        /**
         * The list is cleared entirely, including the kept layout, so callers must add that layout
         * back themselves, as the drag listener does.
         */
        private fun closeAll(unCloseLayout: SwipeDeleteLayout) {
            for (l in mOpenItems) {
                if (l !== unCloseLayout) {
                    l.close()
                }
            }
            mOpenItems.clear()
        }
    }
}
