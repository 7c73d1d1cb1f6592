/*
 * Binds DiscussionFragment's single list from the id recycler_view and clears it again on unbind,
 * which throws if called twice.
 */
package com.pelvevik.yizhixue.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.MyRecyclerView;

public class DiscussionFragment_ViewBinding implements Unbinder {
  private DiscussionFragment target;

  public DiscussionFragment_ViewBinding(final DiscussionFragment target, View source) {
    this.target = target;

    // Fails at bind time if the view is absent or is not a MyRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscussionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
