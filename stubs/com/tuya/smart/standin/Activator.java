// Stand-in (not the real SDK): what TuyaHomeSdk.getActivatorInstance() returns, camera pairing.
package com.tuya.smart.standin;

import com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator;

import static com.tuya.smart.standin.TuyaCloud.post;
import static com.tuya.smart.standin.TuyaCloud.signedIn;

public class Activator {
    /** A token a camera joins a home of the signed-in user with (TuyaCloud.deviceJoins). */
    public void getActivatorToken(long homeId, ITuyaActivatorGetToken cb) {
        if (!signedIn(cb::onFailure)) return;
        if (!TuyaCloud.ownsHome(homeId)) {
            post(() -> cb.onFailure("HOME_NOT_EXISTS", "The home does not exist"));
            return;
        }
        String token = TuyaCloud.newId();
        TuyaCloud.tokens.put(token, homeId);
        post(() -> cb.onSuccess(token));
    }

    public ITuyaCameraDevActivator newCameraDevActivator(TuyaCameraActivatorBuilder builder) {
        return new CameraActivator(builder);
    }
}
