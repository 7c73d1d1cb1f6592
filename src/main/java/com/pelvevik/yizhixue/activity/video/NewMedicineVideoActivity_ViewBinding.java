/*
 * Binds the activity's five annotated view fields, including the vertical tab list and the title
 * text. Each id is looked up in a root view and cast to the field's type, and lookup throws if a
 * view is missing or has the wrong type. unbind clears every field and the stored target, so
 * calling it twice throws.
 */
package com.pelvevik.yizhixue.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.MyViewPager;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class NewMedicineVideoActivity_ViewBinding implements Unbinder {
  private NewMedicineVideoActivity target;

  @UiThread
  public NewMedicineVideoActivity_ViewBinding(NewMedicineVideoActivity target) {
    // Searches the window's decor view, so it must run after setContentView has placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMedicineVideoActivity_ViewBinding(NewMedicineVideoActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", VerticalTabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", MyViewPager.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMedicineVideoActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.mRefreshLayout = null;
    target.view_pager = null;
    target.iv_back = null;
    target.tv_title = null;
  }
}
