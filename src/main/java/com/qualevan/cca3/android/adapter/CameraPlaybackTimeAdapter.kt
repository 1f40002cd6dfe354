/*
 * Binds each TimePieceBean into one inflated row binding. The start and length texts are derived
 * from the bean's second counts. Taps are forwarded to the one listener set through setListener.
 */
package com.qualevan.cca3.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualevan.cca3.android.bean.TimePieceBean
import com.qualevan.cca3.android.databinding.ActivityCameraPlaybackTimeTemBinding
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Rows of recorded pieces: start time (HH:mm:ss) and length. The list is kept, not copied; the
 * caller refills it and calls notifyDataSetChanged. A tap reports the row's piece.
 */
class CameraPlaybackTimeAdapter(
    private val context: Context,
    private val list: ArrayList<TimePieceBean>
) : RecyclerView.Adapter<CameraPlaybackTimeAdapter.ViewHolder>() {
    private var listener: OnTimeItemListener? = null
    /**
     * SimpleDateFormat without a time zone uses the device default, so the start seconds show as
     * local clock time.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss")

    interface OnTimeItemListener {
        fun onClick(timePieceBean: TimePieceBean)
    }

    fun setListener(listener: OnTimeItemListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ActivityCameraPlaybackTimeTemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        // A null start counts as 0, and a null end makes the length 0 instead of failing. Example:
        // start 100 and end 225 give 125 seconds.
        val start = bean.startTime ?: 0
        val seconds = (bean.endTime ?: start) - start
        holder.binding.timeStart.text = timeFormat.format(Date(start * 1000L))
        // Minutes are not capped at 59: 125 s shows 02:05 and 3725 s shows 62:05.
        holder.binding.timeDuration.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
        // The listener is read at click time, so one set after binding still gets taps; with none
        // set, a tap does nothing.
        holder.itemView.setOnClickListener { listener?.onClick(bean) }
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(val binding: ActivityCameraPlaybackTimeTemBinding) : RecyclerView.ViewHolder(binding.root)
}
