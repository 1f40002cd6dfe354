/*
 * Draws a fixed axis of nine labelled grid lines and, in a clipped area to its right, one slot per
 * value shifted by offsetX. updateData replaces the series and resets offsetX. onTouchEvent
 * changes offsetX during a sideways drag and redraws, and onDraw reads values, titles and offsetX.
 * The page's scroll view is held off only after setScrollView has been given it.
 */
package com.qualevan.cca3.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

/**
 * Temperature line chart. Values are tenths of a degree above 34.0 °C (0 to 80, i.e. 34.0 to
 * 42.0 °C), one point per value, each labelled below with its title. When the points do not fit,
 * the chart scrolls sideways; a sideways drag keeps the page's scroll view from taking the touch.
 */
class LineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val density = resources.displayMetrics.density
    /**
     * Sizes are in dp scaled by density, and n points take n times 48 dp of width.
     */
    private val pointSpace = 48 * density
    private val axisWidth = 32 * density
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 11 * density
    }
    private val gridPaint = Paint().apply {
        color = Color.LTGRAY
        strokeWidth = density / 2
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(255, 153, 0)
        strokeWidth = 2 * density
    }
    private var values: List<Int?> = emptyList()
    private var titles: List<String?> = emptyList()
    private var scrollView: NestedScrollView? = null
    private var offsetX = 0f
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false

    fun setScrollView(scrollView: NestedScrollView) {
        this.scrollView = scrollView
    }

    /**
     * Shows new points from the start. values[i] is labelled with titles[i]; a null value leaves
     * a gap.
     */
    fun updateData(values: ArrayList<Int?>, titles: ArrayList<String?>) {
        this.values = values
        this.titles = titles
        offsetX = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val top = textPaint.textSize
        // Two text heights are left below the plot for the titles.
        val bottom = height - 2 * textPaint.textSize
        // Maps value 0 to bottom and 80 to top in a straight line; with top 30 and bottom 330 px,
        // value 40 lands at 330 - 300 * 40 / 80 = 180.
        val yOf = { value: Int -> bottom - (bottom - top) * value / 80f }
        textPaint.textAlign = Paint.Align.LEFT
        for (degree in 0..8) {
            val y = yOf(degree * 10)
            canvas.drawLine(axisWidth, y, width.toFloat(), y, gridPaint)
            // Shifting by a third of the text size puts the label roughly centred on its grid
            // line.
            canvas.drawText("${34 + degree}℃", 0f, y + textPaint.textSize / 3, textPaint)
        }
        canvas.save()
        // The clip keeps shifted points and titles from being drawn over the axis labels.
        canvas.clipRect(axisWidth, 0f, width.toFloat(), height.toFloat())
        canvas.translate(offsetX, 0f)
        textPaint.textAlign = Paint.Align.CENTER
        var lastPoint: Pair<Float, Float>? = null
        for (i in values.indices) {
            // Each point sits in the middle of its slot, so point 0 is at axisWidth + 24 dp.
            val x = axisWidth + pointSpace * (i + 0.5f)
            val value = values[i]
            if (value == null) {
                // Clearing lastPoint breaks the line, so the next value starts a new segment.
                lastPoint = null
            } else {
                val y = yOf(value)
                lastPoint?.let { canvas.drawLine(it.first, it.second, x, y, linePaint) }
                canvas.drawCircle(x, y, 3 * density, linePaint)
                lastPoint = Pair(x, y)
            }
            // A title is still drawn under a null value, and points past the end of titles get
            // none.
            titles.getOrNull(i)?.let { canvas.drawText(it, x, height - textPaint.textSize / 2, textPaint) }
        }
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // A drag starts only once the horizontal distance from the down point passes the
                // touch slop and exceeds the vertical one, so a mostly vertical move is left to
                // the scroll view.
                if (!dragging && abs(event.x - downX) > touchSlop && abs(event.x - downX) > abs(event.y - downY)) {
                    dragging = true
                    scrollView?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    // The smallest offset puts the last slot at the right edge; with width 360,
                    // axis 32 and 10 points of 48, it is 360 - 32 - 480 = -152, and it is 0 when
                    // all points fit.
                    val minOffset = minOf(0f, width - axisWidth - pointSpace * values.size)
                    // Moves by the finger's change since the previous event, kept between the last
                    // slot at the right edge and the first slot at the axis.
                    offsetX = (offsetX + event.x - lastX).coerceIn(minOffset, 0f)
                    invalidate()
                }
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // On release the scroll view may intercept touches again.
                scrollView?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning true for the down event keeps the rest of the gesture coming to this view.
        return true
    }
}
