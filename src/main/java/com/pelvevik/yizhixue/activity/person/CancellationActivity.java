/*
 * Relies entirely on PlainActivity and supplies only the title through the superclass constructor,
 * so nothing here reads intent extras.
 */
package com.pelvevik.yizhixue.activity.person;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 注销账号 (SettingActivity). Shows its title only.
 */
public class CancellationActivity extends PlainActivity {
    public CancellationActivity() {
        super("注销账号");
    }
}
