/*
 * Three strings, id, headImg and nickName, set by Gson from keys of the same names; only getters.
 */
package com.pelvevik.yizhixue.bean;

// Comment author (Gson).
public class CommentorBean {
    private String id;
    private String headImg;
    private String nickName;

    public String getId() { return id; }
    public String getHeadImg() { return headImg; }
    public String getNickName() { return nickName; }
}
