/*
 * Reads the "good_id" and "tag" string extras into package-visible fields during initView. The
 * static helper starts the screen with a caller-supplied Bundle copied into the intent.
 */
package com.pelvevik.yizhixue.activity.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * Goods detail opened from a link (MainActivity): reads "good_id" and "tag".
 */
public class ShopDetailActivity extends BaseActivity {
    String goodId;
    String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("商品详情", true, null);
        // getExtras() returns null when the intent has no extras, so the screen must be started
        // with a Bundle, as startShopDetailActivity does.
        Bundle extras = getIntent().getExtras();
        goodId = extras.getString("good_id");
        tag = extras.getString("tag");
    }

    @Override
    protected void initData() {
    }

    public static void startShopDetailActivity(Activity activity, Bundle bundle) {
        activity.startActivity(new Intent(activity, ShopDetailActivity.class).putExtras(bundle));
    }
}
