// Stand-in (not the real SDK) for the smart-camera SDK's OnBarMoveListener, written from the project's call sites.
package com.tuya.smart.android.camera.timeline;

/** Drags of a TuyaTimelineView. Times in seconds; start and end are the clip under the bar, or -1. */
public interface OnBarMoveListener {
    void onBarMoveFinish(long startTime, long endTime, long selectedTime);

    void onBarMove(long startTime, long endTime, long currentTime);

    void onBarActionDown();
}
