/*
 * Looks up the four views the fragment binds and stores them in its fields, then clears those
 * fields on unbind. A missing or wrongly typed view makes the lookup fail with the quoted field
 * name.
 */
package com.pelvevik.yizhixue.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;
import com.pelvevik.yizhixue.view.EmptyView;

public class ShopOrderListFragment_ViewBinding implements Unbinder {
  private ShopOrderListFragment target;

  /**
   * Every lookup requires the view to exist in source and to be of the given class.
   */
  public ShopOrderListFragment_ViewBinding(ShopOrderListFragment target, View source) {
    this.target = target;

    target.mTvYiXueBi = Utils.findRequiredViewAsType(source, R.id.tv_yixuebi, "field 'mTvYiXueBi'", TextView.class);
    target.mReFreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mReFreshLayout'", SmartRefreshLayout.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.re_order, "field 'mRvOrder'", AutoLoadRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    ShopOrderListFragment target = this.target;
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views after unbinding.
    target.mTvYiXueBi = null;
    target.mReFreshLayout = null;
    target.mRvOrder = null;
    target.emptyView = null;
  }
}
