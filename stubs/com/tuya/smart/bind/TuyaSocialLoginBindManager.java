// Stand-in (not the real SDK) for the smart-camera SDK's TuyaSocialLoginBindManager, written from the project's call sites.
package com.tuya.smart.bind;

import android.app.Activity;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.standin.HomeManager;

public class TuyaSocialLoginBindManager {
    public static final Companion Companion = new Companion();
    private static final TuyaSocialLoginBindManager instance = new TuyaSocialLoginBindManager();

    public static final class Companion {
        public TuyaSocialLoginBindManager getInstance() {
            return instance;
        }
    }

    /** Binds the voice assistant to the home: true when homeId is a home of the signed-in user. */
    public void alexaBind(Activity activity, String homeId, ITuyaResultCallback<Boolean> cb) {
        HomeManager.bind(homeId, cb);
    }
}
