/*
 * Wraps a page of goods as a list of ListBean rows with public string fields.
 */
package com.pelvevik.yizhixue.bean;

import java.util.List;

// Shop goods page (Gson).
public class ShoppListBean {
    /**
     * Null when the page has no list key.
     */
    public List<ListBean> list;

    public static class ListBean {
        public String id;
        public String goodsInCartNum;
        public String discountTimeStr;
        public String goodsName;
        public String square;
        public String goodsPrice;
    }
}
