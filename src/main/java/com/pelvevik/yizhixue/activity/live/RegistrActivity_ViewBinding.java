/*
 * Binds RegistrActivity to its views: it looks up the count view, attaches debounced click
 * listeners on the call row and the copy label that both forward to the activity's onClick, and
 * unbind detaches all of it again.
 */
package com.pelvevik.yizhixue.activity.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.RiseNumberTextView;

public class RegistrActivity_ViewBinding implements Unbinder {
  private RegistrActivity target;

  private View llToPhoneView;

  private View tvCopyView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set when
   * this runs.
   */
  public RegistrActivity_ViewBinding(RegistrActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public RegistrActivity_ViewBinding(final RegistrActivity target, View source) {
    this.target = target;

    // findRequiredView calls throw when the id is missing from the layout, naming the field or
    // method in the message.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", RiseNumberTextView.class);
    llToPhoneView = Utils.findRequiredView(source, R.id.ll_to_phone, "method 'onClick'");
    llToPhoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    tvCopyView = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegistrActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;

    llToPhoneView.setOnClickListener(null);
    llToPhoneView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
