/*
 * Inflates the shared plain layout and sets the title 直播详情. The "id" extra is not read, and
 * initData is empty.
 */
package com.pelvevik.yizhixue.activity.live;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/** Live detail page (banner type 18 "直播详情"), live id in extra "id". */
public class LiveDetailToActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("直播详情", true, null);
    }

    @Override
    protected void initData() {
    }
}
