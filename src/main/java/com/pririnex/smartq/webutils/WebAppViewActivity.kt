package com.pririnex.smartq.webutils

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pririnex.smartq.activities.BaseAppActivity

/**
 * A web page inside the app: the page of the "linkurl" extra, under the "title" extra.
 */
class WebAppViewActivity : BaseAppActivity() {
    lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        setContentView(webView)
        intent.getStringExtra("title")?.let { title = it }
        intent.getStringExtra("linkurl")?.takeIf { it.isNotEmpty() }?.let { webView.loadUrl(it) }
    }
}
