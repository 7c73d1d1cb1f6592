/*
 * Models one notice in a comment feed: a creation time plus a comment entity or a praise entity,
 * each leading down to the commented article or video. CommentEntityBean nests itself, so a reply
 * carries the comment it answers, and that comment may carry its own parent. The praise entity
 * bundles the praising user, a push text and the praised comment.
 */
package com.pelvevik.yizhixue.bean;

// Praise/reply notice (Gson).
public class NewsBean {
    /**
     * This field is public with no getter, unlike the others here, so it is read directly.
     */
    public String createTime;
    /**
     * Either entity may be null, and neither is filled from the other, so null-check both before
     * choosing which to show.
     */
    private CommentEntityBean commentEntity;
    private CommentPraiseEntityBean commentPraiseEntity;

    public CommentEntityBean getCommentEntity() { return commentEntity; }
    public CommentPraiseEntityBean getCommentPraiseEntity() { return commentPraiseEntity; }

    public static class CommentPraiseEntityBean {
        /**
         * The praising user, typed as CommentorBean like a comment's author.
         */
        private CommentorBean userEntity;
        private String praisePushStr;
        private CommentEntityBean commentEntity;

        public CommentorBean getUserEntity() { return userEntity; }
        public String getPraisePushStr() { return praisePushStr; }
        public CommentEntityBean getCommentEntity() { return commentEntity; }
    }

    // A comment; parentAppend is the comment it answers.
    public static class CommentEntityBean {
        private String id;
        private CommentorBean commentor;
        private String commentContext;
        private String praiseUser;
        /**
         * Follow this chain until it reaches null to find the first comment; each link is a full
         * CommentEntityBean with its own author and content.
         */
        private CommentEntityBean parentAppend;
        /**
         * The commented item is reached through medicineArticleEntity or through
         * videoEntity.getClazzEntity(); check each for null.
         */
        private MedicineArticleEntityBean medicineArticleEntity;
        private VideoEntityBean videoEntity;

        public String getId() { return id; }
        public CommentorBean getCommentor() { return commentor; }
        public String getCommentContext() { return commentContext; }
        public String getPraiseUser() { return praiseUser; }
        public CommentEntityBean getParentAppend() { return parentAppend; }
        public MedicineArticleEntityBean getMedicineArticleEntity() { return medicineArticleEntity; }
        public VideoEntityBean getVideoEntity() { return videoEntity; }
    }

    public static class MedicineArticleEntityBean {
        private String id;
        private String img;
        private String materTitle;
        private String secTitle;

        public String getId() { return id; }
        public String getImg() { return img; }
        public String getMaterTitle() { return materTitle; }
        public String getSecTitle() { return secTitle; }
    }

    public static class VideoEntityBean {
        private String id;
        private ClazzEntityBean clazzEntity;

        public String getId() { return id; }
        public ClazzEntityBean getClazzEntity() { return clazzEntity; }
    }

    public static class ClazzEntityBean {
        private String img;
        private String title;
        private String subTitle;

        public String getImg() { return img; }
        public String getTitle() { return title; }
        public String getSubTitle() { return subTitle; }
    }
}
