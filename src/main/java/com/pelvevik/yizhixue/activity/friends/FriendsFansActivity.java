/*
 * Inflates the shared plain layout and sets the title 粉丝 with a back button. No list is loaded,
 * because initData is empty.
 */
package com.pelvevik.yizhixue.activity.friends;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/** Followers list page ("粉丝"), opened from the profile tab. */
public class FriendsFansActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("粉丝", true, null);
    }

    @Override
    protected void initData() {
    }
}
