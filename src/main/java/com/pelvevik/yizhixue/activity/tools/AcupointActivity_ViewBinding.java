/*
 * Binding for AcupointActivity: the constructors find each annotated view by id in a root view and
 * assign it to the matching activity field, and unbind sets those fields back to null. The
 * one-argument constructor takes the activity's decor view as root, so it works only after the
 * layout is set. A missing view or mismatched type fails at lookup, naming the field.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.MyRecyclerView;

public class AcupointActivity_ViewBinding implements Unbinder {
  private AcupointActivity target;

  public AcupointActivity_ViewBinding(AcupointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcupointActivity_ViewBinding(AcupointActivity target, View source) {
    this.target = target;

    // Both recycler fields are looked up as MyRecyclerView, so the layout must declare that class
    // for these ids.
    target.re_acupoint = Utils.findRequiredViewAsType(source, R.id.re_acupoint, "field 're_acupoint'", MyRecyclerView.class);
    target.re_search = Utils.findRequiredViewAsType(source, R.id.re_search, "field 're_search'", MyRecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
  }

  @Override
  public void unbind() {
    AcupointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of nulling the fields twice.
    this.target = null;

    target.re_acupoint = null;
    target.re_search = null;
    target.et_search = null;
    target.iv_back = null;
    target.tv_search = null;
    target.tv_result = null;
  }
}
