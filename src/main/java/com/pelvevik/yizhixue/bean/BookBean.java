/*
 * before and after each hold only an id, in the nested LinkBean that BookMenuFirstBean reuses;
 * Gson leaves either null when its key is missing.
 */
package com.pelvevik.yizhixue.bean;

// Book chapter (Gson).
public class BookBean {
    private String biaoti;
    private String neirong;
    private LinkBean before;
    private LinkBean after;

    public String getBiaoti() { return biaoti; }
    public String getNeirong() { return neirong; }
    public LinkBean getBefore() { return before; }
    public LinkBean getAfter() { return after; }

    public static class LinkBean {
        private String id;

        public String getId() { return id; }
    }
}
