/*
 * A screen that adds nothing to PlainActivity except the fixed title passed to its constructor.
 */
package com.pelvevik.yizhixue.activity.person;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 关于我们 (SettingActivity). Shows its title only.
 */
public class AboutUsActivity extends PlainActivity {
    public AboutUsActivity() {
        super("关于我们");
    }
}
