/*
 * Declares the WeChat callback activity by inheriting Umeng's WXCallbackActivity unchanged.
 */
package com.qualevan.cca3.android.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity()
