/*
 * Binds NoticeActivity's rv_system and mRefreshLayout fields to the views with ids rv_system and
 * refresh_layout, and nulls both fields on unbind. The one-argument constructor searches the
 * activity window's decor view, while the two-argument form searches any given root. A missing
 * view or a view of the wrong type makes the lookup throw.
 */
package com.pelvevik.yizhixue.activity.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    target.rv_system = Utils.findRequiredViewAsType(source, R.id.rv_system, "field 'rv_system'", AutoLoadRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // A second unbind call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_system = null;
    target.mRefreshLayout = null;
  }
}
