/*
 * The outer and middle classes have no fields and only scope ListBean, whose id, title and img
 * Gson fills by key.
 */
package com.pelvevik.yizhixue.bean;

// Hot classes (Gson list of DataBean.ListBean).
public class HotClassBean {

    public static class DataBean {

        public static class ListBean {
            private String id;
            private String title;
            private String img;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getImg() { return img; }
        }
    }
}
