/*
 * Creates a WebView with its vertical scroll bar switched off, through either the code constructor
 * or the XML constructor.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The detail pages' WebView; the page scrolls with the surrounding scroll view.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
        // This is set in each constructor because neither constructor calls the other.
        setVerticalScrollBarEnabled(false);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
    }
}
