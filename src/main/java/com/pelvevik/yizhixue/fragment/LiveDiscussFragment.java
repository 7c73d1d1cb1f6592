/*
 * Holds the host's two player views and two session strings, set through initViews and setView;
 * its own layout shows nothing from them.
 */
package com.pelvevik.yizhixue.fragment;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.tencent.liteav.demo.play.live.LiveSuperPlayerView;
import com.tencent.liteav.demo.play.live.SuperPlayerView;

/**
 * "讨论区" tab of the live playback screen, for the chat room named by argument "conversationId"
 * ("chatType", "isRoaming" as EaseUI's chat takes them). It keeps the host's players and the
 * session state the host reports.
 */
public class LiveDiscussFragment extends BaseFragment {
    private SuperPlayerView playerView;
    private LiveSuperPlayerView livePlayerView;
    /**
     * Both strings start empty, so they are never null before setView runs.
     */
    private String seedingStatus = "";
    private String iswrit = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intro_text;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Keeps references only; it neither creates nor releases the players.
     */
    public void initViews(SuperPlayerView playerView, LiveSuperPlayerView livePlayerView) {
        this.playerView = playerView;
        this.livePlayerView = livePlayerView;
    }

    public void setView(String seedingStatus, String iswrit) {
        this.seedingStatus = seedingStatus;
        this.iswrit = iswrit;
    }
}
