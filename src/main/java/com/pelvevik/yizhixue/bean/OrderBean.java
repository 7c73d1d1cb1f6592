/*
 * Carries one order row as read-only strings: name, number, pay time, image, type, state and two
 * prices.
 */
package com.pelvevik.yizhixue.bean;

// Order row (Gson).
public class OrderBean {
    private String id;
    private String orderName;
    private String payTime;
    private String orderNo;
    private String orderImg;
    private String orderType;
    /**
     * orderScorePrice and orderPrice are independent strings; nothing here picks between them.
     */
    private String orderScorePrice;
    /**
     * orderState and orderType are raw strings; compare them as strings.
     */
    private String orderState;
    private String orderPrice;

    public String getId() { return id; }
    public String getOrderName() { return orderName; }
    public String getPayTime() { return payTime; }
    public String getOrderNo() { return orderNo; }
    public String getOrderImg() { return orderImg; }
    public String getOrderType() { return orderType; }
    public String getOrderScorePrice() { return orderScorePrice; }
    public String getOrderState() { return orderState; }
    public String getOrderPrice() { return orderPrice; }
}
