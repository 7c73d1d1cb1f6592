/*
 * Assigns CourseListFragment's two order TextViews and its MyRecyclerView from the source view by
 * id, and nulls those same three fields on unbind. Each lookup is required and type-checked.
 */
package com.pelvevik.yizhixue.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.MyRecyclerView;

public class CourseListFragment_ViewBinding implements Unbinder {
  private CourseListFragment target;

  @UiThread
  public CourseListFragment_ViewBinding(CourseListFragment target, View source) {
    this.target = target;

    target.positive_sequence = Utils.findRequiredViewAsType(source, R.id.positive_sequence, "field 'positive_sequence'", TextView.class);
    target.inverted_order = Utils.findRequiredViewAsType(source, R.id.inverted_order, "field 'inverted_order'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListFragment target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind call lands here and
    // throws without touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positive_sequence = null;
    target.inverted_order = null;
    target.recycler_view = null;
  }
}
