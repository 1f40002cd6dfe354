/*
 * Holds compile-time constants in a companion object. Most are string keys whose text matches
 * their own name; the rest are a service key, a query URL and integer message and request codes.
 * Because each is a const val, its value is inlined wherever it is used, so callers must be
 * recompiled to see a changed value.
 */
package com.qualevan.cca3.android.utils

class Constant {
    companion object{
        /**
         * This key string is read only where a caller passes it along with requests to the query
         * URL defined below.
         */
        const val JU_HE_KEY = "YOUR_JUHE_API_KEY"
        /**
         * For most string keys, the value equals the constant's name. Every value in this object
         * is distinct, so two keys never collide.
         */
        const val UUID = "UUID"
        const val CHECK_SLEEP = "CHECK_SLEEP"
        const val CHECK_CRY = "CHECK_CRY"
        const val STRONG_REMIND_CRY = "STRONG_REMIND_CRY"
        const val STRONG_REMIND_SLEEP = "STRONG_REMIND_SLEEP"
        const val IS_SHARE = "IS_SHARE"
        const val IS_IN_DEVICE = "IS_IN_DEVICE"
        const val HTML_FILE = "HTML_FILE"
        const val PDF_FILE_NAME = "PDF_FILE_NAME"

        const val USER_EMAIL = "USER_EMAIL"
        const val USER_PHONE = "USER_PHONE"
        const val USER_ID = "USER_ID"
        const val USER_NAME = "USER_NAME"
        const val USER_NICK_NAME = "USER_NICK_NAME"
        const val LOGIN_PHONE_EMAIL = "LOGIN_PHONE_EMAIL"
        const val LOGIN_PASSWORD = "LOGIN_PASSWORD"
        const val USER_HEADER = "USER_HEADER"
        const val DEVICE_ID = "DEVICE_ID"

        const val SAVE_CURRENT_DEVICE_ID = "SAVE_CURRENT_DEVICE_ID"

        const val INSTALL_TYPE = "INSTALL_TYPE"
        const val INSTALL_BEDSIDE = "INSTALL_BEDSIDE"
        const val ENABLE_LIGHTING = "ENABLE_LIGHTING"
        const val ENABLE_HEATING_ALARM = "ENABLE_HEATING_ALARM"
        const val ENABLE_HEATING_STRONG = "ENABLE_HEATING_STRONG"

        const val APP_VERSION = "APP_VERSION"
        const val BASE_ATTRIBUTE = "BASE_ATTRIBUTE"
        const val DEVICE_NAME = "DEVICE_NAME"
        const val PRODUCT_ID = "PRODUCT_ID"
        const val DEVICE_TIME = "DEVICE_TIME"
        /**
         * Unlike its neighbours, this value ends in an underscore, so it does not match the
         * constant's name exactly.
         */
        const val ALARMS_NO = "ALARMS_NO_"
        const val WIFI_PASSWORD = "WIFI_PASSWORD"
        const val WIFI_NAME = "WIFI_NAME"
        const val LIGHTING_REMIND_CRY = "LIGHTING_REMIND_CRY"
        const val SPACE_REMIND_CRY = "SPACE_REMIND_CRY"
        const val HOME_ID = "HOME_ID"
        const val SHARED_DEVICE_ID = "SHARED_DEVICE_ID"
        const val SHARED_DEVICE_NAME = "SHARED_DEVICE_NAME"
        const val SHARED_FRIEND_ACCOUNT = "SHARED_FRIEND_ACCOUNT"
        const val SHARED_FRIEND_NAME = "SHARED_FRIEND_NAME"
        const val SHARED_FRIEND_ID = "SHARED_FRIEND_ID"

        const val UI_TYPE = "UI_TYPE"
        const val IS_PHOTO = "IS_PHOTO"
        const val PIC_LIST = "PIC_LIST"

        /**
         * This is an Int, unlike the string keys, so it only fits places that expect a numeric
         * request code.
         */
        const val EXTERNAL_AUDIO_REQ_CODE = 11

        const val CONNECT_SUCCESS = "CONNECT_SUCCESS"

        const val PIC_URL = "PIC_URL"
        const val PRIVACY_AGREEMENT = "PRIVACY_AGREEMENT"

        const val VIDEO_LIST = "VIDEO_LIST"
        const val VIDEO_BACK_TIME = "VIDEO_BACK_TIME"

        const val IS_ONLINE = "IS_ONLINE"
        const val IS_SELEEP_CHECK = "IS_SELEEP_CHECK"
        const val IS_LIGHTING = "IS_LIGHTING"
        const val FEVER_RECORD_TIME = "FEVER_RECORD_TIME"
        const val IS_ALLOW_PERMISSION_DIALOG = "IS_ALLOW_PERMISSION_DIALOG"

        const val KEEP_LOGIN = "KEEP_LOGIN"

        const val CHECK_TT = "CHECK_TT"
        const val THUMB_PATH = "THUMB_PATH"
        const val SHOW_PICTURE_PATH = "SHOW_PICTURE_PATH"

        const val IS_MUSIC = "IS_MUSIC"
        /**
         * The full query endpoint is kept here as a plain string with no parameters attached.
         */
        const val WEATHER_CURRENT_URL = "http://apis.juhe.cn/simpleWeather/query"

        /**
         * Although it holds digits, this is a String, so it must be compared as text and not
         * against Int codes.
         */
        const val PTZ_CONTROL = "119"
        /**
         * These Int codes have the shape of a Message.what value as set by MessageUtil.getMessage.
         */
        const val MSG_MUTE = 2024
        const val MSG_CONNECT = 2033
        const val MSG_DATA_DATE = 2035
        const val ADD_DEVICE = "ADD_DEVICE"

        /**
         * The two by-day codes differ by one, giving a success and a failure code for the same
         * request.
         */
        const val MSG_DATA_DATE_BY_DAY_SUCC = 2045
        const val MSG_DATA_DATE_BY_DAY_FAIL = 2046

        /**
         * An arg1 of 0 means success. A Message built with Message() has arg1 0 by default, so an
         * arg1 that was never set reads as success.
         */
        const val ARG1_OPERATE_SUCCESS = 0
        const val ARG1_OPERATE_FAIL = 1
        const val SHARE_VIDEO_INFO = "SHARE_VIDEO_INFO"
    }
}
