/*
 * Gson sets the public fields directly, so each field name must match its JSON key; goods rows
 * carry only square.
 */
package com.pelvevik.yizhixue.base;

import java.util.List;

// Shop order (Gson).
public class ShopOrderListBean {
    public String id;
    public String orderConfirm;
    public int payType;
    public List<OrderShopGoodsListBean> orderShopGoodsList;

    public static class OrderShopGoodsListBean {
        public String square;
    }
}
