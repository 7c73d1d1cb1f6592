/*
 * It sets nothing but the title string it passes to PlainActivity's constructor.
 */
package com.pelvevik.yizhixue.activity.other;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 搜索 (HomeFragment). Shows its title only.
 */
public class SearchActivity extends PlainActivity {
    public SearchActivity() {
        super("搜索");
    }
}
