/*
 * Connects FriendsDetailFragment's recyclerView field to the view with id recyclerView inside the
 * given root, and clears it again on unbind. The fragment must keep the returned binder and call
 * unbind once; after that the field is null.
 */
package com.pelvevik.yizhixue.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;

public class FriendsDetailFragment_ViewBinding implements Unbinder {
  private FriendsDetailFragment target;

  public FriendsDetailFragment_ViewBinding(final FriendsDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FriendsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
