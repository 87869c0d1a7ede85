package com.pririnex.smartq.webutils

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.databinding.WebAppViewBinding
import com.pririnex.smartq.scanandgo.ScanMenuRunnable

/**
 * A web page inside the app (the "linkurl" extra, titled by "title"), with a loading view until
 * the page has loaded.
 */
class WebAppViewActivity : BaseAppActivity() {
    lateinit var binding: WebAppViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_app_view)
        title = intent.getStringExtra("title")
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                runOnUiThread(ScanMenuRunnable(this@WebAppViewActivity, 1))
            }
        }
        intent.getStringExtra("linkurl")?.let { binding.webView.loadUrl(it) }
    }

    companion object {
        const val REQUEST_CODE = 7680
    }
}
