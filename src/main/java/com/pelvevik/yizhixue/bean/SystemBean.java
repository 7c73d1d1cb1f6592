/*
 * Models one system message in a multi-type list. It has common text fields plus optional nested
 * entities for a version note, a class, an article, a teacher, goods, a package, a group and an
 * offline course. getItemType turns the tag string into the adapter's view type, so the row layout
 * depends on tag alone, and the matching nested entity is the one to read. The nested types belong
 * to this class, even where their names match types in other beans.
 */
package com.pelvevik.yizhixue.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

// System message (Gson). The item type is the tag; tags 18, 19 and 20 share the live/offline row type 18.
public class SystemBean implements MultiItemEntity {
    public String createTime;
    /**
     * Must hold a decimal integer, because getItemType parses it on each call; a null or
     * non-numeric tag makes Integer.parseInt throw NumberFormatException.
     */
    public String tag;
    public String tagName;
    public String headerTitle;
    public String message;
    /**
     * icon and offLineEntityBean are private with getters, while the other fields are public; both
     * are null when absent.
     */
    private String icon;
    public VersionsTwoEntityBean versionsTwoEntity;
    public ClazzEntityBean clazzEntity;
    public MedicineArticleEntityBean medicineArticleEntity;
    public TeacherEntityBean teacherEntity;
    public GoodsEntityBean goodsEntity;
    public ClazzPackageEntityBean clazzPackageEntity;
    public SeedingGroupEntityBean seedingGroupEntity;
    /**
     * Typed as the top-level OffLineEntityBean rather than a nested type.
     */
    private OffLineEntityBean offLineEntityBean;

    public String getIcon() { return icon; }
    public String getMessage() { return message; }
    public SeedingGroupEntityBean getSeedingGroupEntity() { return seedingGroupEntity; }
    public OffLineEntityBean getOffLineEntityBean() { return offLineEntityBean; }

    @Override
    public int getItemType() {
        // Parsed on every call and never cached, so changing tag changes the type immediately.
        int t = Integer.parseInt(tag);
        // Caps the type at 18: tag "19" gives 19, which is at least 18, so 18 is returned; tag "5"
        // gives 5; any tag above 20 also gives 18.
        return t >= 18 ? 18 : t;
    }

    public static class VersionsTwoEntityBean {
        private String des;

        public String getDes() { return des; }
    }

    public static class ClazzEntityBean {
        private String title;
        private String subTitle;
        private String img;
        /**
         * The class's teacher reuses this file's TeacherEntityBean.
         */
        private TeacherEntityBean teacher;

        public String getTitle() { return title; }
        public String getSubTitle() { return subTitle; }
        public String getImg() { return img; }
        public TeacherEntityBean getTeacher() { return teacher; }
    }

    public static class MedicineArticleEntityBean {
        private String materTitle;
        private String secTitle;
        /**
         * Image list, which may be null or empty.
         */
        private List<String> imgs;

        public String getMaterTitle() { return materTitle; }
        public String getSecTitle() { return secTitle; }
        public List<String> getImgs() { return imgs; }
    }

    public static class TeacherEntityBean {
        private String name;
        private String label;
        private String school;
        private String img;

        public String getName() { return name; }
        public String getLabel() { return label; }
        public String getSchool() { return school; }
        public String getImg() { return img; }
    }

    public static class GoodsEntityBean {
        private String goodsName;
        private String goodsStock;
        /**
         * goodsStock and goodsScorePrice are strings, so parse them before any arithmetic.
         */
        private String goodsScorePrice;
        private String goodsTitle;
        private String goodsImg;

        public String getGoodsName() { return goodsName; }
        public String getGoodsStock() { return goodsStock; }
        public String getGoodsScorePrice() { return goodsScorePrice; }
        public String getGoodsTitle() { return goodsTitle; }
        public String getGoodsImg() { return goodsImg; }
    }

    public static class ClazzPackageEntityBean {
        private String name;
        private String clazzCountStr;
        private String videoCountStr;
        private String square;

        public String getName() { return name; }
        public String getClazzCountStr() { return clazzCountStr; }
        public String getVideoCountStr() { return videoCountStr; }
        public String getSquare() { return square; }
    }

    public static class SeedingGroupEntityBean {
        private String title;
        private String subTitle;
        private String square;

        public String getTitle() { return title; }
        public String getSubTitle() { return subTitle; }
        public String getSquare() { return square; }
    }
}
