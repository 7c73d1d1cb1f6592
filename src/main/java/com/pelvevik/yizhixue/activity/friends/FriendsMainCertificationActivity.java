/*
 * Inflates the plain layout and sets the title 星友认证. The "type" and "status" extras that callers
 * pass are not read here.
 */
package com.pelvevik.yizhixue.activity.friends;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/** Member certification page (from the profile tab with int "type", or the result page with "status"). */
public class FriendsMainCertificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("星友认证", true, null);
    }

    @Override
    protected void initData() {
    }
}
