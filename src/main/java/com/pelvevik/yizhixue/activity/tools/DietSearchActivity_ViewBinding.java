/*
 * Fills DietSearchActivity's view fields from its layout and can clear them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given view, assigning each field by its id. unbind sets the same fields and the target back to
 * null and may be called only once.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.MySwipeRefreshLayout;

public class DietSearchActivity_ViewBinding implements Unbinder {
  private DietSearchActivity target;

  /**
   * The decor view covers the whole window, so the views must already be inflated, that is after
   * setContentView.
   */
  public DietSearchActivity_ViewBinding(DietSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DietSearchActivity_ViewBinding(DietSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has a different type, so the layout must contain all seven views.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.re_search = Utils.findRequiredViewAsType(source, R.id.re_search, "field 're_search'", MyRecyclerView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.re_diet = Utils.findRequiredViewAsType(source, R.id.re_diet, "field 're_diet'", AutoLoadRecyclerView.class);
  }

  @Override
  public void unbind() {
    DietSearchActivity target = this.target;
    // A second unbind finds target already null and throws, which keeps each binding paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.et_search = null;
    target.tv_search = null;
    target.re_search = null;
    target.tv_result = null;
    target.refreshLayout = null;
    target.re_diet = null;
  }
}
