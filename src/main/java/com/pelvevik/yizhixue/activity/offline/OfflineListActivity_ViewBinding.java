/*
 * Binds five views of the offline list layout to the fields of OfflineListActivity by id, with a
 * cast to each field's type, and sets them back to null in unbind. No click listeners are attached
 * here; the activity sets its own. The one-argument constructor searches the window's decor view,
 * so the content view must be set first. A second unbind throws, because target is cleared on the
 * first call.
 */
package com.pelvevik.yizhixue.activity.offline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;

public class OfflineListActivity_ViewBinding implements Unbinder {
  private OfflineListActivity target;

  public OfflineListActivity_ViewBinding(OfflineListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfflineListActivity_ViewBinding(OfflineListActivity target, View source) {
    this.target = target;

    target.re_choice = Utils.findRequiredViewAsType(source, R.id.re_choice, "field 're_choice'", AutoLoadRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    // gview is looked up without a type check, because the field is a plain View.
    target.gview = Utils.findRequiredView(source, R.id.gview, "field 'gview'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    OfflineListActivity target = this.target;
    // This guard makes unbind valid only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_choice = null;
    target.mRefreshLayout = null;
    target.ll_null = null;
    target.gview = null;
    target.ivBack = null;
  }
}
