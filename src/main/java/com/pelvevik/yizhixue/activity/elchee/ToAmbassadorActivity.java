/*
 * A PlainActivity configured only by the title handed to super.
 */
package com.pelvevik.yizhixue.activity.elchee;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 申请大使 (push type 15). Shows its title only.
 */
public class ToAmbassadorActivity extends PlainActivity {
    public ToAmbassadorActivity() {
        super("申请大使");
    }
}
