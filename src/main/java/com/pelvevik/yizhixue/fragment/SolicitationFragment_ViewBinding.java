/*
 * Connects SolicitationFragment's recycler view field to the view found by id in the inflated
 * layout, and clears that reference again on unbind.
 */
package com.pelvevik.yizhixue.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.MyRecyclerView;

public class SolicitationFragment_ViewBinding implements Unbinder {
    private SolicitationFragment target;

    public SolicitationFragment_ViewBinding(SolicitationFragment target, View source) {
        this.target = target;
        target.solicitionRecyclerView = Utils.findRequiredViewAsType(source, R.id.solicition_recyclerView, "field 'solicitionRecyclerView'", MyRecyclerView.class);
    }

    @Override
    public void unbind() {
        SolicitationFragment target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.solicitionRecyclerView = null;
    }
}
