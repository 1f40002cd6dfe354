// Stand-in for the Weibo SDK (com.sina.weibo.sdk), not the real library: a local video of a
// share.
package com.sina.weibo.sdk.api;

import android.net.Uri;

public class VideoSourceObject {

    public Uri videoPath;
}
