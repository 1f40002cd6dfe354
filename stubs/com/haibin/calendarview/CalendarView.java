// Stand-in for CalendarView (com.haibin.calendarview), not the real library: a month grid under a
// week bar that marks scheme days, rings the selected day (today until a day is tapped) and pages
// months by a horizontal swipe or scrollToNext/scrollToPre.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * In this stub the month grid is drawn by the view itself, whereas the library's CalendarView is a
 * layout that pages months through a ViewPager of month views.
 */
public class CalendarView extends View {

    private static final int CELL_DP = 44;
    private static final int WEEK_BAR_DP = 30;

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * The month shown, 1-12.
     */
    private int year;
    private int month;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private boolean allMode;
    private float downX;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /**
     * Six rows, with the days of the neighbouring months shown too.
     */
    public void setAllMode() {
        allMode = true;
        requestLayout();
        invalidate();
    }

    /**
     * Today's year, not the shown one.
     */
    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    /**
     * Today's month, 1-12.
     */
    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    /**
     * Replaces the marks; keys are the days' toString().
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        invalidate();
    }

    public void clearSingleSelect() {
        selected = null;
        invalidate();
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    /**
     * Paging here only calls onMonthChange, never onCalendarSelect, whereas the library also
     * reports the day it selects after a page change, through onCalendarSelect with isClick false.
     */
    private void moveMonth(int months) {
        java.util.Calendar first = new GregorianCalendar(year, month - 1 + months, 1);
        year = first.get(java.util.Calendar.YEAR);
        month = first.get(java.util.Calendar.MONTH) + 1;
        requestLayout();
        invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /**
     * Cells before the 1st in the first row (the week starts on Sunday).
     */
    private int offset() {
        return new GregorianCalendar(year, month - 1, 1).get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int rows() {
        int days = new GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        return allMode ? 6 : (offset() + days + 6) / 7;
    }

    private Calendar dayOfCell(int cell) {
        java.util.Calendar date = new GregorianCalendar(year, month - 1, 1 + cell - offset());
        Calendar day = new Calendar();
        day.setYear(date.get(java.util.Calendar.YEAR));
        day.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        day.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        return day;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (7 * CELL_DP * density) : MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) ((WEEK_BAR_DP + rows() * CELL_DP) * density);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = CELL_DP * density;
        float weekBar = WEEK_BAR_DP * density;
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(weekdays[i + 1], cellWidth * (i + 0.5f), weekBar / 2 - textOffset, paint);
        }
        String ringed = selected != null ? selected.toString() : dayOfToday().toString();
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        for (int cell = 0; cell < rows() * 7; cell++) {
            Calendar day = dayOfCell(cell);
            boolean inMonth = day.getMonth() == month;
            if (!inMonth && !allMode) {
                continue;
            }
            float cx = cellWidth * (cell % 7 + 0.5f);
            float cy = weekBar + cellHeight * (cell / 7 + 0.5f);
            Calendar scheme = schemes.get(day.toString());
            if (scheme != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, cy, radius, paint);
            }
            if (day.toString().equals(ringed)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * density);
                paint.setColor(0xFF333333);
                canvas.drawCircle(cx, cy, radius, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(scheme != null ? 0xFFFFFFFF : inMonth ? 0xFF333333 : 0xFFCCCCCC);
            canvas.drawText(String.valueOf(day.getDay()), cx, cy - textOffset, paint);
        }
    }

    private Calendar dayOfToday() {
        Calendar day = new Calendar();
        day.setYear(getCurYear());
        day.setMonth(getCurMonth());
        day.setDay(today.get(java.util.Calendar.DAY_OF_MONTH));
        return day;
    }

    /**
     * A swipe over a quarter of the width pages the month; a tap selects the day under it, paging
     * first when it belongs to a neighbouring month.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float dx = event.getX() - downX;
        if (Math.abs(dx) > getWidth() / 4f) {
            moveMonth(dx < 0 ? 1 : -1);
            return true;
        }
        int row = (int) ((event.getY() - WEEK_BAR_DP * density) / (CELL_DP * density));
        int column = (int) (event.getX() / (getWidth() / 7f));
        if (event.getY() < WEEK_BAR_DP * density || row >= rows() || column > 6) {
            return true;
        }
        Calendar day = dayOfCell(row * 7 + column);
        if (day.getMonth() != month) {
            if (!allMode) {
                return true;
            }
            moveMonth(day.getYear() * 12 + day.getMonth() - (year * 12 + month));
        }
        selected = day;
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, true);
        }
        return true;
    }

    public interface OnCalendarSelectListener {

        /**
         * This stub has no settable date range, so it never calls onCalendarOutOfRange, whereas
         * the library calls it for a tapped day outside the range set on the view.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {

        void onMonthChange(int year, int month);
    }
}
