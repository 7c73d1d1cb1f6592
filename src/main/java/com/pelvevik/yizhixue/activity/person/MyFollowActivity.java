/*
 * Delegates everything to PlainActivity and gives it only the title through the no-argument
 * constructor.
 */
package com.pelvevik.yizhixue.activity.person;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 我的关注 (MineFragment). Shows its title only.
 */
public class MyFollowActivity extends PlainActivity {
    public MyFollowActivity() {
        super("我的关注");
    }
}
