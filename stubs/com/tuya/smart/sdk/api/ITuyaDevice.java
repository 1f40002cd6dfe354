// Stand-in (not the real SDK) for the smart-camera SDK's ITuyaDevice, written from the project's call sites.
package com.tuya.smart.sdk.api;

public interface ITuyaDevice {
    /** dps is a JSON object keyed by data point id; cb may be null. */
    void publishDps(String dps, IResultCallback cb);

    /** Listeners are kept per device id, so any instance of the same device reaches them. */
    void registerDevListener(IDevListener listener);

    /** Drops every listener registered for this device id. */
    void unRegisterDevListener();

    /** Releases this instance: the listeners it registered hear no more. */
    void onDestroy();

    void renameDevice(String name, IResultCallback cb);

    void removeDevice(IResultCallback cb);

    void resetFactory(IResultCallback cb);
}
