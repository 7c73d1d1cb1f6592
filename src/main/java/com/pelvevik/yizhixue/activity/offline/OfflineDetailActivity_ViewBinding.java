/*
 * Binds the views of an offline detail screen to the fields of OfflineDetailActivity and sends
 * clicks on five of them to the activity's single onClick method. The constructor looks up each
 * view by id under a root view and casts it to the field's type. Each clickable view is also kept
 * in a private field so that unbind can detach its listener later. unbind clears every field and
 * listener, and it may run only once per binding.
 */
package com.pelvevik.yizhixue.activity.offline;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.banner.Banner;

/**
 * Holds the clickable views that the constructor wires, so the listeners can be removed when the
 * screen is torn down.
 */
public class OfflineDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks a binding that has already
   * been cleared.
   */
  private OfflineDetailActivity target;

  /**
   * Each of these five fields keeps the raw view whose listener unbind must set back to null.
   */
  private View llNextClickView;

  private View tvShareClickView;

  private View tvShareCardClickView;

  private View ivZiliaoClickView;

  private View tvKefuClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups fail.
   */
  public OfflineDetailActivity_ViewBinding(OfflineDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfflineDetailActivity_ViewBinding(final OfflineDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.tv_begin_time = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tv_begin_time'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.mTvNExtRight = Utils.findRequiredViewAsType(source, R.id.tv_next_right, "field 'mTvNExtRight'", TextView.class);
    target.tv_for_next = Utils.findRequiredViewAsType(source, R.id.tv_for_next, "field 'tv_for_next'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // Clickable views are found once, cast into the activity field, kept for unbind, and then
    // given a DebouncingOnClickListener, which ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'll_next' and method 'onClick'");
    target.ll_next = Utils.castView(view, R.id.ll_next, "field 'll_next'", LinearLayout.class);
    llNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same target.onClick, so that method has to tell the views
        // apart by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_card, "field 'tv_share_card' and method 'onClick'");
    target.tv_share_card = Utils.castView(view, R.id.tv_share_card, "field 'tv_share_card'", TextView.class);
    tvShareCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    target.tv_buy_num = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tv_buy_num'", TextView.class);
    target.course_content = Utils.findRequiredViewAsType(source, R.id.course_content, "field 'course_content'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_ziliao, "field 'iv_ziliao' and method 'onClick'");
    target.iv_ziliao = Utils.castView(view, R.id.iv_ziliao, "field 'iv_ziliao'", ImageView.class);
    ivZiliaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgSrc = Utils.findRequiredViewAsType(source, R.id.img_src, "field 'imgSrc'", ImageView.class);
    // The layout id tv_kefu is bound to the field tvPhone, and the error text names that field.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_kefu, "field 'tvPhone'", TextView.class);
    tvKefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'myJzvdStd'", JZVideoPlayerStandard.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    OfflineDetailActivity target = this.target;
    // A second call to unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the activity from holding its views after teardown.
    target.tv_title = null;
    target.tv_look_num = null;
    target.tv_begin_time = null;
    target.tv_next = null;
    target.mTvNExtRight = null;
    target.tv_for_next = null;
    target.tv_address = null;
    target.ll_next = null;
    target.tv_share = null;
    target.tv_share_card = null;
    target.ll_buy = null;
    target.tv_buy_num = null;
    target.course_content = null;
    target.iv_ziliao = null;
    target.imgSrc = null;
    target.tvPhone = null;
    target.myJzvdStd = null;
    target.banner = null;

    // Each anonymous listener captures target, so setting it to null also drops the view's path
    // back to the activity.
    llNextClickView.setOnClickListener(null);
    llNextClickView = null;
    tvShareClickView.setOnClickListener(null);
    tvShareClickView = null;
    tvShareCardClickView.setOnClickListener(null);
    tvShareCardClickView = null;
    ivZiliaoClickView.setOnClickListener(null);
    ivZiliaoClickView = null;
    tvKefuClickView.setOnClickListener(null);
    tvKefuClickView = null;
  }
}
