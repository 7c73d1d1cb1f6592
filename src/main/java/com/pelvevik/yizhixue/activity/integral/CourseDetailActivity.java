/*
 * A PlainActivity set up only by the title passed to super.
 */
package com.pelvevik.yizhixue.activity.integral;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 课程详情 (push type 7 with id). Shows its title only.
 */
public class CourseDetailActivity extends PlainActivity {
    public CourseDetailActivity() {
        super("课程详情");
    }
}
