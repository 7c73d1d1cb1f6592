/*
 * Immutable pair of a display label and a float speed, set once in the constructor.
 */
package com.pelvevik.yizhixue.bean;

// One entry of the audio play-speed list.
public class PlaySpeedEntity {
    private String speedName;
    /**
     * Stored as a float so fractional rates fit; only the getter exposes it.
     */
    private float speedValue;

    public PlaySpeedEntity(String speedName, float speedValue) {
        this.speedName = speedName;
        this.speedValue = speedValue;
    }

    public String getSpeedName() { return speedName; }
    public float getSpeedValue() { return speedValue; }
}
