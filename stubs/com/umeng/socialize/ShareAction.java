// Stand-in for Umeng share (com.umeng.socialize), not the real library: hands the video's title
// and URL to the target app (ACTION_SEND); the listener hears onError when the SDK is not
// initialised, the platform has no app id or its app is missing, and otherwise the outcome that
// UMShareAPI.onActivityResult reads.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMVideo;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMVideo video;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMVideo video) {
        this.video = video;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            String error = null;
            if (!UMConfigure.getInitStatus()) {
                error = "UMConfigure.init has not been called";
            } else if (!PlatformConfig.isConfigured(platform)) {
                error = platform + " has no app id in PlatformConfig";
            } else {
                try {
                    activity.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    error = platform + " app (" + platform.getAppPackage() + ") is not installed";
                }
            }
            if (error != null) {
                listener.onError(platform, new Throwable(error));
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND).setPackage(platform.getAppPackage()).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, video.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, video.getTitle() + "\n" + video.getDescription() + "\n" + video.toUrl());
            UMShareAPI.get(activity).await(platform, listener);
            activity.startActivityForResult(send, UMShareAPI.REQUEST_CODE);
        });
    }
}
