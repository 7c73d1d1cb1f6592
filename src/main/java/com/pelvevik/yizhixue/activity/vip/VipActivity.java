/*
 * A screen that shows only the VIP会员 title, which its constructor passes to PlainActivity.
 */
package com.pelvevik.yizhixue.activity.vip;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * VIP会员 (MineFragment, course screens, HomeDataClass, push type 12). Shows its title only.
 */
public class VipActivity extends PlainActivity {
    public VipActivity() {
        super("VIP会员");
    }
}
