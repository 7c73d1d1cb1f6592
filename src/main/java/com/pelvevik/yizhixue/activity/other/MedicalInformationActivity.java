/*
 * The only thing it sets is the title string passed to PlainActivity's constructor.
 */
package com.pelvevik.yizhixue.activity.other;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 医学资讯 (HomeFragment). Shows its title only.
 */
public class MedicalInformationActivity extends PlainActivity {
    public MedicalInformationActivity() {
        super("医学资讯");
    }
}
