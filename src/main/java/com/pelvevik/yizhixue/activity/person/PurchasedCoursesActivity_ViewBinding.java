/*
 * Connects PurchasedCoursesActivity's annotated fields to views found under a source view, and
 * routes clicks on the three tab labels to the activity's onClick through debouncing listeners.
 * Each lookup is required and throws when the id is missing or has the wrong type, so binding must
 * happen after the content view is set. unbind clears the fields and removes the listeners, and a
 * second unbind throws IllegalStateException.
 */
package com.pelvevik.yizhixue.activity.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.AutoLoadScrollView;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.MySwipeRefreshLayout;

public class PurchasedCoursesActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private PurchasedCoursesActivity target;

  /**
   * These views are kept so unbind can remove the click listeners set on them.
   */
  private View purch1View;

  private View purch2View;

  private View purch3View;

  public PurchasedCoursesActivity_ViewBinding(PurchasedCoursesActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PurchasedCoursesActivity_ViewBinding(final PurchasedCoursesActivity target,
      View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", AutoLoadScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.re_choice = Utils.findRequiredViewAsType(source, R.id.re_choice, "field 're_choice'", MyRecyclerView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    View view;
    // The description strings are only used in the exception message when a view is missing or of
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_purch1, "field 'tv_purch1' and method 'onClick'");
    target.tv_purch1 = Utils.castView(view, R.id.tv_purch1, "field 'tv_purch1'", TextView.class);
    purch1View = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purch2, "field 'tv_purch2' and method 'onClick'");
    target.tv_purch2 = Utils.castView(view, R.id.tv_purch2, "field 'tv_purch2'", TextView.class);
    purch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purch3, "field 'tv_purch3' and method 'onClick'");
    target.tv_purch3 = Utils.castView(view, R.id.tv_purch3, "field 'tv_purch3'", TextView.class);
    purch3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PurchasedCoursesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.refreshLayout = null;
    target.re_choice = null;
    target.ll_null = null;
    target.tv_purch1 = null;
    target.tv_purch2 = null;
    target.tv_purch3 = null;

    // Removing the listeners drops their references to the activity.
    purch1View.setOnClickListener(null);
    purch1View = null;
    purch2View.setOnClickListener(null);
    purch2View = null;
    purch3View.setOnClickListener(null);
    purch3View = null;
  }
}
