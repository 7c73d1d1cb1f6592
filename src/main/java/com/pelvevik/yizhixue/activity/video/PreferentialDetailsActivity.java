/*
 * Shows a screen titled 活动详情 on the shared activity_plain layout; the intent is not read and
 * initData is empty.
 */
package com.pelvevik.yizhixue.activity.video;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/** Discount activity page, activity id in extra "id". */
public class PreferentialDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same activity_plain layout as the other detail screens, so page-specific views
        // cannot be added to it without showing up elsewhere.
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("活动详情", true, null);
    }

    @Override
    protected void initData() {
    }
}
