/*
 * Wraps the introduction string in a single public field set by the constructor.
 */
package com.pelvevik.yizhixue.bean.event;

// EventBus event carrying the audio introduction text.
public class IntroBean {
    public String intro;

    public IntroBean(String intro) { this.intro = intro; }
}
