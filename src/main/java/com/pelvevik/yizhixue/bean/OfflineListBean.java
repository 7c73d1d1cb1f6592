/*
 * Holds one offline course listing with its own nested TeacherBean and GoodsEntityBean. These are
 * distinct from same-named types in other classes, so values cannot be passed across without
 * copying.
 */
package com.pelvevik.yizhixue.bean;

// Offline course (Gson).
public class OfflineListBean {
    private String id;
    private String img;
    private String title;
    private String subTitle;
    private TeacherBean teacher;
    /**
     * Flags are kept as raw strings and read through getIsFree and getIsAngel.
     */
    private String isFree;
    private String isAngel;
    private GoodsEntityBean goodsEntity;
    /**
     * price and markPrice are both strings, so parse them before comparing.
     */
    private String price;
    private String markPrice;
    /**
     * Sign-up status as a raw string.
     */
    private String baomingStatus;

    public String getId() { return id; }
    public String getImg() { return img; }
    public String getTitle() { return title; }
    public String getSubTitle() { return subTitle; }
    public TeacherBean getTeacher() { return teacher; }
    public String getIsFree() { return isFree; }
    public String getIsAngel() { return isAngel; }
    public GoodsEntityBean getGoodsEntity() { return goodsEntity; }
    public String getPrice() { return price; }
    public String getMarkPrice() { return markPrice; }
    public String getBaomingStatus() { return baomingStatus; }

    public static class TeacherBean {
        private String name;
        private String label;

        public String getName() { return name; }
        public String getLabel() { return label; }
    }

    /**
     * Only the goods price and angel fee are held, with no special price, unlike the goods type in
     * NewRecommendBean.
     */
    public static class GoodsEntityBean {
        private String goodsPrice;
        private String goodsAngelFee;

        public String getGoodsPrice() { return goodsPrice; }
        public String getGoodsAngelFee() { return goodsAngelFee; }
    }
}
