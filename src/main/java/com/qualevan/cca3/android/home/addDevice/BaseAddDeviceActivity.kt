/*
 * Serves as the common base for the add-device screens; it passes the binding type VB through to
 * BaseActivity and adds no members.
 */
package com.qualevan.cca3.android.home.addDevice

import androidx.viewbinding.ViewBinding
import com.qualevan.cca3.android.base.BaseActivity

abstract class BaseAddDeviceActivity<VB : ViewBinding> : BaseActivity<VB>() {

}
