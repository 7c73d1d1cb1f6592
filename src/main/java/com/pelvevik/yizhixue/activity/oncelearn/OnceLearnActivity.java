/*
 * Plain page that shows only a title taken from the intent's "name" extra and loads no data.
 */
package com.pelvevik.yizhixue.activity.oncelearn;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/** Daily-study list page titled by extra "name" ("每日一学"). */
public class OnceLearnActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        // A missing extra means a null title is passed straight to setCustomTitle.
        getCustomTitle().setCustomTitle(getIntent().getStringExtra("name"), true, null);
    }

    @Override
    protected void initData() {
    }
}
