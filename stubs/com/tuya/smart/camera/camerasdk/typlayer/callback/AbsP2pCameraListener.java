// Stand-in (not the real SDK) for the smart-camera SDK's AbsP2pCameraListener, written from the project's call sites.
package com.tuya.smart.camera.camerasdk.typlayer.callback;

import java.nio.ByteBuffer;

/** What a P2P camera session reports; every method is a no-op to override. */
public abstract class AbsP2pCameraListener {
    public AbsP2pCameraListener() {
    }

    /** A PCM buffer of the phone's microphone while talking, to be sent on with sendAudioTalkData. */
    public void onReceiveSpeakerEchoData(ByteBuffer pcm, int sampleRate) {
    }

    /** One video frame; time is the frame's time in seconds. */
    public void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height,
                                      int nYli, int nUVli, long time, long reserved1, long reserved2, Object camera) {
    }
}
