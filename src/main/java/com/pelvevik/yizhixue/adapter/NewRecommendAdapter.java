/*
 * Binds recommended course and course-package rows into a list. For each row it picks between a
 * package layout (empty title) and a course layout with cover, play count, price, free label and
 * rebate. Three flags, set through the setters, change which separator views show and whether only
 * the first row is listed. The setters do not refresh the list, so a change appears only on the
 * next bind. Tapping the rebate label opens the share screen with the course id as goodsId, and
 * the rebate amount depends on the logged-in user's profile held by the application object.
 */
package com.pelvevik.yizhixue.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.elchee.ElcheeShareActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.bean.NewRecommendBean;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.Utils;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class NewRecommendAdapter extends BaseQuickAdapter<NewRecommendBean, BaseViewHolder> {

    /**
     * When true, the list reports a single row and both separators of that row are hidden.
     */
    private boolean mReturnOne = false;
    /**
     * Hides the top separators: view_top15 on every row and view_top on every row after the first.
     */
    private boolean hiddenLine = false;
    /**
     * Shows view_top15 only above the first row; it is applied after hiddenLine, so when both are
     * set position 0 still shows it.
     */
    private boolean hiddenTopLine = false;

    public NewRecommendAdapter(int layoutResId, List<NewRecommendBean> data) {
        super(layoutResId, data);
    }

    /**
     * With mReturnOne set, the count is 1 whatever the data size, so at least one row must be
     * present while it is set; otherwise the full data size is used.
     */
    @Override
    public int getItemCount() {
        if (mReturnOne) {
            return 1;
        } else {
            return mData.size();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewRecommendBean item) {
        if (hiddenLine) {
            if (helper.getView(R.id.view_top15) != null) {
                helper.getView(R.id.view_top15).setVisibility(View.GONE);
            }
        }
        // Each bind starts with the free badge hidden and the current price visible, so a recycled
        // view does not keep an earlier row's state here.
        helper.getView(R.id.tv_free).setVisibility(View.GONE);
        final TextView tv_ce_money = helper.getView(R.id.tv_ce_money);
        tv_ce_money.setVisibility(View.VISIBLE);
        if (hiddenTopLine) {
            if (helper.getView(R.id.view_top15) != null) {
                if (helper.getPosition() == 0) {
                    helper.getView(R.id.view_top15).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.view_top15).setVisibility(View.GONE);
                }
            }
        }
        if (helper.getPosition() != 0) {
            if (hiddenLine) {
                helper.getView(R.id.view_top).setVisibility(View.GONE);
            }
        }
        if (mReturnOne) {
            helper.getView(R.id.view_top).setVisibility(View.GONE);
            helper.getView(R.id.view_15).setVisibility(View.GONE);
        }
        TextView tv_or_money = helper.getView(R.id.tv_or_money);
        // Draws the original price struck through; the flags are assigned, not added, so
        // anti-aliasing has to be set here too.
        tv_or_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        helper.getView(R.id.iv_hot).setVisibility(View.GONE);
        // An empty title marks a package row: name, class count, fixed cover icon and end time
        // rendered as rich text in the teacher name slot, with play count, teacher label and VIP
        // badge hidden. A null title is not equal to "" and takes the course branch.
        if ("".equals(item.getTitle())) {
            helper.setText(R.id.tv_title, item.getPackageName());
            helper.setText(R.id.tv_introduce, item.getClazzCount() + "个精品系列课程");
            helper.setText(R.id.tv_num, item.getShowPlayCount());
            helper.getView(R.id.tv_num).setVisibility(View.GONE);
            helper.getView(R.id.iv_time).setVisibility(View.GONE);
            helper.getView(R.id.iv_time).setVisibility(View.GONE);
            helper.getView(R.id.iv_education).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_59);
            helper.getView(R.id.iv_hot).setVisibility(View.GONE);
            helper.getView(R.id.tv_vip).setVisibility(View.GONE);
            RichText.from(item.getEndTime()).into((TextView) helper.getView(R.id.tv_name));
        } else {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_introduce, item.getSubTitle());
            // "·" separates the teacher name from the teacher label shown next to it.
            helper.setText(R.id.tv_name, item.getTeacher().getName() + "·");
            helper.setText(R.id.tv_education, item.getTeacher().getLabel());
            helper.getView(R.id.tv_num).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_time).setVisibility(View.VISIBLE);
            // Play count is formatted only when present; otherwise tv_num keeps whatever text the
            // recycled view had.
            if (!"".equals(item.getShowPlayCount()) && item.getShowPlayCount() != null) {
                helper.setText(R.id.tv_num, Utils.formatNum(item.getShowPlayCount(), false));
            }
            // The square image is preferred for the cover; with an empty or null square, the plain
            // image path is used instead, both under the same image host.
            if (!"".equals(item.getSquare()) && item.getSquare() != null) {
                GlideLoader.setImageSquare(mContext, "https://pic.media.example/" + item.getSquare(), (ImageView) helper.getView(R.id.iv_cover));
            } else {
                GlideLoader.setImageSquare(mContext, "https://pic.media.example/" + item.getImg(), (ImageView) helper.getView(R.id.iv_cover));
            }
            if (!TextUtils.isEmpty(item.getShowPlayCount())) {
                if ("0".equals(item.getIsHot())) {
                    ((ImageView) helper.getView(R.id.iv_hot)).setImageResource(R.mipmap.huobao);
                    helper.getView(R.id.iv_education).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_education).setVisibility(View.GONE);
                    ((ImageView) helper.getView(R.id.iv_hot)).setImageResource(R.mipmap.yan);
                }
            } else {
                helper.setVisible(R.id.iv_hot, false);
            }

            // The listener is attached again on every bind so it captures the current row's item,
            // not one from a recycled view.
            final TextView tv_rebate = helper.getView(R.id.tv_rebate);
            tv_rebate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i3 = new Intent(mContext, ElcheeShareActivity.class);
                    i3.putExtra("goodsId", item.getId());
                    mContext.startActivity(i3);
                }
            });
            if (TextUtils.isEmpty(item.getClazzCount())) {
                item.getVideoCount();
            }
            // isFree "0" means paid: VIP badge, special price as current price and list price as
            // struck-through original, each only when the goods entity supplies it. "1" and any
            // other value both show the green free label and hide the VIP badge, original price
            // and rebate.
            if ("0".equals(item.getIsFree())) {
                helper.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
                if (item.getGoodsEntity() != null) {
                    if (item.getGoodsEntity().getGoodsSpecialPrice() != null) {
                        helper.getView(R.id.tv_ce_money).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_ce_money, "￥" + item.getGoodsEntity().getGoodsSpecialPrice());
                    }
                    if (item.getGoodsEntity().getGoodsPrice() != null) {
                        helper.getView(R.id.tv_or_money).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_or_money, "￥" + item.getGoodsEntity().getGoodsPrice());
                    }
                }
                // The rebate amount is shown only when the current user's isAngel is "1" and the
                // course has goods.
                if ("1".equals(YiApplication.app.getUserInfo().getIsAngel()) && item.getGoodsEntity() != null) {
                    tv_rebate.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_rebate, "赚￥"+item.getGoodsEntity().getGoodsAngelFee());
                } else {
                    tv_rebate.setVisibility(View.GONE);
                }
            } else if ("1".equals(item.getIsFree())) {//免费
                tv_ce_money.setText("免费学");
                tv_ce_money.setTextColor(Color.parseColor("#20AC03"));
                helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                helper.getView(R.id.tv_or_money).setVisibility(View.GONE);
                tv_rebate.setVisibility(View.GONE);
            } else {
                tv_ce_money.setText("免费学");
                tv_ce_money.setTextColor(Color.parseColor("#20AC03"));
                helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                helper.getView(R.id.tv_free).setVisibility(View.GONE);
                helper.getView(R.id.tv_or_money).setVisibility(View.GONE);
                tv_rebate.setVisibility(View.GONE);
            }

            // A null onnew leaves tv_new as it was; "1" shows the new badge and any other value
            // hides it.
            if (item.getOnnew() != null) {
                if (item.getOnnew().equals("1")) {
                    helper.getView(R.id.tv_new).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_new).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Appends the rows and announces them as inserted.
     */
    public void add(List<NewRecommendBean> data) {
        addData(data);
    }

    /**
     * Takes effect on the next bind and also changes what getItemCount returns.
     */
    public void setReturnOne(boolean returnOne) {
        mReturnOne = returnOne;
    }

    public void setHiddenLine(boolean hiddenLine) {
        this.hiddenLine = hiddenLine;
    }

    public void setHiddenTopLine(boolean hiddenLine) {
        this.hiddenTopLine = hiddenLine;
    }
}
