/*
 * Title-only screen: PlainActivity does all the work, given just the string from the constructor.
 */
package com.pelvevik.yizhixue.activity.person;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 我的签到 (MineFragment). Shows its title only.
 */
public class SignedActivity extends PlainActivity {
    public SignedActivity() {
        super("我的签到");
    }
}
