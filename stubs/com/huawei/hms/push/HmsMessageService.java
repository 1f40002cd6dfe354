// Stand-in for Huawei HMS push (com.huawei.hms.push), not the real library: the service HMS tells
// about new tokens. This stand-in issues none.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onNewToken(String token, Bundle bundle) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
