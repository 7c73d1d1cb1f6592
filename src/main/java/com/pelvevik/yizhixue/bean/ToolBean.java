/*
 * Holds one tool category's id and type name, read-only after parsing.
 */
package com.pelvevik.yizhixue.bean;

// Tool category (Gson).
public class ToolBean {
    private String id;
    private String typeName;

    public String getId() { return id; }
    public String getTypeName() { return typeName; }
}
