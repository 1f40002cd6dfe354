// Stand-in (not the real SDK): the listener TuyaHomeSdk.setOnNeedLoginListener takes.
package com.tuya.smart.standin;

import android.content.Context;

public interface INeedLoginListener {
    /** A call needed a session and no one is signed in; context is the resumed activity if any. */
    void onNeedLogin(Context context);
}
