/*
 * Acts only as a namespace for ListBean, one search result with public string fields for stock,
 * pricing and cart count.
 */
package com.pelvevik.yizhixue.bean;

// Shop search (Gson list of ListBean).
public class ShopSearchBean {

    public static class ListBean {
        public String isSellOut;
        public String square;
        public String goodsName;
        public String goodsSpecs;
        public String guidePrice;
        public String goodsDanwei;
        public String isDiscount;
        public String discountPrice;
        public String goodsSpecialPrice;
        public String goodsPrice;
        /**
         * The cart count is a string, so parse it before incrementing.
         */
        public String goodsInCartNum;
    }
}
