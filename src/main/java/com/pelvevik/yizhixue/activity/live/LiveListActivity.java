/*
 * Inflates the plain layout and sets the title 直播课程. It loads no list, because initData is empty.
 */
package com.pelvevik.yizhixue.activity.live;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/** Live course list page ("直播课程"). */
public class LiveListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("直播课程", true, null);
    }

    @Override
    protected void initData() {
    }
}
