/*
 * Finds the share page's views in a root view and assigns them to ElcheeShareActivity's fields. It
 * then attaches one debouncing listener to each clickable view. All four listeners call the same
 * onClick(View), so the activity tells them apart by the view it receives. unbind() clears the
 * fields and the listeners, and it can run only once because it drops its activity reference
 * first.
 */
package com.pelvevik.yizhixue.activity.elchee;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds the poster preview views and sends iv_cancel, tv_link, ll_next and tv_copy clicks to
 * ElcheeShareActivity.onClick(View).
 */
public class ElcheeShareActivity_ViewBinding implements Unbinder {
    private ElcheeShareActivity target;

    /**
     * These references exist so unbind() can detach the listeners. iv_cancel, tv_link and ll_next
     * have no field on the activity, so this class holds their only references here.
     */
    private View tvCopyView;
    private View ivCancelView;
    private View tvLinkView;
    private View llNextView;

    public ElcheeShareActivity_ViewBinding(ElcheeShareActivity target) {
        // Searches the window's decor view, which assumes the activity's content view has already
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    public ElcheeShareActivity_ViewBinding(final ElcheeShareActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
        // Each required lookup throws if the id is missing from the layout. If a layout change
        // drops one of these ids, the failure shows up at bind time, not at first use.
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onClick'");
        target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, and the activity's onClick(View) branches on it.
                target.onClick(p0);
            }
        });
        target.iv_introduce = Utils.findRequiredViewAsType(source, R.id.iv_introduce, "field 'iv_introduce'", ImageView.class);
        target.re_search = Utils.findRequiredViewAsType(source, R.id.re_search, "field 're_search'", MyRecyclerView.class);
        target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", AVLoadingIndicatorView.class);
        target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
        // This view is bound only for its click; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
        ivCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_link, "method 'onClick'");
        tvLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_next, "method 'onClick'");
        llNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ElcheeShareActivity target = this.target;
        // target is nulled before anything is cleared, so a repeated unbind() throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_next = null;
        target.tv_copy = null;
        target.iv_introduce = null;
        target.re_search = null;
        target.load = null;
        target.ll_buy = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer hold on to the activity.
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
        tvLinkView.setOnClickListener(null);
        tvLinkView = null;
        llNextView.setOnClickListener(null);
        llNextView = null;
    }
}
