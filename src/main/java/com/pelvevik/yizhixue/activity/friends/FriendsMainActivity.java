/*
 * Inflates the plain layout and picks the title from the "id" extra. Exactly "" gives 我的主页;
 * anything else, including a missing extra (null), gives 个人主页.
 */
package com.pelvevik.yizhixue.activity.friends;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/** Posts home page of the user in extra "id" ("" = the signed-in user). */
public class FriendsMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("".equals(getIntent().getStringExtra("id")) ? "我的主页" : "个人主页", true, null);
    }

    @Override
    protected void initData() {
    }
}
