/*
 * The constructor sets only cellJianjie; id and cellBiaoti stay null on rows built in code, while
 * Gson fills all three.
 */
package com.pelvevik.yizhixue.bean;

// Book or book category (Gson; "全部" built in code).
public class BookFirstBean {
    private String id;
    private String cellBiaoti;
    private String cellJianjie;

    public String getId() { return id; }
    public String getCellBiaoti() { return cellBiaoti; }
    public String getCellJianjie() { return cellJianjie; }

    public BookFirstBean(String cellJianjie) { this.cellJianjie = cellJianjie; }
}
