/*
 * Connects PlayVideoActivity's view fields to its layout, covering the player, the web content,
 * the comment list, the refresh and scroll containers and the controls. Twelve clickable views are
 * routed to the activity's one onClick(View). The constructor looks each view up, casts it into
 * its field, and for clickable ids keeps the view privately and adds a debouncing listener.
 * unbind() nulls the activity fields first and then removes the listeners through the views it
 * kept. A second unbind() throws.
 */
package com.pelvevik.yizhixue.activity.video;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.play.SuperPlayerView;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.AutoLoadScrollView;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.MySwipeRefreshLayout;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind(); null means the bindings are already released.
   */
  private PlayVideoActivity target;

  /**
   * Kept privately because unbind() nulls the activity's fields before it detaches listeners, and
   * these references are then the only way back to the views.
   */
  private View llBackView;

  private View llBack1View;

  private View tvTeacherView;

  private View ivAudioView;

  private View llPromptView;

  private View tvCommentView;

  private View ivCollectionView;

  private View tvFollowView;

  private View ivRightView;

  private View ivLeftView;

  private View tvAgainView;

  private View ivShareView;

  /**
   * Uses the window's decor view, so it must run after setContentView or the required lookups
   * fail.
   */
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so every anonymous listener can capture it and call its onClick.
   */
  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    // ll_back and ll_back_1 both forward to the same onClick, so the activity has to distinguish
    // them by the view it receives.
    llBackView = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
    target.ll_back = Utils.castView(llBackView, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llBack1View = Utils.findRequiredView(source, R.id.ll_back_1, "field 'll_back_1' and method 'onClick'");
    target.ll_back_1 = Utils.castView(llBack1View, R.id.ll_back_1, "field 'll_back_1'", LinearLayout.class);
    llBack1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // re_comment must be the project's MyRecyclerView; a plain RecyclerView under this id fails
    // the cast with IllegalStateException.
    target.re_comment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 're_comment'", MyRecyclerView.class);
    tvTeacherView = Utils.findRequiredView(source, R.id.tv_teacher, "field 'tv_teacher' and method 'onClick'");
    target.tv_teacher = Utils.castView(tvTeacherView, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    tvTeacherView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the reference to SuperPlayerView is stored; no player setup happens during binding.
    target.main_super_player_view = Utils.findRequiredViewAsType(source, R.id.main_super_player_view, "field 'main_super_player_view'", SuperPlayerView.class);
    // tv_content is bound as a WebView, so the layout must declare a WebView or a subclass under
    // this id.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", WebView.class);
    ivAudioView = Utils.findRequiredView(source, R.id.iv_audio, "field 'iv_audio' and method 'onClick'");
    target.iv_audio = Utils.castView(ivAudioView, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
    ivAudioView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_audio_1 is display-only; only iv_audio receives taps.
    target.iv_audio_1 = Utils.findRequiredViewAsType(source, R.id.iv_audio_1, "field 'iv_audio_1'", ImageView.class);
    llPromptView = Utils.findRequiredView(source, R.id.ll_prompt, "field 'll_prompt' and method 'onClick'");
    target.ll_prompt = Utils.castView(llPromptView, R.id.ll_prompt, "field 'll_prompt'", LinearLayout.class);
    llPromptView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_comment is cast to RelativeLayout, so the layout must use that class for this id,
    // whatever the field name suggests.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", RelativeLayout.class);
    target.tv_course = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tv_course'", TextView.class);
    // refresh_layout and scroll_view must be the project classes MySwipeRefreshLayout and
    // AutoLoadScrollView; a stock widget under these ids aborts binding.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", MySwipeRefreshLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", AutoLoadScrollView.class);
    tvCommentView = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
    target.tv_comment = Utils.castView(tvCommentView, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    tvCommentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    ivCollectionView = Utils.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'onClick'");
    target.iv_collection = Utils.castView(ivCollectionView, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    ivCollectionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    tvFollowView = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onClick'");
    target.tv_follow = Utils.castView(tvFollowView, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    tvFollowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    ivRightView = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(ivRightView, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    ivLeftView = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onClick'");
    target.iv_left = Utils.castView(ivLeftView, R.id.iv_left, "field 'iv_left'", ImageView.class);
    ivLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_state is display-only, while tv_again is clickable.
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    tvAgainView = Utils.findRequiredView(source, R.id.tv_again, "field 'tv_again' and method 'onClick'");
    target.tv_again = Utils.castView(tvAgainView, R.id.tv_again, "field 'tv_again'", TextView.class);
    tvAgainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // iv_share is looked up only for its click: no activity field receives it, so the description
    // names only the method, and unbind() has no field to null for it.
    ivShareView = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the nulling below proceed, while any later call sees null and throws
    // instead of touching the views twice.
    PlayVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null.
    target.ll_back = null;
    target.ll_back_1 = null;
    target.re_comment = null;
    target.tv_teacher = null;
    target.main_super_player_view = null;
    target.tv_content = null;
    target.iv_audio = null;
    target.iv_audio_1 = null;
    target.ll_prompt = null;
    target.rl_top = null;
    target.ll_top = null;
    target.ll_comment = null;
    target.tv_course = null;
    target.refresh_layout = null;
    target.scroll_view = null;
    target.tv_comment = null;
    target.iv_collection = null;
    target.tv_follow = null;
    target.iv_right = null;
    target.iv_left = null;
    target.tv_state = null;
    target.tv_again = null;
    target.tv_name = null;

    // Detaching each listener drops the view's path back to the activity through the anonymous
    // listener; the saved views are needed because the fields above are already null.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llBack1View.setOnClickListener(null);
    llBack1View = null;
    tvTeacherView.setOnClickListener(null);
    tvTeacherView = null;
    ivAudioView.setOnClickListener(null);
    ivAudioView = null;
    llPromptView.setOnClickListener(null);
    llPromptView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
    // iv_share is detached here even though no activity field held it; without this line the view
    // would keep the listener and, through it, the activity.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
