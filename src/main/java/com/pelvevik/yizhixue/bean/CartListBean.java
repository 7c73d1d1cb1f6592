/*
 * Every field, even goodsNum and the prices, is a string, so callers must parse before doing any
 * arithmetic.
 */
package com.pelvevik.yizhixue.bean;

// Cart row (Gson, stored cart JSON).
public class CartListBean {
    public String goodsId;
    public String goodsNum;
    public String goodsName;
    public String goodsSpecs;
    public String goodsPrice;
    public String goodsSpecialPrice;
    public String square;
}
