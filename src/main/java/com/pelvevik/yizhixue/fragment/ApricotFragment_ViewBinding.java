/*
 * Looks up every view the ApricotFragment screen needs inside source and stores each in a
 * same-named field of target, failing at once if a view is missing or of the wrong type. Three of
 * them, tv_join, all_tv and tv_guanzhu, also forward clicks to the single onViewClicked method
 * through debouncing listeners. unbind reverses all of this: it drops target, nulls every field
 * and detaches the three listeners, and it may run only once.
 */
package com.pelvevik.yizhixue.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.AutoLoadScrollView;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.PileAvertView;

public class ApricotFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private ApricotFragment target;

  /**
   * The three clickable views are also kept here so unbind can detach their listeners.
   */
  private View tvJoinView;

  private View allTvView;

  private View tvGuanzhuView;

  public ApricotFragment_ViewBinding(final ApricotFragment target, View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException carrying the quoted field description when
    // the id is absent or the view has another type.
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zone_name, "field 'tvZoneName'", TextView.class);
    target.imgPrefecture = Utils.findRequiredViewAsType(source, R.id.img_prefecture, "field 'imgPrefecture'", ImageView.class);
    target.tvZoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_zone_title, "field 'tvZoneTitle'", TextView.class);
    target.tvZonePropleNum = Utils.findRequiredViewAsType(source, R.id.tv_zone_prople_num, "field 'tvZonePropleNum'", TextView.class);
    // Clickable views are found once as a plain View and then cast for the field, so the field and
    // the listener refer to the same view.
    tvJoinView = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
    target.tvJoin = Utils.castView(tvJoinView, R.id.tv_join, "field 'tvJoin'", TextView.class);
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread, so a double tap runs the handler once.
    tvJoinView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share this handler, which receives the clicked view to tell
        // them apart.
        target.onViewClicked(v);
      }
    });
    target.apricotBanner = Utils.findRequiredViewAsType(source, R.id.apricot_banner, "field 'apricotBanner'", Banner.class);
    target.pileAvertView = Utils.findRequiredViewAsType(source, R.id.pileAvertView, "field 'pileAvertView'", PileAvertView.class);
    target.tvDiscussion = Utils.findRequiredViewAsType(source, R.id.tv_Discussion, "field 'tvDiscussion'", TextView.class);
    target.tvCourseLearning = Utils.findRequiredViewAsType(source, R.id.tv_CourseLearning, "field 'tvCourseLearning'", TextView.class);
    target.tvCaseSharing = Utils.findRequiredViewAsType(source, R.id.tv_CaseSharing, "field 'tvCaseSharing'", TextView.class);
    target.tvGroupIearning = Utils.findRequiredViewAsType(source, R.id.tv_GroupIearning, "field 'tvGroupIearning'", TextView.class);
    target.tvTraining = Utils.findRequiredViewAsType(source, R.id.tv_training, "field 'tvTraining'", TextView.class);
    target.horScroll = Utils.findRequiredViewAsType(source, R.id.hor_scroll, "field 'horScroll'", HorizontalScrollView.class);
    target.layoutAssemble = Utils.findRequiredViewAsType(source, R.id.layout_assemble, "field 'layoutAssemble'", RelativeLayout.class);
    target.layout_anli = Utils.findRequiredViewAsType(source, R.id.layout_anli, "field 'layout_anli'", RelativeLayout.class);
    allTvView = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onViewClicked'");
    target.allTv = Utils.castView(allTvView, R.id.all_tv, "field 'allTv'", TextView.class);
    allTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two stay plain View, so no cast is made and only their presence is checked.
    target.viewGuanzhu = Utils.findRequiredView(source, R.id.view_guanzhu, "field 'viewGuanzhu'");
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
    tvGuanzhuView = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = Utils.castView(tvGuanzhuView, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    tvGuanzhuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clAll = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'clAll'", ConstraintLayout.class);
    // Five lists are bound as MyRecyclerView; the layout must hold each id with exactly that type.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", MyRecyclerView.class);
    target.case_sharing_recyclerView = Utils.findRequiredViewAsType(source, R.id.case_sharing_recyclerView, "field 'case_sharing_recyclerView'", MyRecyclerView.class);
    target.course_recy_view = Utils.findRequiredViewAsType(source, R.id.course_recy_view, "field 'course_recy_view'", MyRecyclerView.class);
    target.group_recy_view = Utils.findRequiredViewAsType(source, R.id.group_recy_view, "field 'group_recy_view'", MyRecyclerView.class);
    target.training_recyclerView = Utils.findRequiredViewAsType(source, R.id.training_recyclerView, "field 'training_recyclerView'", MyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // scroll_view must be an AutoLoadScrollView, or the type check fails at bind time.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", AutoLoadScrollView.class);
    target.horScrollTop = Utils.findRequiredViewAsType(source, R.id.hor_scroll_top, "field 'horScrollTop'", HorizontalScrollView.class);
    target.imgPublish = Utils.findRequiredViewAsType(source, R.id.img_publish, "field 'imgPublish'", ImageView.class);
    // The views ending in Top have ids of their own, separate from the tab labels bound earlier,
    // so both sets must exist in the layout.
    target.tvCaseSharingTop = Utils.findRequiredViewAsType(source, R.id.tv_CaseSharing_top, "field 'tvCaseSharingTop'", TextView.class);
    target.tvGroupIearningTop = Utils.findRequiredViewAsType(source, R.id.tv_GroupIearning_top, "field 'tvGroupIearningTop'", TextView.class);
    target.tvTrainingTop = Utils.findRequiredViewAsType(source, R.id.tv_training_top, "field 'tvTrainingTop'", TextView.class);
    target.tvDiscussionTop = Utils.findRequiredViewAsType(source, R.id.tv_Discussion_top, "field 'tvDiscussionTop'", TextView.class);
    target.tvCourseLearningTop = Utils.findRequiredViewAsType(source, R.id.tv_CourseLearning_top, "field 'tvCourseLearningTop'", TextView.class);
    target.imgSendIv = Utils.findRequiredViewAsType(source, R.id.img_sendIv, "field 'imgSendIv'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    ApricotFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means that even if a later step here fails, the binding still
    // counts as cleared.
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without keeping them reachable.
    target.tvTypeTitle = null;
    target.tvZoneName = null;
    target.imgPrefecture = null;
    target.tvZoneTitle = null;
    target.tvZonePropleNum = null;
    target.tvJoin = null;
    target.apricotBanner = null;
    target.pileAvertView = null;
    target.tvDiscussion = null;
    target.tvCourseLearning = null;
    target.tvCaseSharing = null;
    target.tvGroupIearning = null;
    target.tvTraining = null;
    target.horScroll = null;
    target.layoutAssemble = null;
    target.layout_anli = null;
    target.allTv = null;
    target.viewGuanzhu = null;
    target.allView = null;
    target.tvGuanzhu = null;
    target.clAll = null;
    target.recycler_view = null;
    target.case_sharing_recyclerView = null;
    target.course_recy_view = null;
    target.group_recy_view = null;
    target.training_recyclerView = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.horScrollTop = null;
    target.imgPublish = null;
    target.tvCaseSharingTop = null;
    target.tvGroupIearningTop = null;
    target.tvTrainingTop = null;
    target.tvDiscussionTop = null;
    target.tvCourseLearningTop = null;
    target.imgSendIv = null;

    // Listeners are removed because each one captures target; the view fields are then nulled so
    // this binding holds no views either.
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    allTvView.setOnClickListener(null);
    allTvView = null;
    tvGuanzhuView.setOnClickListener(null);
    tvGuanzhuView = null;
  }
}
