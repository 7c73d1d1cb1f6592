/*
 * The layout is set in onCreate. initView then reads views from it, sets the 医学币 title with a back
 * button, and writes the caller's "num" extra after a fixed label.
 */
package com.pelvevik.yizhixue.activity.coin;

import android.os.Bundle;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 医学币 (MineFragment ll_yixuebi). Shows the count the caller passes as "num".
 */
public class CoinMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_main);
    }

    @Override
    protected void initView() {
        // A missing "num" extra prints as the text "null" after the label, because Java string
        // concatenation turns null into "null".
        getCustomTitle().setCustomTitle("医学币", true, null);
        ((TextView) findViewById(R.id.tv_num)).setText("我的医学币：" + getIntent().getStringExtra("num"));
    }

    @Override
    protected void initData() {
    }
}
