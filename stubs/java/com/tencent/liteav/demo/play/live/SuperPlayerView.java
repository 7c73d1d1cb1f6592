// Stand-in for Tencent LiteAV SuperPlayer (player view without video: shows the title, keeps state and mode, reports mode changes).
package com.tencent.liteav.demo.play.live;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SuperPlayerView extends FrameLayout {
    private SuperPlayerDef.PlayerState state = SuperPlayerDef.PlayerState.END;
    private SuperPlayerDef.PlayerMode mode = SuperPlayerDef.PlayerMode.WINDOW;
    private OnSuperPlayerViewCallback callback;
    private final TextView label;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    /**
     * The library's view starts the stream here. This stub opens nothing: it only shows the title
     * and marks the state as playing.
     */
    public void playWithModel(SuperPlayerModel model) {
        label.setText(model == null ? "" : model.title);
        state = SuperPlayerDef.PlayerState.PLAYING;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return state;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return mode;
    }

    /**
     * The library also moves the view into full-screen or float layout here. This stub only
     * records the mode and calls the callback.
     */
    public void switchPlayMode(SuperPlayerDef.PlayerMode newMode) {
        SuperPlayerDef.PlayerMode old = mode;
        mode = newMode;
        if (callback == null || old == newMode) {
            return;
        }
        if (old == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            callback.onStopFullScreenPlay();
        }
        if (newMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            callback.onStartFullScreenPlay();
        } else if (newMode == SuperPlayerDef.PlayerMode.FLOAT) {
            callback.onStartFloatWindowPlay();
        }
    }

    public void resetPlayer() {
        if (state == SuperPlayerDef.PlayerState.PLAYING && callback != null) {
            callback.onStopPlay();
        }
        state = SuperPlayerDef.PlayerState.END;
    }

    public void release() {
        state = SuperPlayerDef.PlayerState.END;
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onStopPlay();
    }
}
