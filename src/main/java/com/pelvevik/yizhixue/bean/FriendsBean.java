/*
 * Every field is public and set by Gson, including imgs and video as single strings and both
 * lists, which stay null when their keys are missing. CommoneBean rows carry their own id and
 * commentId, commentObjectId and commentUserId, the text, and nickName plus parentNickName;
 * PraiseBean keeps only nickName.
 */
package com.pelvevik.yizhixue.bean;

import java.util.List;

// Case-sharing post ("动态") with its comments and praises (Gson).
public class FriendsBean {
    public String id;
    public String userId;
    public String userName;
    public String headImg;
    public String clinicName;
    public String title;
    public String content;
    public String location;
    public String imgs;
    public String video;
    public String createTime;
    public String timeStr;
    public String isPraise;
    public List<CommoneBean> commentList;
    public List<PraiseBean> momentsPraiseList;

    // One comment or reply under a post.
    public static class CommoneBean {
        public String id;
        public String commentId;
        public String commentObjectId;
        public String commentUserId;
        public String commentContext;
        public String nickName;
        public String parentNickName;
    }

    public static class PraiseBean {
        public String nickName;
    }
}
