/*
 * Permission callback that, once permissions pass, calls the fragment's recordClick; nothing else
 * is handled.
 */
package com.qualevan.cca3.android.fragment

import com.qualevan.cca3.android.permission.callback.PermissionsCall

class WritePermissionForRecordCall(private val fragment: DeviceHomeFragment) : PermissionsCall() {
    override fun permissionsPass() {
        fragment.recordClick()
    }
}
