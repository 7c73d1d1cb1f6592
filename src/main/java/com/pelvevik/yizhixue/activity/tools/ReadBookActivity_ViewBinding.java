/*
 * Fills the eleven view fields of a ReadBookActivity, including the WebView that shows chapter
 * HTML. Each id is looked up under a source view and checked against the field's type, and unbind
 * clears the fields again.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;

public class ReadBookActivity_ViewBinding implements Unbinder {
  private ReadBookActivity target;

  /**
   * Searches from the window's decor view, which covers the activity's full content.
   */
  public ReadBookActivity_ViewBinding(ReadBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadBookActivity_ViewBinding(ReadBookActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw and name the field in the
    // message, so a layout without any of these views fails here rather than later.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", WebView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.iv_menu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'iv_menu'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_small = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tv_small'", TextView.class);
    target.tv_big = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tv_big'", TextView.class);
    target.tv_up = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tv_up'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadBookActivity target = this.target;
    // Throws on a repeat call. target is cleared before the fields, so this instance holds no
    // activity reference afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets them be released once the activity's views are gone.
    target.tv_name = null;
    target.tv_content = null;
    target.iv_share = null;
    target.iv_back = null;
    target.iv_collection = null;
    target.iv_menu = null;
    target.tv_title = null;
    target.tv_small = null;
    target.tv_big = null;
    target.tv_up = null;
    target.tv_next = null;
  }
}
