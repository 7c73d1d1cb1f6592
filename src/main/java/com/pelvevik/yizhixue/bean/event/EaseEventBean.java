/*
 * A public pair of a content string and an EaseEvent, posted as one object.
 */
package com.pelvevik.yizhixue.bean.event;

import com.hyphenate.easeui.model.EaseEvent;

// EventBus event wrapping an EaseUI event; content "message_change" asks the chat list to refresh.
public class EaseEventBean {
    public String content;
    public EaseEvent event;
}
