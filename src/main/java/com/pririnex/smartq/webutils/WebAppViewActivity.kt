package com.pririnex.smartq.webutils

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.databinding.WebAppViewBinding
import com.pririnex.smartq.scanandgo.ScanMenuRunnable

/**
 * A web page inside the app: the page of the "linkurl" extra, under the "title" extra, with a
 * loading view until the page has loaded.
 */
class WebAppViewActivity : BaseAppActivity() {
    lateinit var binding: WebAppViewBinding
    lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_app_view)
        webView = binding.webView
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                runOnUiThread(ScanMenuRunnable(this@WebAppViewActivity, 1))
            }
        }
        webView.settings.javaScriptEnabled = true
        intent.getStringExtra("title")?.let { title = it }
        intent.getStringExtra("linkurl")?.takeIf { it.isNotEmpty() }?.let { webView.loadUrl(it) }
    }

    companion object {
        const val REQUEST_CODE = 7680
    }
}
