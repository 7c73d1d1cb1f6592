/*
 * Inherits all lifecycle and layout work from PlainActivity and fixes only the displayed title.
 */
package com.pelvevik.yizhixue.activity.person;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 我的积分 (MineFragment). Shows its title only.
 */
public class IntegralActivity extends PlainActivity {
    public IntegralActivity() {
        super("我的积分");
    }
}
