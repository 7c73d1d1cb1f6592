/*
 * Loads one image into a full-screen ImageView through GlideLoader and closes on any tap on it.
 * The url is built by putting a fixed host prefix in front of the relative path the caller passes.
 */
package com.pelvevik.yizhixue.activity.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.util.GlideLoader;

/**
 * Full-screen view of a sign-in photo (team and sign list adapters pass its relative url as
 * "imgUrl"). A tap closes it.
 */
public class BigImgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_img);
    }

    @Override
    protected void initView() {
        ImageView iv_big = findViewById(R.id.iv_big);
        // The extra is not checked: a missing "imgUrl" still produces a url, one that ends in
        // "null".
        GlideLoader.setImage(this, "https://images.example/" + getIntent().getStringExtra("imgUrl"), iv_big);
        // The picture itself is the close target, so a tap anywhere on the image finishes the
        // activity.
        iv_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
