/*
 * Whichever fragment opens it, this screen's own code is just one title string passed up to
 * PlainActivity.
 */
package com.pelvevik.yizhixue.activity.person;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 浏览历史 (HomeFragment, MineFragment). Shows its title only.
 */
public class HistoryActivity extends PlainActivity {
    public HistoryActivity() {
        super("浏览历史");
    }
}
