/*
 * Butterknife view binding for the audio lesson page. The constructors look up each view by id
 * under a root view and write it into the activity's package-visible fields, and unbind clears
 * those fields again. The one-argument constructor uses the window's decor view as that root, so
 * it must run after setContentView. The views cover the collapsing app bar, the cover and play
 * status, the progress bar with current and total length, the previous, play, next, list and speed
 * controls, the tabbed pager, and the comment bar with comment and like totals.
 */
package com.pelvevik.yizhixue.activity.oncelearn.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.playingseekbar.SeekBarAndText;

/**
 * Holds one activity at a time; target doubles as the bound or unbound flag that unbind checks.
 */
public class LearnAudioDetailActivity_ViewBinding implements Unbinder {
  private LearnAudioDetailActivity target;

  public LearnAudioDetailActivity_ViewBinding(LearnAudioDetailActivity target) {
    // Delegates with the decor view, so every id is searched across the whole window, including
    // the title area.
    this(target, target.getWindow().getDecorView());
  }

  public LearnAudioDetailActivity_ViewBinding(final LearnAudioDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message, so a layout change that drops an id fails here when
    // binding is created rather than later on first use.
    target.blackWhiteim = Utils.findRequiredViewAsType(source, R.id.black_whiteim, "field 'blackWhiteim'", ImageView.class);
    target.collapsedLy = Utils.findRequiredViewAsType(source, R.id.collapsed_ly, "field 'collapsedLy'", LinearLayout.class);
    target.expandedLy = Utils.findRequiredViewAsType(source, R.id.expanded_ly, "field 'expandedLy'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.detailRootly = Utils.findRequiredViewAsType(source, R.id.detail_rootly, "field 'detailRootly'", CoordinatorLayout.class);
    // imgCover is cast to RoundedImageView, so the layout must use that class for this id, while
    // imgCoverBg is a plain ImageView.
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", RoundedImageView.class);
    target.imgCoverBg = Utils.findRequiredViewAsType(source, R.id.imgCover_bg, "field 'imgCoverBg'", ImageView.class);
    target.playstatus = Utils.findRequiredViewAsType(source, R.id.playstatus, "field 'playstatus'", ImageView.class);
    target.playstatusTv = Utils.findRequiredViewAsType(source, R.id.playstatus_tv, "field 'playstatusTv'", TextView.class);
    target.rightBlackshare = Utils.findRequiredViewAsType(source, R.id.right_blackshare, "field 'rightBlackshare'", ImageView.class);
    // The progress bar is the app's SeekBarAndText, not a platform SeekBar.
    target.playerProgressbar = Utils.findRequiredViewAsType(source, R.id.player_progressbar, "field 'playerProgressbar'", SeekBarAndText.class);
    target.curlengthTv = Utils.findRequiredViewAsType(source, R.id.curlength_tv, "field 'curlengthTv'", TextView.class);
    target.playtotalTv = Utils.findRequiredViewAsType(source, R.id.playtotal_tv, "field 'playtotalTv'", TextView.class);
    target.pretoLy = Utils.findRequiredViewAsType(source, R.id.preto_ly, "field 'pretoLy'", LinearLayout.class);
    target.playLy = Utils.findRequiredViewAsType(source, R.id.play_ly, "field 'playLy'", LinearLayout.class);
    target.playerTitleTv = Utils.findRequiredViewAsType(source, R.id.playerTitle_tv, "field 'playerTitleTv'", TextView.class);
    target.nexttoLy = Utils.findRequiredViewAsType(source, R.id.nextto_ly, "field 'nexttoLy'", LinearLayout.class);
    target.leftWhiteim = Utils.findRequiredViewAsType(source, R.id.left_whiteim, "field 'leftWhiteim'", ImageView.class);
    target.leftBlackim = Utils.findRequiredViewAsType(source, R.id.left_blackim, "field 'leftBlackim'", ImageView.class);
    target.playerIm = Utils.findRequiredViewAsType(source, R.id.player_im, "field 'playerIm'", ImageView.class);
    target.playorPauseIm = Utils.findRequiredViewAsType(source, R.id.playorpause_im, "field 'playorPauseIm'", ImageView.class);
    target.playlistLy = Utils.findRequiredViewAsType(source, R.id.playlist_ly, "field 'playlistLy'", LinearLayout.class);
    target.playspeedLy = Utils.findRequiredViewAsType(source, R.id.playspeed_ly, "field 'playspeedLy'", LinearLayout.class);
    target.playerexpandLy = Utils.findRequiredViewAsType(source, R.id.playerexpand_ly, "field 'playerexpandLy'", LinearLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    // tv_comment and ll_comment use the same ids and field names as the InformationDetailActivity
    // binding, with totalComment and totalZan added here.
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.totalComment = Utils.findRequiredViewAsType(source, R.id.totalComment, "field 'totalComment'", TextView.class);
    target.totalZan = Utils.findRequiredViewAsType(source, R.id.totalZan, "field 'totalZan'", TextView.class);
  }

  @Override
  public void unbind() {
    LearnAudioDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, which exposes a double release
    // during teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Nulling every field drops the view references, so the activity no longer holds the view
    // tree; code that touches these fields after unbind gets a NullPointerException.
    target.blackWhiteim = null;
    target.collapsedLy = null;
    target.expandedLy = null;
    target.appbar = null;
    target.detailRootly = null;
    target.imgCover = null;
    target.imgCoverBg = null;
    target.playstatus = null;
    target.playstatusTv = null;
    target.rightBlackshare = null;
    target.playerProgressbar = null;
    target.curlengthTv = null;
    target.playtotalTv = null;
    target.pretoLy = null;
    target.playLy = null;
    target.playerTitleTv = null;
    target.nexttoLy = null;
    target.leftWhiteim = null;
    target.leftBlackim = null;
    target.playerIm = null;
    target.playorPauseIm = null;
    target.playlistLy = null;
    target.playspeedLy = null;
    target.playerexpandLy = null;
    target.tab_layout = null;
    target.viewPager = null;
    target.tv_comment = null;
    target.ll_comment = null;
    target.totalComment = null;
    target.totalZan = null;
  }
}
