/*
 * A PlainActivity configured only by the title handed to its constructor.
 */
package com.pelvevik.yizhixue.activity.landpresident;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 土地董事 (MineFragment, LandIdentifyChooseActivity). Shows its title only.
 */
public class LandPresidentMainActivity extends PlainActivity {
    public LandPresidentMainActivity() {
        super("土地董事");
    }
}
