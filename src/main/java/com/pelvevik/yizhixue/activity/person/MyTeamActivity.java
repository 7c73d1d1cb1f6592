/*
 * Whatever entry point opens it, the screen shows the same fixed title handed to PlainActivity.
 */
package com.pelvevik.yizhixue.activity.person;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 我的团队 (MineFragment, HomeDataClass, push type 13). Shows its title only.
 */
public class MyTeamActivity extends PlainActivity {
    public MyTeamActivity() {
        super("我的团队");
    }
}
