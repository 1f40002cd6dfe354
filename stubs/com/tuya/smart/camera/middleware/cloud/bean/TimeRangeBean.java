// Stand-in (not the real SDK) for the smart-camera SDK's TimeRangeBean, written from the project's call sites.
package com.tuya.smart.camera.middleware.cloud.bean;

/** One cloud-stored event of a camera: its video time range (seconds) and what the motion detection saw. */
public class TimeRangeBean {
    private String devId;
    private long startTime;
    private long endTime;
    /** Text after the last '@' of an encrypted snapshot address; "" when the snapshot is plain. */
    private String encryptKey = "";
    private MotionDetectionInfo motionDetectionInfo;

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public String getEncryptKey() { return encryptKey; }
    public void setEncryptKey(String encryptKey) { this.encryptKey = encryptKey; }
    public MotionDetectionInfo getMotionDetectionInfo() { return motionDetectionInfo; }
    public void setMotionDetectionInfo(MotionDetectionInfo motionDetectionInfo) { this.motionDetectionInfo = motionDetectionInfo; }

    public static class MotionDetectionInfo {
        private String describe;
        /** 2 = the snapshot is encrypted with the range's encryptKey, 1 = plain. */
        private int v;
        private String snapshotUrl;
        /** Seconds. */
        private long startTime;

        public String getDescribe() { return describe; }
        public void setDescribe(String describe) { this.describe = describe; }
        public int getV() { return v; }
        public void setV(int v) { this.v = v; }
        public String getSnapshotUrl() { return snapshotUrl; }
        public void setSnapshotUrl(String snapshotUrl) { this.snapshotUrl = snapshotUrl; }
        public long getStartTime() { return startTime; }
        public void setStartTime(long startTime) { this.startTime = startTime; }
    }
}
