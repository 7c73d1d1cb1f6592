/*
 * Inflates the shared plain layout and shows the title 关注 with a back button. initData is empty,
 * so nothing else is loaded.
 */
package com.pelvevik.yizhixue.activity.friends;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/** Followed-users page ("关注"), opened from the profile tab. */
public class FriendsGzActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("关注", true, null);
    }

    @Override
    protected void initData() {
    }
}
