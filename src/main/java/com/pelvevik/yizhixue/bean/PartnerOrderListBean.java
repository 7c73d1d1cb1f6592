/*
 * Represents a partner's order with public fields and a list of nested goods lines.
 */
package com.pelvevik.yizhixue.bean;

import java.util.List;

// Partner order (Gson).
public class PartnerOrderListBean {
    public String orderId;
    public String orderConfirm;
    /**
     * This is an int, unlike the other numbers here, which stay strings; an absent value leaves it
     * 0.
     */
    public int orderState;
    public String createTime;
    public String goodsAllNum;
    public String orderPrice;
    public String incomePrice;
    /**
     * Null when absent; each entry is one goods line with its own quantity and price strings.
     */
    public List<PartnerShopGoodsListBean> orderShopgoodsList;

    public static class PartnerShopGoodsListBean {
        public String square;
        public String goodsName;
        public String goodsPrice;
        public String goodsNum;
    }
}
