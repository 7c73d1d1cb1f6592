/*
 * Fills PartnerOrderListFragment's refresh layout and order list from the given root view. It
 * throws if either id is missing or has another type, and nulls both fields in unbind.
 */
package com.pelvevik.yizhixue.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;

public class PartnerOrderListFragment_ViewBinding implements Unbinder {
  private PartnerOrderListFragment target;

  @UiThread
  public PartnerOrderListFragment_ViewBinding(PartnerOrderListFragment target, View source) {
    // Kept so unbind can later clear this fragment's fields.
    this.target = target;

    target.mReFreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mReFreshLayout'", SmartRefreshLayout.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.re_order, "field 'mRvOrder'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerOrderListFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReFreshLayout = null;
    target.mRvOrder = null;
  }
}
