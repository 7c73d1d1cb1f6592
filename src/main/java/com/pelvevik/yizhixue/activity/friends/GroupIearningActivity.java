/*
 * Inflates the shared plain layout and sets the fixed title 小组学习. The "id" extra is not read, and
 * initData is empty.
 */
package com.pelvevik.yizhixue.activity.friends;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/** Group-learning item page ("小组学习" tab of a zone), item id in extra "id". */
public class GroupIearningActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("小组学习", true, null);
    }

    @Override
    protected void initData() {
    }
}
