// Stand-in for Tencent LiteAV SuperPlayer demo (what to play: a video URL).
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public String videoURL = "";
}
