/*
 * Binds the eight views of ConsiliaActivity into its fields, and unbind releases them again. Each
 * constructor looks up every view by id under a root view and assigns it to the matching field.
 * The one-argument form uses the window's decor view as that root. unbind nulls the same fields
 * and may run only once per binding.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.ObservableScrollView;

public class ConsiliaActivity_ViewBinding implements Unbinder {
  private ConsiliaActivity target;

  public ConsiliaActivity_ViewBinding(ConsiliaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsiliaActivity_ViewBinding(ConsiliaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the root or the view has another type, so the
    // layout must hold all eight ids.
    target.re_consilia = Utils.findRequiredViewAsType(source, R.id.re_consilia, "field 're_consilia'", MyRecyclerView.class);
    target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
    target.cv_scroll = Utils.findRequiredViewAsType(source, R.id.cv_scroll, "field 'cv_scroll'", ObservableScrollView.class);
  }

  @Override
  public void unbind() {
    ConsiliaActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of running on an
    // activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_consilia = null;
    target.tv_null = null;
    target.et_search = null;
    target.iv_add = null;
    target.iv_back = null;
    target.tv_class = null;
    target.rl_null = null;
    target.cv_scroll = null;
  }
}
