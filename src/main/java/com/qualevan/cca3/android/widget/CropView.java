package com.qualevan.cca3.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.interfaces.DraweeController;
import com.tuya.drawee.view.DecryptImageView;

/**
 * Picture with a crop frame of a fixed aspect ratio. Once the picture is laid out the frame is the largest
 * one that fits on it; with setShowCut(true) it is drawn and can be dragged, or resized by its bottom-right
 * corner. All rects are in view pixels.
 */
public class CropView extends DecryptImageView {

    public enum CropModeEnum {
        RATIO_16_9(16, 9);

        private final float ratio;

        CropModeEnum(int width, int height) {
            this.ratio = (float) width / height;
        }
    }

    public interface OnLayoutListener {
        /** The picture has been laid out anew; getImageRectF() tells where. */
        void onLayout();
    }

    /** The smallest frame is this part of the largest. */
    private static final float MIN_FRAME = 0.25f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mCornerSize = 24 * getResources().getDisplayMetrics().density;
    private CropModeEnum mCropMode = CropModeEnum.RATIO_16_9;
    private OnLayoutListener mListener;
    private RectF mImageRectF;
    private RectF mFrameRectF;
    private boolean mShowCut;
    private boolean mResizing;
    private float mLastX;
    private float mLastY;

    public CropView(Context context) {
        super(context);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropMode(CropModeEnum cropMode) {
        mCropMode = cropMode;
        if (mImageRectF != null) {
            mFrameRectF = frame(maxFrameWidth(), mImageRectF.centerX(), mImageRectF.centerY());
            invalidate();
        }
    }

    public void setLinstener(OnLayoutListener listener) {
        mListener = listener;
    }

    /** Shrinks the frame to the smallest size, keeping its centre. */
    public void setFrameMinSize() {
        if (mFrameRectF != null) {
            mFrameRectF = frame(maxFrameWidth() * MIN_FRAME, mFrameRectF.centerX(), mFrameRectF.centerY());
            invalidate();
        }
    }

    public void setShowCut(boolean showCut) {
        mShowCut = showCut;
        invalidate();
    }

    /** The frame, or null while no picture is laid out. */
    public RectF getFrameRectF() {
        return mFrameRectF;
    }

    /** Where the picture is drawn, or null while there is none. */
    public RectF getImageRectF() {
        return mImageRectF;
    }

    public float getCutWidth() {
        return mFrameRectF == null ? 0 : mFrameRectF.width();
    }

    public float getCutHeight() {
        return mFrameRectF == null ? 0 : mFrameRectF.height();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        post(this::layoutImage);
    }

    @Override
    public void setController(DraweeController draweeController) {
        super.setController(draweeController);
        post(this::layoutImage);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutImage();
    }

    /** Finds where the picture is drawn; when that moved, the frame starts over and the listener hears. */
    private void layoutImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0) {
            return;
        }
        RectF rect = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getImageMatrix().mapRect(rect);
            rect.offset(getPaddingLeft(), getPaddingTop());
        }
        if (rect.equals(mImageRectF)) {
            return;
        }
        mImageRectF = rect;
        mFrameRectF = frame(maxFrameWidth(), rect.centerX(), rect.centerY());
        invalidate();
        if (mListener != null) {
            mListener.onLayout();
        }
    }

    private float maxFrameWidth() {
        return Math.min(mImageRectF.width(), mImageRectF.height() * mCropMode.ratio);
    }

    /** A frame of that width around that centre, moved inside the picture. */
    private RectF frame(float width, float centerX, float centerY) {
        float height = width / mCropMode.ratio;
        float left = Math.max(mImageRectF.left, Math.min(centerX - width / 2, mImageRectF.right - width));
        float top = Math.max(mImageRectF.top, Math.min(centerY - height / 2, mImageRectF.bottom - height));
        return new RectF(left, top, left + width, top + height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mShowCut || mFrameRectF == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mResizing = Math.abs(x - mFrameRectF.right) < mCornerSize && Math.abs(y - mFrameRectF.bottom) < mCornerSize;
                if (!mResizing && !mFrameRectF.contains(x, y)) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mResizing) {
                    // The top-left corner stays; the width follows the finger within the picture.
                    float width = Math.max(maxFrameWidth() * MIN_FRAME, x - mFrameRectF.left);
                    width = Math.min(width, Math.min(mImageRectF.right - mFrameRectF.left,
                            (mImageRectF.bottom - mFrameRectF.top) * mCropMode.ratio));
                    mFrameRectF.right = mFrameRectF.left + width;
                    mFrameRectF.bottom = mFrameRectF.top + width / mCropMode.ratio;
                } else {
                    mFrameRectF = frame(mFrameRectF.width(), mFrameRectF.centerX() + x - mLastX,
                            mFrameRectF.centerY() + y - mLastY);
                }
                invalidate();
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShowCut || mFrameRectF == null) {
            return;
        }
        // The picture outside the frame is dimmed.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        canvas.drawRect(mImageRectF.left, mImageRectF.top, mImageRectF.right, mFrameRectF.top, mPaint);
        canvas.drawRect(mImageRectF.left, mFrameRectF.bottom, mImageRectF.right, mImageRectF.bottom, mPaint);
        canvas.drawRect(mImageRectF.left, mFrameRectF.top, mFrameRectF.left, mFrameRectF.bottom, mPaint);
        canvas.drawRect(mFrameRectF.right, mFrameRectF.top, mImageRectF.right, mFrameRectF.bottom, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(mFrameRectF.right - mCornerSize / 2, mFrameRectF.bottom - mCornerSize / 2,
                mFrameRectF.right, mFrameRectF.bottom, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mCornerSize / 12);
        canvas.drawRect(mFrameRectF, mPaint);
    }
}
