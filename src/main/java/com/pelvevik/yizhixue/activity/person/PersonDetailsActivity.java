/*
 * Only the constructor is defined here; it passes the title up so that PlainActivity can show it.
 */
package com.pelvevik.yizhixue.activity.person;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 个人信息 (MineFragment). Shows its title only.
 */
public class PersonDetailsActivity extends PlainActivity {
    public PersonDetailsActivity() {
        super("个人信息");
    }
}
