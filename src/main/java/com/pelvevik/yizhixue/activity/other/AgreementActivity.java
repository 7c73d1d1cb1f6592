/*
 * Reuses WebActivity's page, reading the title and address from other extras; without "agreement"
 * nothing is loaded.
 */
package com.pelvevik.yizhixue.activity.other;

/**
 * Shows the document at extra "agreement" under the title in extra "title" (privacy policy,
 * user agreement; opened by SplashActivity, NewLoginActivity and SettingActivity).
 */
public class AgreementActivity extends WebActivity {

    @Override
    protected void initView() {
        show(getIntent().getStringExtra("title"), getIntent().getStringExtra("agreement"));
    }
}
