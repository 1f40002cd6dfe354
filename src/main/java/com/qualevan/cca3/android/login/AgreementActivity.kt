/*
 * Shows a bundled HTML page from the app's assets in a WebView and puts the page's own title into
 * the header bar. The caller passes the asset file name in the "HTML_FILE" extra, and the back
 * arrow closes the screen.
 */
package com.qualevan.cca3.android.login

import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityAgreementBinding

class AgreementActivity : BaseActivity<ActivityAgreementBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener { finish() }

        val htmlFile = intent.getStringExtra("HTML_FILE")
        // 获取WebView设置
        val webSettings: WebSettings = mVB.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        //加载本地文件
        mVB.webView.loadUrl("file:///android_asset/$htmlFile")

        // Once a page finishes loading, a non-empty document title replaces the header text;
        // otherwise the layout's default title stays.
        mVB.webView.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (!TextUtils.isEmpty(view?.title)) {
                    mVB.layoutTitle.tvTitle.text = view?.title
                }
            }
        }
    }
}
