/*
 * Stores both values unchecked in public, reassignable fields, so a null playId or a negative
 * posIndex passes through as given.
 */
package com.pelvevik.yizhixue.bean.event;

// EventBus event: the audio now playing (its id and list position).
public class PlayInfoEvent {
    public String playId;
    public int posIndex;

    public PlayInfoEvent(String playId, int posIndex) {
        this.playId = playId;
        this.posIndex = posIndex;
    }
}
