/*
 * Binds StudentListFragment's five view fields (the avatar, three text views and the student list)
 * to views looked up by id in the inflated layout. unbind nulls all five, so the fragment holds no
 * view references afterwards.
 */
package com.pelvevik.yizhixue.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.CircularImage;
import com.pelvevik.yizhixue.view.MyRecyclerView;

public class StudentListFragment_ViewBinding implements Unbinder {
  private StudentListFragment target;

  public StudentListFragment_ViewBinding(StudentListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout lacks a view with that id, naming the field in
    // its message.
    target.cv_cover = Utils.findRequiredViewAsType(source, R.id.cv_cover, "field 'cv_cover'", CircularImage.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_study = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tv_study'", TextView.class);
    target.rv_students = Utils.findRequiredViewAsType(source, R.id.rv_students, "field 'rv_students'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    StudentListFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_cover = null;
    target.tv_name = null;
    target.tv_title = null;
    target.tv_study = null;
    target.rv_students = null;
  }
}
