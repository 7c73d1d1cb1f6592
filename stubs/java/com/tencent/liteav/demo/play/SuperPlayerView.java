// Stand-in for Tencent LiteAV SuperPlayer demo (player view without video: keeps the model, play state, mode and a clock).
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SuperPlayerView extends FrameLayout {
    /** Play states: 1 playing, 2 paused. Modes: 1 window, 2 full screen, 3 float. */
    private int playState = 2;
    private int playMode = 1;
    private SuperPlayerModel model;
    private int startSeconds;
    private long playedMs;
    private long resumedAt = -1;
    private final TextView label;
    private OnTopBarClickListener topBarClickListener;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (topBarClickListener != null) {
                    topBarClickListener.VideoClick();
                }
            }
        });
    }

    /** Where the next play starts, in seconds. */
    public void setTime(int seconds) {
        startSeconds = seconds;
    }

    public void playWithMode(SuperPlayerModel model) {
        this.model = model;
        label.setText(model != null ? model.videoURL : "");
        playedMs = startSeconds * 1000L;
        playState = 1;
        resumedAt = SystemClock.elapsedRealtime();
    }

    public void onPause() {
        if (resumedAt >= 0) {
            playedMs += SystemClock.elapsedRealtime() - resumedAt;
            resumedAt = -1;
        }
    }

    public void onResume() {
        if (playState == 1 && resumedAt < 0) {
            resumedAt = SystemClock.elapsedRealtime();
        }
    }

    /** Stops and goes back to the start, as the player does. */
    public void resetPlayer() {
        onPause();
        playState = 2;
        playedMs = 0;
    }

    public void release() {
        onPause();
    }

    /** Milliseconds played. */
    public int getProgress() {
        return (int) (playedMs + (resumedAt >= 0 ? SystemClock.elapsedRealtime() - resumedAt : 0));
    }

    /** Without a decoder the length of the video is not known. */
    public int getDuration() {
        return 0;
    }

    public int getPlayState() {
        return playState;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void requestPlayMode(int mode) {
        playMode = mode;
    }

    public void setOnTopBarClickListener(OnTopBarClickListener listener) {
        this.topBarClickListener = listener;
    }

    public interface OnTopBarClickListener {
        void VideoClick();
    }
}
