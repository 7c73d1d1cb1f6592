// Stand-in for Tencent LiteAV SuperPlayer (player states and modes).
package com.tencent.liteav.demo.play.live;

public class SuperPlayerDef {
    public enum PlayerState { PLAYING, END }

    public enum PlayerMode { WINDOW, FULLSCREEN, FLOAT }
}
