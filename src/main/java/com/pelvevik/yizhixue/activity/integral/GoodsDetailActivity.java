/*
 * A PlainActivity configured solely by its constructor title.
 */
package com.pelvevik.yizhixue.activity.integral;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 商品详情 (push type 8 with id). Shows its title only.
 */
public class GoodsDetailActivity extends PlainActivity {
    public GoodsDetailActivity() {
        super("商品详情");
    }
}
