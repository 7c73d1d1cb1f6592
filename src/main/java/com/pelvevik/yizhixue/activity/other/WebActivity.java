/*
 * Web page screen: initView passes the intent's title and address to show, which subclasses also
 * call with their own extras.
 */
package com.pelvevik.yizhixue.activity.other;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * Shows the web page at extra "url" under the title in extra "name" (home banners and adverts of
 * goToType "0", push type 1).
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initView() {
        show(getIntent().getStringExtra("name"), getIntent().getStringExtra("url"));
    }

    /** Shows the page at {@code url} under {@code title}. */
    protected void show(String title, String url) {
        // The title is set even when there is no address to load.
        getCustomTitle().setCustomTitle(title, true, null);
        WebView webView = findViewById(R.id.web_view);
        // Scripts run in the page because JavaScript is turned on here; a WebView has it off by
        // default.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside the page instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        // A null address loads nothing, leaving an empty view under the title.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initData() {
    }
}
