// Stand-in for Umeng share (com.umeng.socialize), not the real library: an image given by path or
// URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String path;

    public UMImage(Context context, String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
