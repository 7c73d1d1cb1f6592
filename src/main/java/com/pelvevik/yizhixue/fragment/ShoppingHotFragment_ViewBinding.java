/*
 * Looks up every view ShoppingHotFragment uses from its inflated root, stores each in the matching
 * package-visible field, and nulls them all on unbind. Each lookup names its id, field and
 * expected class, so a layout without that id, or with a different view type, fails at bind time
 * rather than later. The fragment must keep the binder and call unbind exactly once; a second call
 * throws. Adding a field means adding both its lookup here and its null in unbind.
 */
package com.pelvevik.yizhixue.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.ArcView;
import com.pelvevik.yizhixue.view.AutoLoadScrollView;
import com.pelvevik.yizhixue.view.MyRecyclerView;

public class ShoppingHotFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private ShoppingHotFragment target;

  public ShoppingHotFragment_ViewBinding(ShoppingHotFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the description string when the
    // id is missing, so a layout change shows up as the field that failed.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // Ten icon rows, icon_1 to icon_10, each bound to its own field in order.
    target.mLlIcon1 = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'mLlIcon1'", LinearLayout.class);
    target.mLlIcon2 = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'mLlIcon2'", LinearLayout.class);
    target.mLlIcon3 = Utils.findRequiredViewAsType(source, R.id.icon_3, "field 'mLlIcon3'", LinearLayout.class);
    target.mLlIcon4 = Utils.findRequiredViewAsType(source, R.id.icon_4, "field 'mLlIcon4'", LinearLayout.class);
    target.mLlIcon5 = Utils.findRequiredViewAsType(source, R.id.icon_5, "field 'mLlIcon5'", LinearLayout.class);
    target.mLlIcon6 = Utils.findRequiredViewAsType(source, R.id.icon_6, "field 'mLlIcon6'", LinearLayout.class);
    target.mLlIcon7 = Utils.findRequiredViewAsType(source, R.id.icon_7, "field 'mLlIcon7'", LinearLayout.class);
    target.mLlIcon8 = Utils.findRequiredViewAsType(source, R.id.icon_8, "field 'mLlIcon8'", LinearLayout.class);
    target.mLlIcon9 = Utils.findRequiredViewAsType(source, R.id.icon_9, "field 'mLlIcon9'", LinearLayout.class);
    target.mLlIcon10 = Utils.findRequiredViewAsType(source, R.id.icon_10, "field 'mLlIcon10'", LinearLayout.class);
    // re_new_product, re_limit and re_hot are bound as MyRecyclerView; a layout using a different
    // class for these ids fails the type check.
    target.mRvNewProduct = Utils.findRequiredViewAsType(source, R.id.re_new_product, "field 'mRvNewProduct'", MyRecyclerView.class);
    target.mLlNewProduct = Utils.findRequiredViewAsType(source, R.id.ll_newProduct, "field 'mLlNewProduct'", LinearLayout.class);
    target.mLlTeHui = Utils.findRequiredViewAsType(source, R.id.ll_tehui, "field 'mLlTeHui'", LinearLayout.class);
    target.mRvLimit = Utils.findRequiredViewAsType(source, R.id.re_limit, "field 'mRvLimit'", MyRecyclerView.class);
    target.mRvHot = Utils.findRequiredViewAsType(source, R.id.re_hot, "field 'mRvHot'", MyRecyclerView.class);
    // refresh_layout and scroll_view are bound separately, and each must exist in the same
    // inflated root as the lists.
    target.mReFreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mReFreshLayout'", SmartRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", AutoLoadScrollView.class);
    target.mTvNewMore = Utils.findRequiredViewAsType(source, R.id.new_more, "field 'mTvNewMore'", TextView.class);
    target.mTvHotMore = Utils.findRequiredViewAsType(source, R.id.hot_more, "field 'mTvHotMore'", TextView.class);
    // th_stv_day, th_stv_hours and th_stv_minute are three SuperTextView fields bound side by
    // side.
    target.mThStvDay = Utils.findRequiredViewAsType(source, R.id.th_stv_day, "field 'mThStvDay'", SuperTextView.class);
    target.mThStvHours = Utils.findRequiredViewAsType(source, R.id.th_stv_hours, "field 'mThStvHours'", SuperTextView.class);
    target.mThStvMinute = Utils.findRequiredViewAsType(source, R.id.th_stv_minute, "field 'mThStvMinute'", SuperTextView.class);
    target.mTvThMore = Utils.findRequiredViewAsType(source, R.id.th_more, "field 'mTvThMore'", TextView.class);
    target.mArcview = Utils.findRequiredViewAsType(source, R.id.arcview, "field 'mArcview'", ArcView.class);
    // Seven "more" TextViews, baojian_more to jifen_more, each bound by its own id.
    target.baojianMore = Utils.findRequiredViewAsType(source, R.id.baojian_more, "field 'baojianMore'", TextView.class);
    target.puyaoMore = Utils.findRequiredViewAsType(source, R.id.puyao_more, "field 'puyaoMore'", TextView.class);
    target.kongxiaoMore = Utils.findRequiredViewAsType(source, R.id.kongxiao_more, "field 'kongxiaoMore'", TextView.class);
    target.rihuaMore = Utils.findRequiredViewAsType(source, R.id.rihua_more, "field 'rihuaMore'", TextView.class);
    target.yinpinMore = Utils.findRequiredViewAsType(source, R.id.yinpin_more, "field 'yinpinMore'", TextView.class);
    target.jixieMore = Utils.findRequiredViewAsType(source, R.id.jixie_more, "field 'jixieMore'", TextView.class);
    target.jifenMore = Utils.findRequiredViewAsType(source, R.id.jifen_more, "field 'jifenMore'", TextView.class);
    // Last lookup; once the constructor returns, every field of the fragment is set.
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before clearing, so a second unbind
    // finds null and throws rather than clearing twice.
    ShoppingHotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the fragment's references to the destroyed view tree; the fields are
    // unusable until a new binder is created.
    target.mBanner = null;
    target.mLlIcon1 = null;
    target.mLlIcon2 = null;
    target.mLlIcon3 = null;
    target.mLlIcon4 = null;
    target.mLlIcon5 = null;
    target.mLlIcon6 = null;
    target.mLlIcon7 = null;
    target.mLlIcon8 = null;
    target.mLlIcon9 = null;
    target.mLlIcon10 = null;
    target.mRvNewProduct = null;
    target.mLlNewProduct = null;
    target.mLlTeHui = null;
    target.mRvLimit = null;
    target.mRvHot = null;
    target.mReFreshLayout = null;
    target.mScrollView = null;
    target.mTvNewMore = null;
    target.mTvHotMore = null;
    target.mThStvDay = null;
    target.mThStvHours = null;
    target.mThStvMinute = null;
    target.mTvThMore = null;
    target.mArcview = null;
    target.baojianMore = null;
    target.puyaoMore = null;
    target.kongxiaoMore = null;
    target.rihuaMore = null;
    target.yinpinMore = null;
    target.jixieMore = null;
    target.jifenMore = null;
    target.mIvAdd = null;
  }
}
