/*
 * Chains an OTA check: only when the check reports result 0 does it request upgrade info from the
 * same OTA object, handled by CheckDeviceUpdateOtaCallback; errors are ignored.
 */
package com.qualevan.cca3.android.fragment

import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.api.ITuyaOta

class CheckDeviceUpdateCallback(private val iTuyaOta: ITuyaOta,
                                private val fragment: DeviceHomeFragment
) : ITuyaDataCallback<Int> {
    override fun onSuccess(result: Int?) {
        if (result == 0) {
            iTuyaOta.getOtaInfo(CheckDeviceUpdateOtaCallback(fragment))
        }
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
    }
}
