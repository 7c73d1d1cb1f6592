/*
 * An abstract screen that loads activity_plain and puts the title its subclass supplies into the
 * custom title bar.
 */
package com.pelvevik.yizhixue.base;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;

/**
 * A screen whose content no line names: its title bar over an empty page (activity_plain).
 */
public abstract class PlainActivity extends BaseActivity {
    /**
     * Set once by the constructor and read only when the title bar is filled.
     */
    private final String title;

    /**
     * Android builds activities with a no-argument constructor, so each subclass must declare one
     * that passes its fixed title here.
     */
    protected PlainActivity(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(title, true, null);
    }

    @Override
    protected void initData() {
    }
}
