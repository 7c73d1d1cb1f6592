/*
 * Fills the view fields of a PrescriptionSearchActivity from its layout: each id is looked up
 * under a source view, checked against the field's declared type and assigned, and unbind later
 * sets the same nine fields back to null.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.MyRecyclerView;

public class PrescriptionSearchActivity_ViewBinding implements Unbinder {
  private PrescriptionSearchActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole content
   * hierarchy can be found.
   */
  public PrescriptionSearchActivity_ViewBinding(PrescriptionSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionSearchActivity_ViewBinding(PrescriptionSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name goes into that error text.
    target.rv_letter = Utils.findRequiredViewAsType(source, R.id.rv_letter, "field 'rv_letter'", MyRecyclerView.class);
    target.rv_medicine = Utils.findRequiredViewAsType(source, R.id.rv_medicine, "field 'rv_medicine'", MyRecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.re_search = Utils.findRequiredViewAsType(source, R.id.re_search, "field 're_search'", MyRecyclerView.class);
    target.ll_medicine = Utils.findRequiredViewAsType(source, R.id.ll_medicine, "field 'll_medicine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrescriptionSearchActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_letter = null;
    target.rv_medicine = null;
    target.et_search = null;
    target.iv_back = null;
    target.tv_search = null;
    target.ll_search = null;
    target.tv_result = null;
    target.re_search = null;
    target.ll_medicine = null;
  }
}
