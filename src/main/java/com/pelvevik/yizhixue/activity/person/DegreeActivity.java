/*
 * Fixed-title subclass of PlainActivity with no fields, overrides or intent handling of its own.
 */
package com.pelvevik.yizhixue.activity.person;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 我的学位 (MineFragment). Shows its title only.
 */
public class DegreeActivity extends PlainActivity {
    public DegreeActivity() {
        super("我的学位");
    }
}
