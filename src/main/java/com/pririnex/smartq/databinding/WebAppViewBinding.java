/*
 * The views of activity_web_app_view, the web page screen: the page and its loading view.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.pririnex.compass.time.eat.R;

public final class WebAppViewBinding extends ViewDataBinding {
    public final WebView webView;
    public final ProgressBar loadingView;

    public WebAppViewBinding(View root) {
        super(null, root, 0);
        webView = root.findViewById(R.id.webView);
        loadingView = root.findViewById(R.id.loadingView);
    }
}
