/*
 * Supplies PlainActivity with its title and adds no state, callbacks or extra handling.
 */
package com.pelvevik.yizhixue.activity.person;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 意见反馈 (SettingActivity). Shows its title only.
 */
public class FeedBackActivity extends PlainActivity {
    public FeedBackActivity() {
        super("意见反馈");
    }
}
