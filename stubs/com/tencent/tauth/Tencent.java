// Stand-in for the QQ SDK (com.tencent.tauth), not the real library: a Qzone share hands the
// title, summary and link to the QQ app (ACTION_SEND); onComplete means it was handed over,
// onError that permission was not granted or QQ is not installed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public void shareToQzone(final Activity activity, final Bundle params, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!permissionGranted) {
                listener.onError(new UiError(-1, "permission not granted", "call Tencent.setIsPermissionGranted(true) first"));
                return;
            }
            try {
                activity.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                listener.onError(new UiError(-6, "QQ is not installed", QQ_PACKAGE));
                return;
            }
            activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, params.getString("title") + "\n" + params.getString("summary")
                            + "\n" + params.getString("targetUrl")));
            listener.onComplete(params);
        });
    }
}
