package com.qualevan.cca3.android.enumClass

/**
 * Each constant pairs a numeric-string data-point id with its display name, and no two share an
 * id. Both fields are var and each constant is one shared instance, so assigning either changes it
 * everywhere.
 */
enum class DPEnum constructor(var dpId : String,var dpName: String){

      /**
       * Declaration order does not follow the ids, so ordinal cannot stand in for dpId.
       */
      FLOODLIGHT_SWITCH("138","灯-开关"),     //灯-开关
      SENSOR_TEMPERATURE("142","温度"),       //传感器温度
      SENSOR_HUMIDITY("143","湿度"),          //传感器湿度
      BODY_TEMPERATURE("236","体温"),         //体温
      BODY_TEMP_RESULT("237","检测体温结果"),  //检测体温结果
      IPC_LULLABY_CONTROL("233","摇篮曲控制"), //摇篮曲控制
      APPEASE_LIGHT("239","安抚小夜灯"),       //安抚小夜灯
      MANUAL_BODY_TEMP("101","手动测温"),      //手动测温
      IPC_LULLABY("231","摇篮曲"),             //摇篮曲
      FLOODLIGHT_LIGHTNESS("158","灯光亮度"),  //灯光亮度
      BASIC_DEVICE_VOLUME("160","设备音量控制"), //设备音量控制
      CRY_DETECTION_SWITCH("167","哭声侦测开关"), //哭声侦测开关
      IPC_LULLABY_LIST("234","摇篮曲列表"),     //摇篮曲列表
      BABY_INFO("238","婴儿基本信息"),          //婴儿基本信息
      RECORD_SWITCH("150","SD卡录像开关"),   //SD卡录像开关
      RECORD_MODE("151","录像模式"),         //录像模式
      SD_STATUS("110","存储卡状态"),         //存储卡状态
      SD_FORMAT("111","存储卡格式化"),       //存储卡格式化
      SD_FORMAT_STATE("117","格式化状态"),    //格式化状态
      SD_MEMORY("109","存储卡内存"),         //存储卡内存
      IPC_LULLABY_COMMAND("235","摇篮曲播放指令"),//摇篮曲播放指令
      ALARM_MESSAGE("185","告警消息上报"),     //告警消息上报
      INSTALL_TYPE("108","安装方式"),        //安装方式
      GRASP_FULL_PICTURE("244","抓全图"),    //抓全图
      GRASP_FULL_PICTURE_LISENTER("154","抓全图监听指令"), //抓全图监听指令
      GET_FULL_PICTURE("115","检测到移动(获取全图)"),     //检测到移动(获取全图)
      VIDEO_AREA("243","视频区域"),              //视频区域
      APPEASE_MUSIC("240","安抚音乐"),           //安抚音乐
      APPEASE_MUSIC_TIME("241","安抚音乐时长"),   //安抚音乐时长
      LULLABY_MODE("232","摇篮曲模式"),          //摇篮曲模式
      CHECK_SELLP("245","睡醒检测");             //睡醒检测

}
