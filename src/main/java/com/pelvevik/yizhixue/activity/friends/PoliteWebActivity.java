/*
 * Loads the intent's url into a WebView with JavaScript enabled under a fixed title.
 */
package com.pelvevik.yizhixue.activity.friends;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/** The zone's share-gift page: the web page at extra "url". */
public class PoliteWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("分享有礼", true, null);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A default WebViewClient makes links open inside this WebView instead of being handed to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url nothing is loaded, and the page stays blank under the title.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initData() {
    }
}
