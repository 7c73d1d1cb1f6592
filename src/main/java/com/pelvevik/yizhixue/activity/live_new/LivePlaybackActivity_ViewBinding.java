/*
 * Connects five click targets in the playback layout to LivePlaybackActivity.onViewClicked through
 * ButterKnife's debouncing listener. Each view is found as a required view and kept in a field, so
 * unbind can detach its listener later.
 */
package com.pelvevik.yizhixue.activity.live_new;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;

public class LivePlaybackActivity_ViewBinding implements Unbinder {
  private LivePlaybackActivity target;

  private View viewBtnTitleLeft;

  private View viewIvShopping;

  private View viewLayoutLiveRemind;

  private View viewIvBackTop;

  private View viewImgBackOver;

  public LivePlaybackActivity_ViewBinding(LivePlaybackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LivePlaybackActivity_ViewBinding(LivePlaybackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the string names the method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onViewClicked'");
    viewBtnTitleLeft = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping, "method 'onViewClicked'");
    viewIvShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_live_remind, "method 'onViewClicked'");
    viewLayoutLiveRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_top, "method 'onViewClicked'");
    viewIvBackTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_over, "method 'onViewClicked'");
    viewImgBackOver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once: after target is cleared, a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener breaks the link from the views back to the activity; nulling the
    // fields releases the views themselves.
    viewBtnTitleLeft.setOnClickListener(null);
    viewBtnTitleLeft = null;
    viewIvShopping.setOnClickListener(null);
    viewIvShopping = null;
    viewLayoutLiveRemind.setOnClickListener(null);
    viewLayoutLiveRemind = null;
    viewIvBackTop.setOnClickListener(null);
    viewIvBackTop = null;
    viewImgBackOver.setOnClickListener(null);
    viewImgBackOver = null;
  }
}
