/*
 * Pairs a song id with a list index in public fields, both set by the constructor.
 */
package com.pelvevik.yizhixue.bean.event;

// EventBus event: play the daily-study audio with this id at this list index.
public class MoreItemEvent {
    public String songId;
    /**
     * Position in the list, kept beside the id.
     */
    public int index;

    public MoreItemEvent(String songId, int index) {
        this.songId = songId;
        this.index = index;
    }
}
