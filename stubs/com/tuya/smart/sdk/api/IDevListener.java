// Stand-in (not the real SDK) for the smart-camera SDK's IDevListener, written from the project's call sites.
package com.tuya.smart.sdk.api;

public interface IDevListener {
    /** dpStr is a JSON object keyed by data point id. */
    void onDpUpdate(String devId, String dpStr);

    void onRemoved(String devId);

    void onStatusChanged(String devId, boolean online);

    void onNetworkStatusChanged(String devId, boolean status);

    void onDevInfoUpdate(String devId);
}
