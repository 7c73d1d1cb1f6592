/*
 * The screen's only content is the title, taken from the "name" extra; the "type" extra is not
 * read here.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * Acupoint ("type" "0") or diet ("type" "1") entry opened from AcupointActivity/DietSearchActivity; shows the entry name ("name") as title.
 */
public class AcupointDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_plain);
    }

    @Override
    protected void initView() {
        // getExtras() is dereferenced directly, so callers must start the screen with extras; a
        // missing "name" gives a null title.
        getCustomTitle().setCustomTitle(getIntent().getExtras().getString("name"), true, null);
    }

    @Override
    protected void initData() {
    }
}
