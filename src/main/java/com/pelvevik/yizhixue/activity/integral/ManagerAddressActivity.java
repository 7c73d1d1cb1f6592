/*
 * A PlainActivity whose only setting is its constructor title.
 */
package com.pelvevik.yizhixue.activity.integral;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 收货地址 (MineFragment). Shows its title only.
 */
public class ManagerAddressActivity extends PlainActivity {
    public ManagerAddressActivity() {
        super("收货地址");
    }
}
