/*
 * A PlainActivity configured only by the title passed to super.
 */
package com.pelvevik.yizhixue.activity.elchee;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 我的等级 (MineFragment, HomeDataClass, push type 16). Shows its title only.
 */
public class MyLevelActivity extends PlainActivity {
    public MyLevelActivity() {
        super("我的等级");
    }
}
