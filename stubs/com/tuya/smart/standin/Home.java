// Stand-in (not the real SDK): what TuyaHomeSdk.newHomeInstance(homeId) returns.
package com.tuya.smart.standin;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import static com.tuya.smart.standin.TuyaCloud.post;
import static com.tuya.smart.standin.TuyaCloud.signedIn;

public class Home {
    private final long homeId;

    public Home(long homeId) {
        this.homeId = homeId;
    }

    /** The home with its devices and the devices shared to the user (isShare true). */
    public void getHomeDetail(ITuyaHomeResultCallback cb) {
        if (!signedIn(cb::onError)) return;
        HomeBean home = TuyaCloud.homes.get(homeId);
        if (home == null || !TuyaCloud.ownsHome(homeId)) {
            post(() -> cb.onError("HOME_NOT_EXISTS", "The home does not exist"));
            return;
        }
        List<DeviceBean> list = new ArrayList<>();
        for (DeviceBean bean : TuyaCloud.devices.values()) {
            String devId = bean.getDevId();
            if (TuyaCloud.visible(devId) && (bean.getIsShare() || TuyaCloud.deviceHomes.get(devId) == homeId)) {
                list.add(bean);
            }
        }
        home.setDeviceList(list);
        post(() -> cb.onSuccess(home));
    }
}
