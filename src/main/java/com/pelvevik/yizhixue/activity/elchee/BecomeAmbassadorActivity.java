/*
 * A PlainActivity whose only configuration is the title passed to super.
 */
package com.pelvevik.yizhixue.activity.elchee;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 成为大使 (MineFragment, home banner and ad type 14). Shows its title only.
 */
public class BecomeAmbassadorActivity extends PlainActivity {
    public BecomeAmbassadorActivity() {
        super("成为大使");
    }
}
