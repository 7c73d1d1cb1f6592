/*
 * Binds EnrollmentFragment's list from the camel-case id recyclerView and clears it on unbind,
 * which may run only once.
 */
package com.pelvevik.yizhixue.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.MyRecyclerView;

public class EnrollmentFragment_ViewBinding implements Unbinder {
  private EnrollmentFragment target;

  public EnrollmentFragment_ViewBinding(final EnrollmentFragment target, View source) {
    this.target = target;

    // Throws at bind time, naming field 'recyclerView', if the id is missing or the view is not a
    // MyRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    EnrollmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
