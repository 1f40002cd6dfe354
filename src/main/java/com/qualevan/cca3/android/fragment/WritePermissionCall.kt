/*
 * Permission callback that, once permissions pass, calls the fragment's snapShotClick; nothing
 * else is handled.
 */
package com.qualevan.cca3.android.fragment

import com.qualevan.cca3.android.permission.callback.PermissionsCall

class WritePermissionCall(private val fragment: DeviceHomeFragment) : PermissionsCall() {
    override fun permissionsPass() {
        fragment.snapShotClick()
    }
}
