/*
 * Binds CaseSharingFragment's views by id and sends clicks on the two text views to its
 * onViewClicked method through debouncing listeners. It keeps its own references to those two
 * clickable views so that unbind can detach their listeners after clearing every bound field. Each
 * view that is both stored and clickable is looked up once and then cast, so the same view gets
 * the field and the listener.
 */
package com.pelvevik.yizhixue.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.MyRecyclerView;

public class CaseSharingFragment_ViewBinding implements Unbinder {
    private CaseSharingFragment target;

    /**
     * Held only so unbind can remove the all_tv click listener.
     */
    private View view7f090075;
    /**
     * Held only so unbind can remove the tv_guanzhu click listener.
     */
    private View view7f090873;

    @UiThread
    public CaseSharingFragment_ViewBinding(final CaseSharingFragment target, View source) {
        this.target = target;

        View view;
        // The view is looked up without a type first because the listener needs it as a plain
        // View, and the cast to TextView follows.
        view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onViewClicked'");
        target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
        view7f090075 = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");

        view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
        target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
        view7f090873 = view;
        // Both clickable views call the same method, which tells them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.viewGuanzhu = Utils.findRequiredView(source, R.id.view_guanzhu, "field 'viewGuanzhu'");

        target.clAll = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'clAll'", ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.case_sharing_recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    }

    @Override
    public void unbind() {
        CaseSharingFragment target = this.target;
        // Each binding can be released only once, and a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allTv = null;
        target.allView = null;
        target.tvGuanzhu = null;
        target.viewGuanzhu = null;
        target.clAll = null;
        target.recyclerView = null;

        // Detaching the listeners means these views no longer keep a reference to the fragment.
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f090873.setOnClickListener(null);
        view7f090873 = null;
    }
}
