/*
 * Groups Android runtime permissions by feature, so a caller can hand getPermissionList() to a
 * permission check as one array.
 */
package com.qualevan.cca3.android.permission;

import android.Manifest;

/**
 * 动态权限申请集合类
 */
public enum PermissionCollection {
    FILE(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
    CAMERA(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
    PHONE(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS),
    LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
    MICROPHONE(Manifest.permission.RECORD_AUDIO),
    SENSORS(Manifest.permission.BODY_SENSORS),
    SMS(Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS),
    CALENDAR(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
    /**
     * Uses the no-argument constructor, so its permissionList stays null and getPermissionList
     * returns null.
     */
    CUSTOM,
    ;
    /**
     * Set only by the varargs constructor; getPermissionList returns this same array.
     */
    private String[] permissionList;

    PermissionCollection() {
    }

    PermissionCollection(String... permissionList) {
        this.permissionList = permissionList;
    }

    public String[] addPermissionList(String... permissionList) {
        return permissionList;
    }

    public String[] getPermissionList() {
        return permissionList;
    }

}
