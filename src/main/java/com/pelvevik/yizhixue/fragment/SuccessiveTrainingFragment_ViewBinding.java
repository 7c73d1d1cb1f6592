/*
 * Sets SuccessiveTrainingFragment's training list field from the view with id
 * training_recyclerView in the inflated layout, and clears it again on unbind.
 */
package com.pelvevik.yizhixue.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.MyRecyclerView;

public class SuccessiveTrainingFragment_ViewBinding implements Unbinder {
    private SuccessiveTrainingFragment target;

    public SuccessiveTrainingFragment_ViewBinding(SuccessiveTrainingFragment target, View source) {
        this.target = target;
        target.trainingRecyclerView = Utils.findRequiredViewAsType(source, R.id.training_recyclerView, "field 'trainingRecyclerView'", MyRecyclerView.class);
    }
    @Override
    public void unbind() {
        SuccessiveTrainingFragment target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.trainingRecyclerView = null;
    }
}
