/*
 * A PlainActivity that differs from the others only in its title.
 */
package com.pelvevik.yizhixue.activity.elchee;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 我的钱包 (MineFragment wallet of a non-ambassador). Shows its title only.
 */
public class NoElcheeActivity extends PlainActivity {
    public NoElcheeActivity() {
        super("我的钱包");
    }
}
