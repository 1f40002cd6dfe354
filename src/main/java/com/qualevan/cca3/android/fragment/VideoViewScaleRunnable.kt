/*
 * Runnable that sets the video view's scaleX to the fragment's calculationScale.
 */
package com.qualevan.cca3.android.fragment

class VideoViewScaleRunnable(private val fragment: DeviceHomeFragment) : Runnable {
    override fun run() {
        fragment.mVB.cameraVideoView.scaleX = fragment.calculationScale
    }
}
