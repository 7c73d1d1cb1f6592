/*
 * A PlainActivity set up only by the title given to super.
 */
package com.pelvevik.yizhixue.activity.luckydraw;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 抽奖 (home banner type 24). Shows its title only.
 */
public class LuckyDrawActivity extends PlainActivity {
    public LuckyDrawActivity() {
        super("抽奖");
    }
}
