/*
 * A screen whose only content is the 我的会员卡 title, which it passes to PlainActivity.
 */
package com.pelvevik.yizhixue.activity.vip;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 我的会员卡 (MineFragment with index and goodsId). Shows its title only.
 */
public class SpreadcardActivity extends PlainActivity {
    public SpreadcardActivity() {
        super("我的会员卡");
    }
}
