/*
 * Binds the views of `ToolDetailActivity` by id and clears them again. The constructor looks up
 * each required view in `source` and assigns it to the matching activity field. `unbind` nulls
 * those fields and drops the target.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;

public class ToolDetailActivity_ViewBinding implements Unbinder {
  private ToolDetailActivity target;

  public ToolDetailActivity_ViewBinding(ToolDetailActivity target) {
    // With no source given, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ToolDetailActivity_ViewBinding(ToolDetailActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails if the id is missing or the view is not of the given class;
    // the string names the field in that error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    ToolDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_share = null;
    target.iv_back = null;
    target.iv_collection = null;
    target.web = null;
  }
}
