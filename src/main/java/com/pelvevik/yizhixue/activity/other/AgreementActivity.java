package com.pelvevik.yizhixue.activity.other;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * Shows the document at extra "agreement" under the title in extra "title" (privacy policy,
 * user agreement; opened by SplashActivity, NewLoginActivity and SettingActivity).
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getIntent().getStringExtra("title"), true, null);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside the page instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("agreement");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initData() {
    }
}
