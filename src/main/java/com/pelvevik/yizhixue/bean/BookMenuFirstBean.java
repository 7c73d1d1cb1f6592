/*
 * Gson fills a chapter's text fields and childs, whose elements are BookMenuSecondBean, a subclass
 * with no fields of its own, so each sub-chapter parses with the same keys and can itself hold
 * childs. before and after reuse BookBean.LinkBean. The fields line up, in the same order, with
 * the constructor arguments of FirstBean.
 */
package com.pelvevik.yizhixue.bean;

import java.util.List;

// Book menu chapter with its sub-chapters (Gson).
public class BookMenuFirstBean {
    private String id;
    private String createTime;
    private String updateTime;
    private String typeid;
    private String biaoti;
    private String neirong;
    private String bm2;
    private String bm3;
    private String bm4;
    private List<BookMenuSecondBean> childs;
    private BookBean.LinkBean before;
    private BookBean.LinkBean after;

    public String getId() { return id; }
    public String getCreateTime() { return createTime; }
    public String getUpdateTime() { return updateTime; }
    public String getTypeid() { return typeid; }
    public String getBiaoti() { return biaoti; }
    public String getNeirong() { return neirong; }
    public String getBm2() { return bm2; }
    public String getBm3() { return bm3; }
    public String getBm4() { return bm4; }
    public List<BookMenuSecondBean> getChilds() { return childs; }
    public BookBean.LinkBean getBefore() { return before; }
    public BookBean.LinkBean getAfter() { return after; }
}
