// Stand-in (not the real SDK) for the smart-camera SDK's TimelineUnitMode, written from the project's call sites.
package com.tuya.smart.android.camera.timeline;

/** How many minutes the timeline shows across its width. */
public enum TimelineUnitMode {
    Mode_60(60);

    final int minutes;

    TimelineUnitMode(int minutes) {
        this.minutes = minutes;
    }
}
