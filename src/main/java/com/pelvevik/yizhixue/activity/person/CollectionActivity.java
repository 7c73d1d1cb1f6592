/*
 * The constructor's title string is the only thing this subclass adds on top of PlainActivity.
 */
package com.pelvevik.yizhixue.activity.person;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 我的收藏 (MineFragment). Shows its title only.
 */
public class CollectionActivity extends PlainActivity {
    public CollectionActivity() {
        super("我的收藏");
    }
}
