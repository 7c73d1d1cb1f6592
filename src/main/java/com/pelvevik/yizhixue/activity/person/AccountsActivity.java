/*
 * All behaviour comes from PlainActivity; the no-argument constructor only hands it the title
 * string.
 */
package com.pelvevik.yizhixue.activity.person;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 绑定第三方账号 (SettingActivity). Shows its title only.
 */
public class AccountsActivity extends PlainActivity {
    public AccountsActivity() {
        super("绑定第三方账号");
    }
}
