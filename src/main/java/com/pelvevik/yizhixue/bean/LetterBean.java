/*
 * name is fixed at construction; no setter exists to change it.
 */
package com.pelvevik.yizhixue.bean;

// Holds one image path for the image grids.
public class LetterBean {
    private String name;

    public LetterBean(String name) { this.name = name; }

    public String getName() { return name; }
}
