/*
 * Binds TalentActivity to its layout: it fills the seven view fields, attaches debounced click
 * listeners on the share label and the points row that forward to onClick, and unbind clears the
 * fields and the listeners.
 */
package com.pelvevik.yizhixue.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.CircularImage;

public class TalentActivity_ViewBinding implements Unbinder {
  private TalentActivity target;

  private View tvShareView;

  private View llIntegralView;

  /**
   * The decor view is the lookup root, so setContentView must have run first.
   */
  public TalentActivity_ViewBinding(TalentActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public TalentActivity_ViewBinding(final TalentActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from the inflated layout, with the quoted
    // field name in the message.
    target.re_preferential = Utils.findRequiredViewAsType(source, R.id.re_preferential, "field 're_preferential'", RecyclerView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.cv_cover = Utils.findRequiredViewAsType(source, R.id.cv_cover, "field 'cv_cover'", CircularImage.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    // tv_share is both a field and a click target, so it is found once as a View for the listener
    // and then cast to TextView for the field.
    tvShareView = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(tvShareView, R.id.tv_share, "field 'tv_share'", TextView.class);
    // DebouncingOnClickListener drops clicks that come right after a handled one, so a fast double
    // tap calls onClick once.
    tvShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    // ll_integral is kept only in this binding for its listener; the activity has no field for it.
    llIntegralView = Utils.findRequiredView(source, R.id.ll_integral, "method 'onClick'");
    llIntegralView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TalentActivity target = this.target;
    // Unbinding twice throws, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_preferential = null;
    target.iv_head = null;
    target.cv_cover = null;
    target.tv_name = null;
    target.tv_integral = null;
    target.tv_share = null;
    target.ll_null = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
  }
}
