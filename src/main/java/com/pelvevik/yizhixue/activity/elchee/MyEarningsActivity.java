/*
 * A PlainActivity whose only setup is the title given to its constructor.
 */
package com.pelvevik.yizhixue.activity.elchee;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 我的收益 (MineFragment wallet of an ambassador, push type 17). Shows its title only.
 */
public class MyEarningsActivity extends PlainActivity {
    public MyEarningsActivity() {
        super("我的收益");
    }
}
