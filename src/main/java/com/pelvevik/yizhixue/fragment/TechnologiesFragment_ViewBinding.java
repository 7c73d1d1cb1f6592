/*
 * Links TechnologiesFragment's five view fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in source and casts it, and Butter Knife's
 * findRequiredViewAsType throws if a view is missing, so the layout must contain all five ids.
 * unbind nulls every field and can run only once, because a second call finds target already
 * cleared and throws.
 */
package com.pelvevik.yizhixue.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;
import com.pelvevik.yizhixue.view.MyRecyclerView;

public class TechnologiesFragment_ViewBinding implements Unbinder {
  private TechnologiesFragment target;

  public TechnologiesFragment_ViewBinding(TechnologiesFragment target, View source) {
    this.target = target;

    target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    target.re_class = Utils.findRequiredViewAsType(source, R.id.re_class, "field 're_class'", MyRecyclerView.class);
    target.re_choice = Utils.findRequiredViewAsType(source, R.id.re_choice, "field 're_choice'", AutoLoadRecyclerView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TechnologiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_class = null;
    target.re_class = null;
    target.re_choice = null;
    target.iv_close = null;
    target.ll_null = null;
  }
}
