/*
 * Fills NewToolActivity's bound view fields from a source view by id and clears them again on
 * unbind. Each lookup requires the view to exist with the declared type.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.MySwipeRefreshLayout;

public class NewToolActivity_ViewBinding implements Unbinder {
  private NewToolActivity target;

  public NewToolActivity_ViewBinding(NewToolActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public NewToolActivity_ViewBinding(NewToolActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, so a layout change surfaces here.
    target.rv_letter = Utils.findRequiredViewAsType(source, R.id.rv_letter, "field 'rv_letter'", MyRecyclerView.class);
    target.rv_drug = Utils.findRequiredViewAsType(source, R.id.rv_drug, "field 'rv_drug'", MyRecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.re_search = Utils.findRequiredViewAsType(source, R.id.re_search, "field 're_search'", AutoLoadRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.ll_medicine = Utils.findRequiredViewAsType(source, R.id.ll_medicine, "field 'll_medicine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewToolActivity target = this.target;
    // A second unbind throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, and its fields are then nulled through the local copy.
    this.target = null;

    target.rv_letter = null;
    target.rv_drug = null;
    target.et_search = null;
    target.iv_back = null;
    target.tv_search = null;
    target.ll_search = null;
    target.tv_result = null;
    target.re_search = null;
    target.refreshLayout = null;
    target.ll_medicine = null;
  }
}
