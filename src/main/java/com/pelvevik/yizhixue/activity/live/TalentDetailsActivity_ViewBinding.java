/*
 * Binds TalentDetailsActivity to its layout: it fills the list and header image fields and
 * forwards debounced clicks on the next button to onClick; unbind undoes all of it.
 */
package com.pelvevik.yizhixue.activity.live;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;

public class TalentDetailsActivity_ViewBinding implements Unbinder {
  private TalentDetailsActivity target;

  private View tvNextView;

  /**
   * Looks views up from the window's decor view, so the layout must already be inflated.
   */
  public TalentDetailsActivity_ViewBinding(TalentDetailsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public TalentDetailsActivity_ViewBinding(final TalentDetailsActivity target, View source) {
    this.target = target;

    target.re_preferential = Utils.findRequiredViewAsType(source, R.id.re_preferential, "field 're_preferential'", RecyclerView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // tv_next is needed only as a click target, so the binding keeps it in its own field.
    tvNextView = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TalentDetailsActivity target = this.target;
    // A second unbind throws, since the first clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_preferential = null;
    target.iv_head = null;

    // The listener is removed first so the view no longer refers to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
