package com.pririnex.smartq.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pririnex.smartq.activities.BaseAppActivity

/**
 * The payment gateway's page of an order paid by card (the "linkurl" extra). The gateway's service
 * can't be had here, so no payment completes on it and leaving it ends the screen cancelled.
 */
open class PaymentWebViewActivity : BaseAppActivity() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        setContentView(webView)
        intent.getStringExtra("linkurl")?.takeIf { it.isNotEmpty() }?.let { webView.loadUrl(it) }
    }
}
