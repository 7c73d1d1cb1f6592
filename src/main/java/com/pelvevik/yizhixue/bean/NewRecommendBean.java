/*
 * Describes one recommended course or package as read-only nested data: top-level text and count
 * fields, a TeacherBean for the lecturer and a GoodsEntityBean for pricing. There are no setters,
 * so values stay as parsed.
 */
package com.pelvevik.yizhixue.bean;

// Course or package row (Gson).
public class NewRecommendBean {
    private String id;
    private String title;
    private String packageName;
    /**
     * Counts arrive as strings, so parse them before any arithmetic; a missing count is null, not
     * zero.
     */
    private String clazzCount;
    private String videoCount;
    private String showPlayCount;
    private String endTime;
    private String subTitle;
    private TeacherBean teacher;
    private String square;
    private String img;
    /**
     * isHot and isFree are kept as raw strings; compare them as strings, not as booleans.
     */
    private String isHot;
    private String isFree;
    /**
     * price sits beside the prices in goodsEntity; they are independent fields, and none is
     * derived from another here.
     */
    private String price;
    private GoodsEntityBean goodsEntity;
    private String onnew;
    private String objectId;
    private String online;
    private String packageOnline;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getPackageName() { return packageName; }
    public String getClazzCount() { return clazzCount; }
    public String getVideoCount() { return videoCount; }
    public String getShowPlayCount() { return showPlayCount; }
    public String getEndTime() { return endTime; }
    public String getSubTitle() { return subTitle; }
    public TeacherBean getTeacher() { return teacher; }
    public String getSquare() { return square; }
    public String getImg() { return img; }
    public String getIsHot() { return isHot; }
    public String getIsFree() { return isFree; }
    public String getPrice() { return price; }
    public GoodsEntityBean getGoodsEntity() { return goodsEntity; }
    public String getOnnew() { return onnew; }
    public String getObjectId() { return objectId; }
    public String getOnline() { return online; }
    public String getPackageOnline() { return packageOnline; }

    /**
     * Lecturer name and label; the whole object is null when the teacher key is absent.
     */
    public static class TeacherBean {
        private String name;
        private String label;

        public String getName() { return name; }
        public String getLabel() { return label; }
    }

    /**
     * Three price strings for the goods; nothing here computes one from another.
     */
    public static class GoodsEntityBean {
        private String goodsSpecialPrice;
        private String goodsPrice;
        private String goodsAngelFee;

        public String getGoodsSpecialPrice() { return goodsSpecialPrice; }
        public String getGoodsPrice() { return goodsPrice; }
        public String getGoodsAngelFee() { return goodsAngelFee; }
    }
}
