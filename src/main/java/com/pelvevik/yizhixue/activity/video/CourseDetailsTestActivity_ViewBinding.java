/*
 * Connects the view fields of CourseDetailsTestActivity to the views of its layout, and sends taps
 * on ten of those views to the activity's single onClick(View). The constructor looks up each id
 * under a root view and stores the view in the matching activity field. For each clickable id it
 * also keeps the view privately and installs a debouncing listener. unbind() reverses this: it
 * nulls every activity field, then removes the listeners through the views it kept. One binding
 * can be released exactly once, and the activity must not read these fields afterwards.
 */
package com.pelvevik.yizhixue.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.CircularImage;
import com.pelvevik.yizhixue.view.ObservableScrollView;

public class CourseDetailsTestActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(); a null here marks the bindings as
   * already released.
   */
  private CourseDetailsTestActivity target;

  /**
   * Each clickable view is held here as well as in the activity field, because unbind() nulls the
   * activity fields before it removes the listeners and still needs a way to reach the views.
   */
  private View ivBackView;

  private View ivMembersView;

  private View llNextView;

  private View tvCollectionView;

  private View tvPhoneView;

  private View tvShareView;

  private View tvShare1View;

  private View tvShare2View;

  private View courseTryView;

  private View llTeacherView;

  /**
   * Binds against the window's decor view, so it only works after the activity has called
   * setContentView; before that the ids are absent and the first required lookup throws.
   */
  public CourseDetailsTestActivity_ViewBinding(CourseDetailsTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it; they keep that activity even
   * after this.target is set to null.
   */
  public CourseDetailsTestActivity_ViewBinding(final CourseDetailsTestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has another class; the quoted text only names the field in that message.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", CommonTabLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    // A clickable view is fetched untyped first, so the same object can be cast into the activity
    // field and also given a listener; the description names both uses for the error text.
    ivBackView = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(ivBackView, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The debouncing listener drops a repeat tap that arrives before the main thread has moved
    // past the first one; every clickable view here forwards to the same onClick, which receives v
    // and must tell the sources apart itself.
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    ivMembersView = Utils.findRequiredView(source, R.id.iv_members, "field 'iv_members' and method 'onClick'");
    target.iv_members = Utils.castView(ivMembersView, R.id.iv_members, "field 'iv_members'", ImageView.class);
    ivMembersView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view is stored with no type cast and no listener, so any View class under this id is
    // accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    llNextView = Utils.findRequiredView(source, R.id.ll_next, "field 'll_next' and method 'onClick'");
    target.ll_next = Utils.castView(llNextView, R.id.ll_next, "field 'll_next'", LinearLayout.class);
    llNextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_next, tv_for_next and ll_buy are display-only here: no listener is set on them, so they
    // have no listener cleanup in unbind().
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_for_next = Utils.findRequiredViewAsType(source, R.id.tv_for_next, "field 'tv_for_next'", TextView.class);
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    tvCollectionView = Utils.findRequiredView(source, R.id.tv_collection, "field 'tv_collection' and method 'onClick'");
    target.tv_collection = Utils.castView(tvCollectionView, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    tvCollectionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    tvPhoneView = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = Utils.castView(tvPhoneView, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    tvPhoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    tvShareView = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(tvShareView, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    tvShare1View = Utils.findRequiredView(source, R.id.tv_share1, "field 'tv_share1' and method 'onClick'");
    target.tv_share1 = Utils.castView(tvShare1View, R.id.tv_share1, "field 'tv_share1'", TextView.class);
    tvShare1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    tvShare2View = Utils.findRequiredView(source, R.id.tv_share2, "field 'tv_share2' and method 'onClick'");
    target.tv_share2 = Utils.castView(tvShare2View, R.id.tv_share2, "field 'tv_share2'", TextView.class);
    tvShare2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // course_name through course_teacher are plain typed lookups; in this group only course_try
    // gets click forwarding.
    target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
    target.course_num = Utils.findRequiredViewAsType(source, R.id.course_num, "field 'course_num'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.course_teacher = Utils.findRequiredViewAsType(source, R.id.course_teacher, "field 'course_teacher'", TextView.class);
    courseTryView = Utils.findRequiredView(source, R.id.course_try, "field 'course_try' and method 'onClick'");
    target.course_try = Utils.castView(courseTryView, R.id.course_try, "field 'course_try'", TextView.class);
    courseTryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_simple = Utils.findRequiredViewAsType(source, R.id.tv_simple, "field 'tv_simple'", TextView.class);
    llTeacherView = Utils.findRequiredView(source, R.id.ll_teacher, "field 'll_teacher' and method 'onClick'");
    target.ll_teacher = Utils.castView(llTeacherView, R.id.ll_teacher, "field 'll_teacher'", LinearLayout.class);
    llTeacherView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout must use the project's CircularImage under cv_head; a plain ImageView there fails
    // the cast and aborts binding.
    target.cv_head = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cv_head'", CircularImage.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local before it is cleared, so the code below still has the
    // activity, while a second unbind() sees null and throws.
    CourseDetailsTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree; activity code that
    // reads them after this gets null.
    target.tab_layout = null;
    target.scrollView = null;
    target.iv_back = null;
    target.iv_members = null;
    target.view = null;
    target.ll_next = null;
    target.tv_next = null;
    target.tv_for_next = null;
    target.ll_buy = null;
    target.tv_collection = null;
    target.tv_phone = null;
    target.tv_share = null;
    target.tv_share1 = null;
    target.tv_share2 = null;
    target.course_name = null;
    target.course_num = null;
    target.tv_number = null;
    target.course_teacher = null;
    target.course_try = null;
    target.tv_type = null;
    target.iv_bg = null;
    target.tv_simple = null;
    target.ll_teacher = null;
    target.cv_head = null;

    // Removing each listener breaks the path from the view back to the activity held by the
    // anonymous listener; the saved views are used because the activity fields are already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMembersView.setOnClickListener(null);
    ivMembersView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvShare1View.setOnClickListener(null);
    tvShare1View = null;
    tvShare2View.setOnClickListener(null);
    tvShare2View = null;
    courseTryView.setOnClickListener(null);
    courseTryView = null;
    llTeacherView.setOnClickListener(null);
    llTeacherView = null;
  }
}
