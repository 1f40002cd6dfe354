// Stand-in for the Weibo SDK (com.sina.weibo.sdk), not the real library: registering needs an app
// key; a share hands the message's text and link to the Weibo app (ACTION_SEND) when it is
// installed and reports its result through doResultIntent; without the app nothing is sent (the
// real SDK falls back to a web page unless clientOnly) and only the log tells.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

class WBAPIImpl implements IWBAPI {

    private static final String TAG = "WBAPI";
    private static final String WEIBO_PACKAGE = "com.sina.weibo";
    private static final int REQUEST_CODE = 10001;
    /**
     * 0 success, 1 cancel, anything else an error, as the result intent carries it.
     */
    private static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
    private static final String EXTRA_ERR_MSG = "_weibo_resp_errstr";

    private AuthInfo authInfo;
    private boolean loggerEnable;
    private boolean sharing;

    @Override
    public void registerApp(Context context, AuthInfo authInfo) {
        registerApp(context, authInfo, null);
    }

    @Override
    public void registerApp(Context context, final AuthInfo authInfo, final SdkListener listener) {
        final boolean valid = authInfo != null && !TextUtils.isEmpty(authInfo.getAppKey());
        if (valid) {
            this.authInfo = authInfo;
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (valid) {
                    listener.onInitSuccess();
                } else {
                    listener.onInitFailure(new IllegalArgumentException("empty Weibo app key"));
                }
            });
        }
    }

    @Override
    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    /**
     * Only the result of this API's own share counts; a missing intent is a cancel.
     */
    @Override
    public void doResultIntent(Intent data, WbShareCallback callback) {
        if (!sharing) {
            return;
        }
        sharing = false;
        int code = data == null ? 1 : data.getIntExtra(EXTRA_ERR_CODE, 1);
        if (code == 0) {
            callback.onComplete();
        } else if (code == 1) {
            callback.onCancel();
        } else {
            callback.onError(new UiError(code, data.getStringExtra(EXTRA_ERR_MSG), null));
        }
    }

    @Override
    public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
        String reason = null;
        if (authInfo == null) {
            reason = "registerApp has not succeeded";
        } else {
            try {
                activity.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                reason = "the Weibo app is not installed";
            }
        }
        if (reason != null) {
            if (loggerEnable) {
                Log.w(TAG, "share not sent: " + reason);
            }
            return;
        }
        StringBuilder text = new StringBuilder();
        if (message.textObject != null) {
            text.append(message.textObject.text);
        }
        if (message.mediaObject != null) {
            text.append('\n').append(message.mediaObject.title).append('\n').append(message.mediaObject.actionUrl);
        }
        sharing = true;
        activity.startActivityForResult(new Intent(Intent.ACTION_SEND).setPackage(WEIBO_PACKAGE)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString()), REQUEST_CODE);
    }
}
