package com.pelvevik.yizhixue.activity.integral;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 课程详情 (push type 7 with id). Shows its title only.
 */
public class CourseDetailActivity extends BaseActivity {
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        getCustomTitle().setCustomTitle("课程详情", true, null);
    }

    @Override
    protected void initData() {
    }
}
