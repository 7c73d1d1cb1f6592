/*
 * Supplies its layout id, gives its list a vertical linear layout when the view is set up, and
 * loads no data.
 */
package com.pelvevik.yizhixue.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.view.MyRecyclerView;

/** "课程学习" list page; its list view is bound by CourseLearningFragment_ViewBinding. */
public class CourseLearningFragment extends BaseFragment {
    MyRecyclerView courseRecyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_learning;
    }

    @Override
    protected void initView() {
        // courseRecyView must already be bound by this point, otherwise this throws a
        // NullPointerException.
        courseRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
    }
}
