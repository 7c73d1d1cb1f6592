// Stand-in for EaseUI (an event about messages or conversations).
package com.hyphenate.easeui.model;

public class EaseEvent {
    public enum TYPE { MESSAGE, CONVERSATION }

    public String event;
    public TYPE type;

    public EaseEvent(String event, TYPE type) {
        this.event = event;
        this.type = type;
    }

    public boolean isMessageChange() {
        return type == TYPE.MESSAGE;
    }
}
