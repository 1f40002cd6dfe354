package com.tuya.smart.ipc.camera.cloudtool.bean

import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean

/**
 * One cloud event as the tool shows it: the stored video's time range (seconds) and what the
 * motion detection saw.
 */
class CloudToolTimeRangeBean(bean: TimeRangeBean) {
    val devId: String? = bean.devId
    /** Key of an encrypted snapshot; "" when the snapshot is plain. */
    val encryptKey: String = bean.encryptKey ?: ""
    val videoStartTime: Long = bean.startTime
    val videoEndTime: Long = bean.endTime
    val motionDetectionInfo: TimeRangeBean.MotionDetectionInfo? = bean.motionDetectionInfo
}
