/*
 * Inflates the plain layout and uses the "name" extra directly as the title text, so the caller
 * fully decides the title. No other content is set.
 */
package com.pelvevik.yizhixue.activity.friends;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/** Placeholder page titled by extra "name". */
public class GNEmptyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getIntent().getStringExtra("name"), true, null);
    }

    @Override
    protected void initData() {
    }
}
