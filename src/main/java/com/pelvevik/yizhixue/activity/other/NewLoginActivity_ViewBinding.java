/*
 * Binds the login activity's view fields by finding each id in a source view and casting it to the
 * field's type, and clears them all on unbind. The one-argument constructor uses the window's
 * decor view, so the layout must already be set.
 */
package com.pelvevik.yizhixue.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;

public class NewLoginActivity_ViewBinding implements Unbinder {
  private NewLoginActivity target;

  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails when an id is absent from the source or has another type, so
   * every bound id must exist in the layout.
   */
  public NewLoginActivity_ViewBinding(NewLoginActivity target, View source) {
    this.target = target;

    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", RelativeLayout.class);
    target.et_phone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'et_phone1'", EditText.class);
    target.re_code1 = Utils.findRequiredViewAsType(source, R.id.re_code1, "field 're_code1'", RelativeLayout.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.btn_get_code = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btn_get_code'", Button.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    target.tv_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    NewLoginActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_code = null;
    target.et_phone1 = null;
    target.re_code1 = null;
    target.et_code = null;
    target.btn_get_code = null;
    target.btn_login = null;
    target.iv_wechat = null;
    target.tv_agreement = null;
    target.tv_yinsi = null;
    target.checkbox = null;
  }
}
