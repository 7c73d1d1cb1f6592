/*
 * Gson fills every field as a string; imgs and video are single strings too. Only goodNum and
 * isPrise have setters, so just those two can change after parsing while the rest stay as read.
 * The setters store whatever string they get and do not keep the two in step, unlike the count
 * methods of CommentBean.
 */
package com.pelvevik.yizhixue.bean;

// Discussion post (Gson).
public class DiscussionBean {
    private String id;
    private String userId;
    private String headImg;
    private String nickName;
    private String title;
    private String content;
    private String imgs;
    private String video;
    private String goodNum;
    private String commentNum;
    private String isPrise;
    private String timeStr;

    public String getId() { return id; }
    public String getUserId() { return userId; }
    public String getHeadImg() { return headImg; }
    public String getNickName() { return nickName; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getImgs() { return imgs; }
    public String getVideo() { return video; }
    public String getGoodNum() { return goodNum; }
    public void setGoodNum(String goodNum) { this.goodNum = goodNum; }
    public String getCommentNum() { return commentNum; }
    public String getIsPrise() { return isPrise; }
    public void setIsPrise(String isPrise) { this.isPrise = isPrise; }
    public String getTimeStr() { return timeStr; }
}
