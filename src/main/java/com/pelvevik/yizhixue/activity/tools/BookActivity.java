/*
 * Hosts one BookFragment in the sc_frame layout's fl_content container, added in initView with the
 * arguments "1" and 0. The activity itself loads no data.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.fragment.BookFragment;

/**
 * 中医古籍 (HomeFragment ll_book): hosts one BookFragment (cell "1").
 */
public class BookActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_frame);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("中医古籍", true, null);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, BookFragment.newInstance("1", 0)).commit();
    }

    @Override
    protected void initData() {
    }
}
