package com.pelvevik.yizhixue.activity.live;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/** Live replay page (banner type 17 "直播回放"), live id in extra "id". */
public class LiveDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("直播回放", true, null);
    }

    @Override
    protected void initData() {
    }
}
