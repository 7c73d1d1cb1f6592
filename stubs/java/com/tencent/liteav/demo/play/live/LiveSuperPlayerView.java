// Stand-in for Tencent LiteAV SuperPlayer (live player view without video; a tap reports to the live listener).
package com.tencent.liteav.demo.play.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LiveSuperPlayerView extends SuperPlayerView {
    private OnLivePlayerViewListener liveListener;

    public LiveSuperPlayerView(Context context) {
        this(context, null);
    }

    public LiveSuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveListener != null) {
                    liveListener.onLivePlayerViewListener();
                }
            }
        });
    }

    public void setLivePlayerViewListener(OnLivePlayerViewListener listener) {
        this.liveListener = listener;
    }

    public interface OnSuperPlayerViewCallback extends SuperPlayerView.OnSuperPlayerViewCallback {
    }

    public interface OnLivePlayerViewListener {
        void onLivePlayerViewListener();
    }
}
