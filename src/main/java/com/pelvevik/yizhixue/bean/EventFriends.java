/*
 * getInstance is the only way to build one and returns a new event on each call; type is public
 * and not final.
 */
package com.pelvevik.yizhixue.bean;

// EventBus event telling friend screens to refresh; type "3" = a post was deleted.
public class EventFriends {
    public String type;

    private EventFriends(String type) { this.type = type; }

    public static EventFriends getInstance(String type) { return new EventFriends(type); }
}
