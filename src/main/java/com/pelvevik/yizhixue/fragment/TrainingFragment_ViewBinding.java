/*
 * Links TrainingFragment's single list field to training_recyclerView and fails if that view is
 * missing. unbind nulls the field and throws if it is called a second time.
 */
package com.pelvevik.yizhixue.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.MyRecyclerView;

public class TrainingFragment_ViewBinding implements Unbinder {
  private TrainingFragment target;

  public TrainingFragment_ViewBinding(TrainingFragment target, View source) {
    this.target = target;

    target.trainingRecyclerView = Utils.findRequiredViewAsType(source, R.id.training_recyclerView, "field 'trainingRecyclerView'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trainingRecyclerView = null;
  }
}
