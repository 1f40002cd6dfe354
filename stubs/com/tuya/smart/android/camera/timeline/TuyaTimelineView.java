// Stand-in (not the real SDK) for the smart-camera SDK's TuyaTimelineView, written from the project's call sites.
package com.tuya.smart.android.camera.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * A horizontal time scale: the recorded clips as bars and, at the centre line, the selected time. Dragging
 * moves the time under the centre line and reports the clip found there.
 */
public class TuyaTimelineView extends View {
    public interface OnSelectedTimeListener {
        /** The clip (seconds) under the bar when a drag ends on one. */
        void onSelectedTime(long startTime, long endTime);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    private List<TimeBean> clips = new ArrayList<>();
    private TimelineUnitMode unitMode = TimelineUnitMode.Mode_60;
    private OnBarMoveListener onBarMoveListener;
    private OnSelectedTimeListener onSelectedTimeListener;
    private long currentMillis = System.currentTimeMillis();
    private boolean dragging;
    private boolean canQueryData = true;
    private float lastX;

    public TuyaTimelineView(Context context) {
        super(context);
    }

    public TuyaTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBarMoveListener(OnBarMoveListener listener) {
        onBarMoveListener = listener;
    }

    public void setOnSelectedTimeListener(OnSelectedTimeListener listener) {
        onSelectedTimeListener = listener;
    }

    /** Lets frame times move the bar again after a drag. */
    public void setCanQueryData() {
        canQueryData = true;
    }

    /** All clips come through setRecordDataExistTimeClipsList, so the view never asks for more itself. */
    public void setQueryNewVideoData(boolean query) {
    }

    public void setUnitMode(TimelineUnitMode mode) {
        unitMode = mode;
        invalidate();
    }

    /** Puts the bar at this time (milliseconds). */
    public void setCurrentTimeConfig(long millis) {
        currentMillis = millis;
        invalidate();
    }

    public void setRecordDataExistTimeClipsList(List<TimeBean> list) {
        clips = new ArrayList<>(list);
        invalidate();
    }

    /** Moves the bar with the playing frame (milliseconds), except while the user drags it. */
    public void setCurrentTimeInMillisecond(long millis) {
        if (dragging || !canQueryData) {
            return;
        }
        setCurrentTimeConfig(millis);
    }

    private float millisPerPixel() {
        return unitMode.minutes * 60_000f / Math.max(1, getWidth());
    }

    private TimeBean clipAt(long seconds) {
        for (TimeBean clip : clips) {
            if (seconds >= clip.getStartTime() && seconds <= clip.getEndTime()) {
                return clip;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        long seconds = currentMillis / 1000;
        TimeBean clip = clipAt(seconds);
        long start = clip == null ? -1 : clip.getStartTime();
        long end = clip == null ? -1 : clip.getEndTime();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                canQueryData = false;
                lastX = event.getX();
                if (onBarMoveListener != null) {
                    onBarMoveListener.onBarActionDown();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                currentMillis -= (long) ((event.getX() - lastX) * millisPerPixel());
                lastX = event.getX();
                invalidate();
                if (onBarMoveListener != null) {
                    onBarMoveListener.onBarMove(start, end, seconds);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (onBarMoveListener != null) {
                    onBarMoveListener.onBarMoveFinish(start, end, seconds);
                }
                if (clip != null && onSelectedTimeListener != null) {
                    onSelectedTimeListener.onSelectedTime(start, end);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float perPixel = millisPerPixel();
        long left = currentMillis - (long) (w / 2f * perPixel);
        canvas.drawColor(Color.rgb(245, 245, 245));
        paint.setColor(Color.rgb(120, 190, 250));
        for (TimeBean clip : clips) {
            float x1 = (clip.getStartTime() * 1000L - left) / perPixel;
            float x2 = (clip.getEndTime() * 1000L - left) / perPixel;
            if (x2 >= 0 && x1 <= w) {
                canvas.drawRect(x1, h / 3f, x2, h, paint);
            }
        }
        paint.setColor(Color.GRAY);
        paint.setTextSize(h / 5f);
        long step = 10 * 60_000L;
        long zone = TimeZone.getDefault().getOffset(left);
        for (long t = left - (left + zone) % step; t <= left + (long) (w * perPixel); t += step) {
            float x = (t - left) / perPixel;
            boolean hour = (t + zone) % (6 * step) == 0;
            canvas.drawLine(x, 0, x, hour ? h / 3f : h / 6f, paint);
            if (hour) {
                canvas.drawText(format.format(new Date(t)), x + 4, h / 3f, paint);
            }
        }
        paint.setColor(Color.rgb(250, 170, 40));
        paint.setStrokeWidth(3);
        canvas.drawLine(w / 2f, 0, w / 2f, h, paint);
        canvas.drawText(new SimpleDateFormat("HH:mm:ss").format(new Date(currentMillis)), w / 2f + 6, h - 6, paint);
        paint.setStrokeWidth(0);
    }
}
