// Stand-in (not the real SDK): firmware updates behind ITuyaOta.
package com.tuya.smart.standin;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import static com.tuya.smart.standin.TuyaCloud.post;
import static com.tuya.smart.standin.TuyaCloud.postDelayed;

public class Ota implements ITuyaOta {
    private final String devId;
    private IOtaListener listener;

    public Ota(String devId) {
        this.devId = devId;
    }

    @Override
    public void getAutoUpgradeSwitchState(ITuyaDataCallback<Integer> cb) {
        if (TuyaCloud.devices.get(devId) == null) {
            post(() -> cb.onError("DEVICE_NOT_EXISTS", "The device does not exist"));
            return;
        }
        Integer state = TuyaCloud.autoUpgrade.get(devId);
        post(() -> cb.onSuccess(state == null ? 0 : state));
    }

    @Override
    public void changeAutoUpgradeSwitchState(int state, IResultCallback cb) {
        TuyaCloud.autoUpgrade.put(devId, state);
        post(cb::onSuccess);
    }

    /** One entry: the update on offer (upgradeStatus 1), or the running version (upgradeStatus 0). */
    @Override
    public void getOtaInfo(IGetOtaInfoCallback cb) {
        DeviceBean bean = TuyaCloud.devices.get(devId);
        if (bean == null) {
            post(() -> cb.onFailure("DEVICE_NOT_EXISTS", "The device does not exist"));
            return;
        }
        UpgradeInfoBean info = TuyaCloud.firmware.get(devId);
        if (info == null) {
            info = new UpgradeInfoBean();
            info.setVersion(bean.getVerSw());
            info.setTypeDesc("Wi-Fi module");
        }
        List<UpgradeInfoBean> list = new ArrayList<>();
        list.add(info);
        post(() -> cb.onSuccess(list));
    }

    @Override
    public void setOtaListener(IOtaListener listener) {
        this.listener = listener;
    }

    /** The device takes the update on offer: progress 0..100 over 5 s, then onSuccess. */
    @Override
    public void startOta() {
        DeviceBean bean = TuyaCloud.devices.get(devId);
        UpgradeInfoBean info = TuyaCloud.firmware.get(devId);
        if (bean == null || !bean.getIsOnline()) {
            post(() -> { if (listener != null) listener.onFailure(0, "11005", "The device is offline"); });
            return;
        }
        if (info == null) {
            post(() -> { if (listener != null) listener.onFailure(0, "NO_UPGRADE", "No update available"); });
            return;
        }
        // The progress here comes from a timer, not from the device as with the real SDK: eleven
        // onProgress calls for 0, 10 … 100, one every 500 ms, then at 5.1 s the version is applied
        // and onSuccess runs.
        for (int p = 0; p <= 100; p += 10) {
            int progress = p;
            postDelayed(() -> { if (listener != null) listener.onProgress(info.getType(), progress); }, p * 50L);
        }
        postDelayed(() -> {
            bean.setVerSw(info.getVersion());
            TuyaCloud.firmware.remove(devId);
            for (IDevListener l : TuyaCloud.listenersOf(devId)) l.onDevInfoUpdate(devId);
            if (listener != null) listener.onSuccess(info.getType());
        }, 5100);
    }

    @Override
    public void onDestroy() {
        listener = null;
    }
}
