/*
 * All three fields are set by the constructor and stay public and mutable; none of them is checked
 * for null.
 */
package com.pelvevik.yizhixue.bean;

// One cell of a user's post grid: an image url, a video url or a text.
public class FriendsDataBean {
    public String url;
    public String urlVideo;
    public String content;

    public FriendsDataBean(String url, String urlVideo, String content) {
        this.url = url;
        this.urlVideo = urlVideo;
        this.content = content;
    }
}
