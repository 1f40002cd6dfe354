// Stand-in (not the real SDK) for the smart-camera SDK's TuyaCameraActivatorBuilder, written from the project's call sites.
package com.tuya.smart.home.sdk.builder;

import android.content.Context;

import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener;

public class TuyaCameraActivatorBuilder {
    private String token;
    private String password;
    private long timeOut;
    private Context context;
    private String ssid;
    private ITuyaSmartCameraActivatorListener listener;

    public TuyaCameraActivatorBuilder setToken(String token) { this.token = token; return this; }
    public TuyaCameraActivatorBuilder setPassword(String password) { this.password = password; return this; }
    /** Seconds. */
    public TuyaCameraActivatorBuilder setTimeOut(long timeOut) { this.timeOut = timeOut; return this; }
    public TuyaCameraActivatorBuilder setContext(Context context) { this.context = context; return this; }
    public TuyaCameraActivatorBuilder setSsid(String ssid) { this.ssid = ssid; return this; }
    public TuyaCameraActivatorBuilder setListener(ITuyaSmartCameraActivatorListener listener) { this.listener = listener; return this; }

    public String getToken() { return token; }
    public String getPassword() { return password; }
    public long getTimeOut() { return timeOut; }
    public Context getContext() { return context; }
    public String getSsid() { return ssid; }
    public ITuyaSmartCameraActivatorListener getListener() { return listener; }
}
