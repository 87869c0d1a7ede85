package com.pririnex.smartq.webutils

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.databinding.WebAppViewBinding
import com.pririnex.smartq.scanandgo.DeferredRunnable

/**
 * A web page inside the app: the page of the "linkurl" extra, under the "title" extra, with a
 * loading view until the page has loaded. A payment page (a "pg_response_url" extra) ends the
 * screen with RESULT_OK and its "payment_txn_id" when the gateway returns to that address; leaving
 * it before then cancels.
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
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                onPageOpened(url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                runOnUiThread(DeferredRunnable(this@WebAppViewActivity, 1))
            }
        }
        webView.settings.javaScriptEnabled = true
        intent.getStringExtra("title")?.let { title = it }
        intent.getStringExtra("linkurl")?.takeIf { it.isNotEmpty() }?.let { webView.loadUrl(it) }
    }

    /** A page the web view opens: the gateway's return address completes the payment. */
    fun onPageOpened(url: String) {
        val returnUrl = intent.getStringExtra("pg_response_url")
        if (!returnUrl.isNullOrEmpty() && url.startsWith(returnUrl)) {
            setResult(RESULT_OK, Intent().putExtra("payment_txn_id", intent.getStringExtra("payment_txn_id")))
            finish()
        }
    }

    companion object {
        const val REQUEST_CODE = 7680
    }
}
