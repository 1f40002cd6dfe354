// Stand-in (not the real SDK): the device handle behind ITuyaDevice, and how the device answers.
package com.tuya.smart.standin;

import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Device implements ITuyaDevice {
    private final String devId;
    private final List<IDevListener> registered = new ArrayList<>();

    public Device(String devId) {
        this.devId = devId;
    }

    @Override
    public void publishDps(String dps, IResultCallback cb) {
        DeviceBean bean = TuyaCloud.devices.get(devId);
        if (bean == null || !bean.getIsOnline()) {
            if (cb != null) TuyaCloud.post(() -> cb.onError("11005", "The device is offline"));
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(dps);
        } catch (JSONException e) {
            if (cb != null) TuyaCloud.post(() -> cb.onError("DPS_INVALID", "Invalid data points"));
            return;
        }
        if (cb != null) TuyaCloud.post(cb::onSuccess);
        TuyaCloud.report(devId, json);
        TuyaCloud.postDelayed(() -> answer(json), 1000);
    }

    /** The device acts on some commands and reports back (data points 101, 111, 235, 244). */
    private void answer(JSONObject dps) {
        if (dps.optBoolean("101")) {
            TuyaCloud.reportDp(devId, "236", 360 + TuyaCloud.random.nextInt(16));
            TuyaCloud.reportDp(devId, "237", "0");
        }
        if (dps.optBoolean("111")) {
            for (int p = 20; p <= 100; p += 20) {
                int progress = p;
                TuyaCloud.postDelayed(() -> TuyaCloud.reportDp(devId, "117", progress), p * 25L);
            }
        }
        if (dps.has("235")) {
            DeviceBean bean = TuyaCloud.devices.get(devId);
            int track = Integer.parseInt(String.valueOf(bean.getDps().get("234")));
            track = (track + ("1".equals(dps.optString("235")) ? 1 : 6)) % 7;
            TuyaCloud.reportDp(devId, "234", String.valueOf(track));
        }
        if (dps.optBoolean("244")) {
            String url = TuyaCloud.picture(devId);
            TuyaCloud.addMessage(devId, "Full picture", url);
            StringBuilder hex = new StringBuilder();
            for (byte b : url.getBytes(StandardCharsets.UTF_8)) hex.append(String.format("%02x", b));
            TuyaCloud.reportDp(devId, "154", hex.toString());
            TuyaCloud.reportDp(devId, "115", true);
        }
    }

    @Override
    public void registerDevListener(IDevListener listener) {
        List<IDevListener> list = TuyaCloud.listeners.get(devId);
        if (list == null) TuyaCloud.listeners.put(devId, list = new ArrayList<>());
        list.add(listener);
        registered.add(listener);
    }

    @Override
    public void unRegisterDevListener() {
        TuyaCloud.listeners.remove(devId);
    }

    @Override
    public void onDestroy() {
        List<IDevListener> list = TuyaCloud.listeners.get(devId);
        if (list != null) list.removeAll(registered);
        registered.clear();
    }

    @Override
    public void renameDevice(String name, IResultCallback cb) {
        DeviceBean bean = TuyaCloud.devices.get(devId);
        if (bean == null) {
            TuyaCloud.post(() -> cb.onError("DEVICE_NOT_EXISTS", "The device does not exist"));
            return;
        }
        bean.setName(name);
        TuyaCloud.post(cb::onSuccess);
        for (IDevListener l : TuyaCloud.listenersOf(devId)) {
            TuyaCloud.post(() -> l.onDevInfoUpdate(devId));
        }
    }

    @Override
    public void removeDevice(IResultCallback cb) {
        if (TuyaCloud.devices.get(devId) == null) {
            TuyaCloud.post(() -> cb.onError("DEVICE_NOT_EXISTS", "The device does not exist"));
            return;
        }
        TuyaCloud.removeDevice(devId);
        TuyaCloud.post(cb::onSuccess);
    }

    @Override
    public void resetFactory(IResultCallback cb) {
        removeDevice(cb);
    }
}
