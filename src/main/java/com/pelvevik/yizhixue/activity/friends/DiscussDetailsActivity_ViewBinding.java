/*
 * Binds the discussion detail page. Each view the activity uses is looked up by id in a root view
 * and stored in the matching DiscussDetailsActivity field. The two title-bar buttons get
 * debouncing listeners that both call onViewClicked(View). unbind() clears every field and both
 * listeners, and it may run only once because it first drops the activity reference. Lookup order
 * matters only in one way: it decides which missing id is reported first, since each required
 * lookup throws on the first id it cannot find.
 */
package com.pelvevik.yizhixue.activity.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.MyRecyclerView;

public class DiscussDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that is how a repeated unbind() is detected.
   */
  private DiscussDetailsActivity target;

  /**
   * Held only so unbind() can remove this button's listener after the activity field is cleared.
   */
  private View btnTitleLeftView;

  private View btnTitleRightView;

  public DiscussDetailsActivity_ViewBinding(DiscussDetailsActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DiscussDetailsActivity_ViewBinding(final DiscussDetailsActivity target, View source) {
    this.target = target;

    // The field name does not follow the id: the view with id recyclerView goes to
    // ImgRecyclerView, not to commentRecyclerView further down.
    target.ImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'ImgRecyclerView'", RecyclerView.class);
    // Looked up once as a plain View and then type-checked by castView, so one reference serves
    // both the field and the listener; a wrong view type throws here.
    btnTitleLeftView = Utils.findRequiredView(source, R.id.btn_title_left, "field 'btnTitleLeft' and method 'onViewClicked'");
    target.btnTitleLeft = Utils.castView(btnTitleLeftView, R.id.btn_title_left, "field 'btnTitleLeft'", RelativeLayout.class);
    btnTitleLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both title buttons share onViewClicked, which receives the clicked view to tell left
        // from right.
        target.onViewClicked(v);
      }
    });
    btnTitleRightView = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onViewClicked'");
    target.btnTitleRight = Utils.castView(btnTitleRightView, R.id.btn_title_right, "field 'btnTitleRight'", RelativeLayout.class);
    btnTitleRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are fields only; none of them gets a listener from this class.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.cvHead = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cvHead'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvGivePraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_give_praise_num, "field 'tvGivePraiseNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recyclerView, "field 'commentRecyclerView'", MyRecyclerView.class);
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.imgShow, "field 'imgShow'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.stvAddress = Utils.findRequiredViewAsType(source, R.id.stv_address, "field 'stvAddress'", SuperTextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // Stored as a plain View with no type check, unlike the typed lookups around it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.layoutLeaveMessage = Utils.findRequiredViewAsType(source, R.id.layout_leave_message, "field 'layoutLeaveMessage'", LinearLayout.class);
    target.imgGivePraise = Utils.findRequiredViewAsType(source, R.id.img_give_praise, "field 'imgGivePraise'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.layoutGivePraise = Utils.findRequiredViewAsType(source, R.id.layout_give_praise, "field 'layoutGivePraise'", LinearLayout.class);
    // Another name mismatch: the id ll_tv fills layoutAll.
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.ll_tv, "field 'layoutAll'", LinearLayout.class);
    target.llOneyOne = Utils.findRequiredViewAsType(source, R.id.ll_oney_one, "field 'llOneyOne'", LinearLayout.class);
    target.llImgShow = Utils.findRequiredViewAsType(source, R.id.ll_img_show, "field 'llImgShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscussDetailsActivity target = this.target;
    // A second call finds target already null and throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same set that the constructor filled. A view added to the
    // constructor also needs a line here, or the activity keeps referencing it.
    target.ImgRecyclerView = null;
    target.btnTitleLeft = null;
    target.btnTitleRight = null;
    target.smartRefreshLayout = null;
    target.tvName = null;
    target.tvMainTitle = null;
    target.cvHead = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvGivePraiseNum = null;
    target.tvCommentNum = null;
    target.rlVideo = null;
    target.commentRecyclerView = null;
    target.imgShow = null;
    target.imgPlay = null;
    target.stvAddress = null;
    target.layoutBottom = null;
    target.view = null;
    target.layoutLeaveMessage = null;
    target.imgGivePraise = null;
    target.tvDelete = null;
    target.layoutGivePraise = null;
    target.layoutAll = null;
    target.llOneyOne = null;
    target.llImgShow = null;

    // Detaching these listeners releases the anonymous classes that capture the activity.
    btnTitleLeftView.setOnClickListener(null);
    btnTitleLeftView = null;
    btnTitleRightView.setOnClickListener(null);
    btnTitleRightView = null;
  }
}
