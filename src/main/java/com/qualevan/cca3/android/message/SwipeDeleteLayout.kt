package com.qualevan.cca3.android.message

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

/**
 * A row that slides left to reveal a delete button. Child 0 is the content (full width), child 1
 * the button, laid out just right of the content. Dragging either one moves both; on release the
 * row opens when more than half the button shows, otherwise it closes.
 */
class SwipeDeleteLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnDragStateChangeListener {
        /** Called on every move while the row is neither open nor closed. */
        fun onDragging()

        /** The row left its closed position. */
        fun onStartOpen(layout: SwipeDeleteLayout)
        fun onOpen(layout: SwipeDeleteLayout)
        fun onClose(layout: SwipeDeleteLayout)

        /** The finger let go; the row then settles open or closed. */
        fun onViewReleased(layout: SwipeDeleteLayout)
    }

    private var listener: OnDragStateChangeListener? = null
    private var state = STATE_CLOSE
    private val contentView: View get() = getChildAt(0)
    private val deleteView: View get() = getChildAt(1)
    private val deleteWidth: Int get() = deleteView.measuredWidth

    private val dragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = true

        override fun getViewHorizontalDragRange(child: View): Int = deleteWidth

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return if (child === contentView) {
                left.coerceIn(-deleteWidth, 0)
            } else {
                left.coerceIn(width - deleteWidth, width)
            }
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            if (changedView === contentView) {
                deleteView.offsetLeftAndRight(dx)
            } else {
                contentView.offsetLeftAndRight(dx)
            }
            invalidate()
            dispatchState()
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            listener?.onViewReleased(this@SwipeDeleteLayout)
            if (contentView.left < -deleteWidth / 2) open() else close()
        }
    })

    fun setOnDragStateChangeListener(listener: OnDragStateChangeListener) {
        this.listener = listener
    }

    private fun open() {
        if (dragHelper.smoothSlideViewTo(contentView, -deleteWidth, 0)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /**
     * Slides the row closed; with smooth false it jumps there at once (e.g. when a recycled row
     * is bound again).
     */
    fun close(smooth: Boolean = true) {
        if (smooth) {
            if (dragHelper.smoothSlideViewTo(contentView, 0, 0)) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
        } else {
            dragHelper.abort()
            layoutChildren(0)
            dispatchState()
        }
    }

    private fun dispatchState() {
        val left = contentView.left
        val newState = if (left == 0) STATE_CLOSE else if (left == -deleteWidth) STATE_OPEN else STATE_DRAGGING
        if (newState == STATE_DRAGGING) {
            listener?.onDragging()
            if (state == STATE_CLOSE) listener?.onStartOpen(this)
        }
        if (newState != state) {
            state = newState
            if (newState == STATE_OPEN) listener?.onOpen(this)
            if (newState == STATE_CLOSE) listener?.onClose(this)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        layoutChildren(if (state == STATE_OPEN) -deleteWidth else 0)
    }

    private fun layoutChildren(offset: Int) {
        contentView.layout(offset, 0, offset + measuredWidth, measuredHeight)
        deleteView.layout(offset + measuredWidth, 0, offset + measuredWidth + deleteWidth, measuredHeight)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    private companion object {
        const val STATE_CLOSE = 0
        const val STATE_OPEN = 1
        const val STATE_DRAGGING = 2
    }
}
