/*
 * Keeps one process-wide floating player window, built with the FloatingView library, and drives
 * playback through StarrySky. initView inflates the layout, keeps references to its title, cover
 * and status views, and routes three buttons to one click handler. setData then fills the title
 * and cover and remembers the item and its list position for reopening the detail screen. The play
 * button toggles between pause and restore and redraws its icon from StarrySky's playing state.
 */
package com.pelvevik.yizhixue.view.floatview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.lzx.starrysky.StarrySky;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.oncelearn.detail.LearnAudioDetailActivity;
import com.pelvevik.yizhixue.bean.LearnInfoBean;

/**
 * The floating mini player of the daily-study audio: title and cover of the playing item,
 * play/pause, back to the detail screen, close.
 */
public class MusicFloatView {
    private static MusicFloatView instance;
    /**
     * Only the application context is stored here, so the singleton never holds an Activity. It is
     * used for Glide and for starting the detail screen.
     */
    private Context context;
    private LearnInfoBean learnInfoBean;
    /**
     * This stays -1 until setData supplies a position, and it is sent to the detail screen
     * unchanged.
     */
    private int posIndex = -1;
    private TextView titleView;
    private ImageView coverView;
    private ImageView statusView;

    public static synchronized MusicFloatView getInstance() {
        if (instance == null) {
            instance = new MusicFloatView();
        }
        return instance;
    }

    /** Shows the mini player; type is the kind of media ("audio"). */
    public void initView(Context context, String type) {
        // The same instance is reused across calls, so each initView replaces the stored context
        // and view references.
        this.context = context.getApplicationContext();
        // Replaces whatever floating view is showing (one at a time).
        FloatingView.get().remove();
        FloatingView.get().customView(R.layout.float_music_view);
        FloatingView.get().add();
        FloatingMagnetView view = FloatingView.get().getView();
        if (view == null) {
            return;
        }
        titleView = (TextView) view.findViewById(R.id.float_music_title);
        coverView = (ImageView) view.findViewById(R.id.float_music_cover);
        statusView = (ImageView) view.findViewById(R.id.playerstatus_im);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v.getId());
            }
        };
        statusView.setOnClickListener(listener);
        view.findViewById(R.id.expended_im).setOnClickListener(listener);
        view.findViewById(R.id.floatview_close).setOnClickListener(listener);
        // Sets the play icon right away to match whatever StarrySky is doing at that moment.
        updateStatus();
    }

    /**
     * Call this after initView. Before that the view fields are null, so only the bean and the
     * position are stored. bean must not be null once the title view exists, because its title is
     * read.
     */
    public void setData(LearnInfoBean bean, int pos) {
        learnInfoBean = bean;
        posIndex = pos;
        if (titleView != null) {
            titleView.setText(bean.getTitle());
        }
        if (coverView != null) {
            Glide.with(context).load(bean.getImg()).into(coverView);
        }
    }

    private void updateStatus() {
        if (statusView != null) {
            statusView.setImageResource(StarrySky.with().isPlaying() ? R.mipmap.player_playing : R.mipmap.player_pause);
        }
    }

    private void onViewClick(int id) {
        if (id == R.id.playerstatus_im) {
            if (StarrySky.with().isPlaying()) {
                StarrySky.with().pauseMusic();
            } else {
                StarrySky.with().restoreMusic();
            }
            // isPlaying is read again after the toggle, so the icon follows the player's reported
            // state rather than an assumed one.
            updateStatus();
        } else if (id == R.id.expended_im) {
            // Reopens the detail screen from the bean and position, as the screen itself does.
            Intent intent = new Intent(context, LearnAudioDetailActivity.class);
            Bundle bundle = new Bundle();
            if (learnInfoBean != null) {
                bundle.putSerializable("player_edtail", learnInfoBean);
            }
            // The position is sent even when no item was set, in which case it is -1 when setData
            // was never called.
            bundle.putInt("player_itempos", posIndex);
            intent.putExtras(bundle);
            // NEW_TASK is required because the application context, not an Activity, starts the
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            FloatingView.get().remove();
        } else if (id == R.id.floatview_close) {
            // Close only pauses playback before removing the window.
            StarrySky.with().pauseMusic();
            FloatingView.get().remove();
        }
    }
}
