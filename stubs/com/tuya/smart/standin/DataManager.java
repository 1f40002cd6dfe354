// Stand-in (not the real SDK): what TuyaHomeSdk.getDataInstance() returns, the cached device beans.
package com.tuya.smart.standin;

import com.tuya.smart.sdk.bean.DeviceBean;

public class DataManager {
    /** The cached bean (isShare as seen by the signed-in user), or null for an unknown device. */
    public DeviceBean getDeviceBean(String devId) {
        TuyaCloud.visible(devId);
        return TuyaCloud.devices.get(devId);
    }
}
