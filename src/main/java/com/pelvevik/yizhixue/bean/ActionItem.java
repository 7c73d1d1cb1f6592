/*
 * Holds only the text to show for one action, as a public field.
 */
package com.pelvevik.yizhixue.bean;

// One action (like/comment) of the moments popup.
public class ActionItem {
    public CharSequence mTitle;
}
