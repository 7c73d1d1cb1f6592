/*
 * The outer class has no fields; Gson parses rows straight into ListBean.
 */
package com.pelvevik.yizhixue.bean;

// Zone teachers (Gson list of ListBean).
public class AssembleBean {

    public static class ListBean {
        private String img;

        public String getImg() { return img; }
    }
}
