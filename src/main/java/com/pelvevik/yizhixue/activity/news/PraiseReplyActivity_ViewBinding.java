/*
 * Binds PraiseReplyActivity's refresh_layout, rv_praise and ll_bottom fields to the views with
 * matching ids, and nulls all three on unbind. The one-argument constructor searches the activity
 * window's decor view; the other searches any given root. A missing view or a view of the wrong
 * type makes the lookup throw, so all three ids must exist in the layout.
 */
package com.pelvevik.yizhixue.activity.news;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.MySwipeRefreshLayout;

public class PraiseReplyActivity_ViewBinding implements Unbinder {
  private PraiseReplyActivity target;

  public PraiseReplyActivity_ViewBinding(PraiseReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PraiseReplyActivity_ViewBinding(PraiseReplyActivity target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", MySwipeRefreshLayout.class);
    target.rv_praise = Utils.findRequiredViewAsType(source, R.id.rv_praise, "field 'rv_praise'", MyRecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PraiseReplyActivity target = this.target;
    // Unbinding twice throws here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rv_praise = null;
    target.ll_bottom = null;
  }
}
