/*
 * Shows a screen titled 优惠活动 on the shared activity_plain layout; no extra is read and initData
 * does nothing.
 */
package com.pelvevik.yizhixue.activity.video;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/** Discount activities page ("优惠活动"), optional activity id in extra "id". */
public class PreferentialActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_plain is shared with the expert, package and activity detail screens, so edits
        // to it change all of them.
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("优惠活动", true, null);
    }

    @Override
    protected void initData() {
    }
}
