/*
 * Collects permission strings in its own list and turns any list of Android permission constants
 * into one display string. perName walks only its argument, not mPerList. It maps each permission
 * to a Chinese label for its group (calendar, contacts, location, microphone, storage, SMS,
 * calling, camera, call log, phone state or body sensors). Each label is appended at most once
 * with a trailing "、" separator, and the last separator is then dropped.
 */
package com.qualevan.cca3.android.permission.factory;

import android.Manifest;

import java.util.ArrayList;

public class PermissionFactory extends AbsPermission {

    /**
     * getPerList returns this same list, so callers share and can change it; add appends without
     * any duplicate check.
     */
    private final ArrayList<String> mPerList;

    public PermissionFactory() {

        mPerList = new ArrayList<>();

    }

    public void add(String permission) {

        mPerList.add(permission);

    }


    public ArrayList<String> getPerList() {
        return mPerList;
    }


    @Override
    public String perName(ArrayList<String> permissionList) {

        StringBuilder stringBuilder = new StringBuilder();

        // A permission that matches no case adds nothing, and a null entry throws
        // NullPointerException from the string switch.
        for (String name : permissionList) {

            switch (name) {

                case Manifest.permission.WRITE_CALENDAR:
                case Manifest.permission.READ_CALENDAR:
                    // Each group is deduplicated by searching the text built so far, so
                    // READ_CALENDAR followed by WRITE_CALENDAR yields a single calendar label.
                    if (!stringBuilder.toString().contains("日历、")) {
                        stringBuilder.append("日历、");
                    }
                    break;

                case Manifest.permission.WRITE_CONTACTS:
                case Manifest.permission.READ_CONTACTS:
                    if (!stringBuilder.toString().contains("通讯录、")) {
                        stringBuilder.append("通讯录、");
                    }
                    break;

                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    if (!stringBuilder.toString().contains("位置信息、")) {
                        stringBuilder.append("位置信息、");
                    }
                    break;

                case Manifest.permission.RECORD_AUDIO:
                    if (!stringBuilder.toString().contains("麦克风、")) {
                        stringBuilder.append("麦克风、");
                    }
                    break;

                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    if (!stringBuilder.toString().contains("存储、")) {
                        stringBuilder.append("存储、");
                    }
                    break;

                case Manifest.permission.SEND_SMS:
                case Manifest.permission.READ_SMS:
                case Manifest.permission.RECEIVE_SMS:
                    if (!stringBuilder.toString().contains("短信、")) {
                        stringBuilder.append("短信、");
                    }
                    break;

                case Manifest.permission.CALL_PHONE:
                    if (!stringBuilder.toString().contains("拨打电话、")) {
                        stringBuilder.append("拨打电话、");
                    }
                    break;

                case Manifest.permission.CAMERA:
                    if (!stringBuilder.toString().contains("相机、")) {
                        stringBuilder.append("相机、");
                    }
                    break;

                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.WRITE_CALL_LOG:
                    if (!stringBuilder.toString().contains("通话记录、")) {
                        stringBuilder.append("通话记录、");
                    }
                    break;

                case Manifest.permission.READ_PHONE_STATE:
                    if (!stringBuilder.toString().contains("手机状态、")) {
                        stringBuilder.append("手机状态、");
                    }
                    break;

                case Manifest.permission.BODY_SENSORS:
                    if (!stringBuilder.toString().contains("身体传感器、")) {
                        stringBuilder.append("身体传感器、");
                    }
                    break;

            }
        }

        // 去掉末尾多余的分隔符
        if (stringBuilder.length() > 0) {
            // The separator is one character, so one deletion removes it. For example, [CAMERA,
            // READ_CALENDAR, WRITE_CALENDAR] builds "相机、日历、" and returns "相机、日历". An empty or
            // unmatched list skips this step and returns "".
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }
}
