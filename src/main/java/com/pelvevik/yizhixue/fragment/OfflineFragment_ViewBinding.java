/*
 * Fills OfflineFragment's six view fields by looking up each id in the given root view, and clears
 * them again in unbind. findRequiredViewAsType throws if an id is missing or its view has another
 * type, and names the field in the message. unbind nulls target before the fields, so a second
 * call throws IllegalStateException.
 */
package com.pelvevik.yizhixue.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;

public class OfflineFragment_ViewBinding implements Unbinder {
  private OfflineFragment target;

  @UiThread
  public OfflineFragment_ViewBinding(OfflineFragment target, View source) {
    // Kept so unbind can later clear the same fragment's fields.
    this.target = target;

    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
    target.re_choice = Utils.findRequiredViewAsType(source, R.id.re_choice, "field 're_choice'", AutoLoadRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    // Bound as a plain View, so no type check is applied to gview.
    target.gview = Utils.findRequiredView(source, R.id.gview, "field 'gview'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails at the check above instead of running
    // again.
    this.target = null;

    target.view = null;
    target.re_choice = null;
    target.mRefreshLayout = null;
    target.ll_null = null;
    target.gview = null;
    target.ivBack = null;
  }
}
