// Stand-in (not the real SDK) for the smart-camera SDK's IOtaListener, written from the project's call sites.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.OTAErrorMessageBean;

public interface IOtaListener {
    void onStatusChanged(int otaStatus, int otaType);

    void onSuccess(int otaType);

    void onFailure(int otaType, String code, String error);

    void onFailureWithText(int otaType, String code, OTAErrorMessageBean messageBean);

    /** progress is 0..100. */
    void onProgress(int otaType, int progress);

    void onTimeout(int otaType);
}
