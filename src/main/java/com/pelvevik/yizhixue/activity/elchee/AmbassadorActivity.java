/*
 * A PlainActivity configured only by the title handed to its constructor.
 */
package com.pelvevik.yizhixue.activity.elchee;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 传承大使 (MineFragment, push type 14). Shows its title only.
 */
public class AmbassadorActivity extends PlainActivity {
    public AmbassadorActivity() {
        super("传承大使");
    }
}
