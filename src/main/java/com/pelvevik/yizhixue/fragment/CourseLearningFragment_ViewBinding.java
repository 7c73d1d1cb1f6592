/*
 * Connects CourseLearningFragment's courseRecyView field to the MyRecyclerView with id
 * course_recy_view inside the given view, and clears it again on unbind. findRequiredViewAsType
 * throws if that view is missing or is of another type.
 */
package com.pelvevik.yizhixue.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.MyRecyclerView;

public class CourseLearningFragment_ViewBinding implements Unbinder {
  private CourseLearningFragment target;

  @UiThread
  public CourseLearningFragment_ViewBinding(CourseLearningFragment target, View source) {
    this.target = target;

    target.courseRecyView = Utils.findRequiredViewAsType(source, R.id.course_recy_view, "field 'courseRecyView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseLearningFragment target = this.target;
    // A second unbind finds target already null and throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseRecyView = null;
  }
}
