/*
 * Binds the eleven views of ConsiliaDetailActivity into its fields, and unbind releases them
 * again: two header icons, seven text views and two image grids. Each constructor looks up every
 * view by id under a root view, using the window's decor view when none is given. unbind nulls the
 * same fields and may run only once per binding.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.MyRecyclerView;

public class ConsiliaDetailActivity_ViewBinding implements Unbinder {
  private ConsiliaDetailActivity target;

  public ConsiliaDetailActivity_ViewBinding(ConsiliaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsiliaDetailActivity_ViewBinding(ConsiliaDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the root or the view has another type, so the
    // layout must hold all eleven ids.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.re_image = Utils.findRequiredViewAsType(source, R.id.re_image, "field 're_image'", MyRecyclerView.class);
    target.re_images = Utils.findRequiredViewAsType(source, R.id.re_images, "field 're_images'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ConsiliaDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than touch the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_add = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_sex = null;
    target.tv_phone = null;
    target.tv_time = null;
    target.tv_class = null;
    target.tv_content = null;
    target.re_image = null;
    target.re_images = null;
  }
}
