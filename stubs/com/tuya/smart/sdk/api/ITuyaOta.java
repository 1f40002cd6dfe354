// Stand-in (not the real SDK) for the smart-camera SDK's ITuyaOta, written from the project's call sites.
package com.tuya.smart.sdk.api;

public interface ITuyaOta {
    /** 1 = automatic upgrades on, 0 = off. */
    void getAutoUpgradeSwitchState(ITuyaDataCallback<Integer> cb);

    void getOtaInfo(IGetOtaInfoCallback cb);

    void setOtaListener(IOtaListener listener);

    void startOta();

    void onDestroy();

    void changeAutoUpgradeSwitchState(int state, IResultCallback cb);
}
