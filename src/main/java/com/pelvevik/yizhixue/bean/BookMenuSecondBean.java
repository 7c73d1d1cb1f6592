package com.pelvevik.yizhixue.bean;

// Sub-chapter of the book menu (Gson); same keys as its parent.
public class BookMenuSecondBean extends BookMenuFirstBean {
}
