/*
 * Butterknife binding that writes nine InformationDetailActivity fields from the layout by id and
 * clears them in unbind. The one-argument constructor searches the decor view, so the content view
 * must be set first. Each lookup throws, naming the field, if an id is missing or holds another
 * view type.
 */
package com.pelvevik.yizhixue.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.AutoLoadScrollView;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.MySwipeRefreshLayout;
import com.pelvevik.yizhixue.view.MyWebView;

/**
 * Binds the article page, its comment list and the bottom bar of InformationDetailActivity.
 */
public class InformationDetailActivity_ViewBinding implements Unbinder {
    private InformationDetailActivity target;

    public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InformationDetailActivity_ViewBinding(InformationDetailActivity target, View source) {
        // Stored first so that unbind can check whether it has already run.
        this.target = target;

        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", MyWebView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // refreshLayout, scrollView, re_comment and web are the app's own view subclasses, so the
        // layout must use exactly those classes for these ids.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", AutoLoadScrollView.class);
        target.re_comment = Utils.findRequiredViewAsType(source, R.id.re_comment, "field 're_comment'", MyRecyclerView.class);
        target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
        target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
        // tv_comment and ll_comment use the same ids as in the audio lesson binding.
        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InformationDetailActivity target = this.target;
        // A second unbind throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the views; any later use of them fails with a
        // NullPointerException.
        target.web = null;
        target.iv_back = null;
        target.refreshLayout = null;
        target.scrollView = null;
        target.re_comment = null;
        target.iv_collection = null;
        target.iv_share = null;
        target.tv_comment = null;
        target.ll_comment = null;
    }
}
