/*
 * Title-only PlainActivity subclass; the constructor argument is its sole customisation.
 */
package com.pelvevik.yizhixue.activity.person;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 我的二维码 (MineFragment). Shows its title only.
 */
public class MyCodeActivity extends PlainActivity {
    public MyCodeActivity() {
        super("我的二维码");
    }
}
