// Stand-in (not the real SDK) for the smart-camera SDK's TuyaCameraView, written from the project's call sites.
package com.tuya.smart.camera.middleware.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;

/** The video area: createVideoView adds a render view that shows the frames of the session bound to it. */
public class TuyaCameraView extends FrameLayout {
    private AbsVideoViewCallback callback;
    private RenderView renderView;
    private boolean paused;
    private boolean fullScale;

    public TuyaCameraView(Context context) {
        super(context);
    }

    public TuyaCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewCallback(AbsVideoViewCallback callback) {
        this.callback = callback;
    }

    public void createVideoView(String devId) {
        createVideoView(0);
    }

    /** Every provider renders the same way here. */
    public void createVideoView(int sdkProvider) {
        if (renderView == null) {
            renderView = new RenderView(getContext());
            addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            renderView.setOnClickListener(v -> {
                if (callback != null) {
                    callback.videoViewClick();
                }
            });
        }
        if (callback != null) {
            callback.onCreated(renderView);
        }
    }

    /** The render view, or null before createVideoView. */
    public Object createdView() {
        return renderView;
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    /** Fills the view with the frame, cropping it, instead of fitting the whole frame. */
    public void setMonitorFullScale() {
        fullScale = true;
        if (renderView != null) {
            renderView.invalidate();
        }
    }

    /** The render view has no pinch zoom, so there is nothing to switch. */
    public void setScalable(boolean scalable) {
    }

    /** The stand-in's frames are flat, so there is no fisheye view to configure (nor in the two below). */
    public void setEapilViewTemple(String devId, int temple) {
    }

    public void setEapilViewMode(int mode) {
    }

    public void setEapilRenderType(int type) {
    }

    private class RenderView extends View implements IRegistorIOTCListener {
        private final Matrix matrix = new Matrix();
        private Bitmap frame;

        RenderView(Context context) {
            super(context);
        }

        @Override
        public void receiveFrame(Bitmap frame) {
            if (!paused) {
                this.frame = frame;
                invalidate();
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.BLACK);
            if (frame != null) {
                matrix.setRectToRect(new RectF(0, 0, frame.getWidth(), frame.getHeight()),
                        new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
                if (fullScale) {
                    float scale = Math.max(getWidth() / (float) frame.getWidth(), getHeight() / (float) frame.getHeight());
                    matrix.setScale(scale, scale);
                    matrix.postTranslate((getWidth() - frame.getWidth() * scale) / 2, (getHeight() - frame.getHeight() * scale) / 2);
                }
                canvas.drawBitmap(frame, matrix, null);
            }
        }
    }
}
