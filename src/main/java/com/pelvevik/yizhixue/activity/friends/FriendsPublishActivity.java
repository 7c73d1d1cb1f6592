/*
 * Inflates the shared plain layout and sets the title 发布动态. The "zhuanquid" extra callers pass is
 * not read here.
 */
package com.pelvevik.yizhixue.activity.friends;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/** Post publishing page of the zone in extra "zhuanquid". */
public class FriendsPublishActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("发布动态", true, null);
    }

    @Override
    protected void initData() {
    }
}
