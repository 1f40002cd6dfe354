// Stand-in (not the real SDK) for the smart-camera SDK's TimeBean, written from the project's call sites.
package com.tuya.smart.android.camera.timeline;

/** One recorded clip on the timeline, in seconds. */
public class TimeBean {
    private int startTime;
    private int endTime;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
