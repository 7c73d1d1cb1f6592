/*
 * Binds the views of `ToolListActivity` by id and clears them again. The constructor looks up the
 * list, search text, back button and refresh layout in `source` and assigns them to the activity's
 * fields. `unbind` nulls them and drops the target.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;
import com.pelvevik.yizhixue.view.MySwipeRefreshLayout;

public class ToolListActivity_ViewBinding implements Unbinder {
  private ToolListActivity target;

  public ToolListActivity_ViewBinding(ToolListActivity target) {
    // Defaults the search root to the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ToolListActivity_ViewBinding(ToolListActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another class.
    target.re_diet = Utils.findRequiredViewAsType(source, R.id.re_diet, "field 're_diet'", AutoLoadRecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ToolListActivity target = this.target;
    // Unbinding twice throws, since `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_diet = null;
    target.et_search = null;
    target.iv_back = null;
    target.refreshLayout = null;
  }
}
