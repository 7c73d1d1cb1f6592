/*
 * Binds the activity's four annotated view fields by looking each id up in a root view and casting
 * it to the field's type. Lookup throws if a view is missing or has the wrong type. unbind clears
 * the fields and the stored target, so a second unbind throws.
 */
package com.pelvevik.yizhixue.activity.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.MyViewPager;

public class MedicineVideoActivity_ViewBinding implements Unbinder {
  private MedicineVideoActivity target;

  @UiThread
  public MedicineVideoActivity_ViewBinding(MedicineVideoActivity target) {
    // Searches the window's decor view, so it must run after setContentView has placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicineVideoActivity_ViewBinding(MedicineVideoActivity target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", MyViewPager.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineVideoActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.mRefreshLayout = null;
    target.view_pager = null;
    target.iv_back = null;
  }
}
