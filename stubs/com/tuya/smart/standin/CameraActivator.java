// Stand-in (not the real SDK): the camera pairing behind ITuyaCameraDevActivator.
package com.tuya.smart.standin;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator;
import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraActivator implements ITuyaCameraDevActivator {
    private final TuyaCameraActivatorBuilder builder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::timedOut;

    CameraActivator(TuyaCameraActivatorBuilder builder) {
        this.builder = builder;
    }

    /** The QR content is the JSON {"s": ssid, "p": password, "t": token}. */
    @Override
    public void createQRCode() {
        String qr;
        try {
            qr = new JSONObject().put("s", builder.getSsid()).put("p", builder.getPassword())
                    .put("t", builder.getToken()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ITuyaSmartCameraActivatorListener listener = builder.getListener();
        handler.post(() -> listener.onQRCodeSuccess(qr));
    }

    /** Waits for TuyaCloud.deviceJoins(token), at most the builder's time-out (seconds). */
    @Override
    public void start() {
        TuyaCloud.waiting.put(builder.getToken(), this);
        handler.postDelayed(timeout, builder.getTimeOut() * 1000);
    }

    @Override
    public void stop() {
        TuyaCloud.waiting.remove(builder.getToken(), this);
        handler.removeCallbacks(timeout);
    }

    @Override
    public void onDestroy() {
        stop();
    }

    void joined(DeviceBean bean) {
        handler.removeCallbacks(timeout);
        ITuyaSmartCameraActivatorListener listener = builder.getListener();
        handler.post(() -> listener.onActiveSuccess(bean));
    }

    private void timedOut() {
        TuyaCloud.waiting.remove(builder.getToken(), this);
        builder.getListener().onError("TIMEOUT", "The camera did not join in time");
    }
}
