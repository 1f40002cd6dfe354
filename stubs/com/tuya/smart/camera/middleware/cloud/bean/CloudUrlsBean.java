// Stand-in (not the real SDK) for the smart-camera SDK's CloudUrlsBean, written from the project's call sites.
package com.tuya.smart.camera.middleware.cloud.bean;

import java.util.List;

/** The addresses of the stored video segments of one cloud time range. */
public class CloudUrlsBean {
    private List<String> urls;

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
