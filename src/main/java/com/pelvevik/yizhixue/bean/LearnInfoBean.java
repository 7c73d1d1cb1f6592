/*
 * Each field has a getter and a setter named after it; fastjson matches keys to those setter names
 * while Gson writes the fields directly, so a rename must change field, getter and setter together
 * for both parsers to keep working. All values are strings, including shichang and praiseNum.
 * Serializable with only String fields, so the whole object can be written out and read back as it
 * is.
 */
package com.pelvevik.yizhixue.bean;

import java.io.Serializable;

// Daily-study audio (Gson, and fastjson which fills it through the setters); passed on as Serializable.
public class LearnInfoBean implements Serializable {
    private String id;
    private String title;
    private String des;
    private String img;
    private String shichang;
    private String praiseNum;
    private String yinpinUrl;
    private String createTime;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDes() { return des; }
    public void setDes(String des) { this.des = des; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getShichang() { return shichang; }
    public void setShichang(String shichang) { this.shichang = shichang; }
    public String getPraiseNum() { return praiseNum; }
    public void setPraiseNum(String praiseNum) { this.praiseNum = praiseNum; }
    public String getYinpinUrl() { return yinpinUrl; }
    public void setYinpinUrl(String yinpinUrl) { this.yinpinUrl = yinpinUrl; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
}
