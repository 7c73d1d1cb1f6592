/*
 * Binds offline course rows: cover, title, subtitle, price pair, share rebate and sign-up status
 * labels. Paid rows ("0") show the current and struck-through prices. Only an angel user on an
 * angel course with goods also sees a share block with the rebate amount. Any other isFree value
 * shows the free text and hides sharing. isFree and baomingStatus are compared by calling equals
 * on them, so both must be non-null or binding throws NullPointerException.
 */
package com.pelvevik.yizhixue.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.bean.OfflineListBean;
import com.pelvevik.yizhixue.util.GlideLoader;

import java.util.List;

public class OfflineListAdapter extends BaseQuickAdapter<OfflineListBean, BaseViewHolder> {

    public OfflineListAdapter(int layoutResId, List<OfflineListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineListBean item) {
        GlideLoader.setImage(mContext, "https://pic.media.example/" + item.getImg(), (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_sub_title, item.getSubTitle());
        TextView tv_or_money = helper.getView(R.id.tv_or_money);
        tv_or_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        if (item.getIsFree().equals("0")) {
            if (item.getGoodsEntity() != null) {
                // The current price comes from the item's own price, not the goods entity; the
                // entity only has to exist for it to be shown.
                helper.setText(R.id.tv_ce_money, "￥" + item.getPrice());
            }
            if (item.getGoodsEntity() != null && item.getGoodsEntity().getGoodsPrice() != null) {
                // The original price shown is the item's mark price, gated on the goods entity
                // having a goods price.
                helper.setText(R.id.tv_or_money, "￥" + item.getMarkPrice());
            }
            if ("1".equals(YiApplication.app.getUserInfo().getIsAngel()) && "1".equals(item.getIsAngel())
                    && item.getGoodsEntity() != null) {
                helper.setVisible(R.id.ll_share, true);
                helper.setText(R.id.tv_rebate, "赚￥" + item.getGoodsEntity().getGoodsAngelFee());
            } else {
                helper.setVisible(R.id.ll_share, false);
            }
        } else {
            helper.setText(R.id.tv_ce_money, "免费");
            // Clears the original price so a recycled row does not keep a paid row's
            // struck-through amount.
            helper.setText(R.id.tv_or_money, "");
            helper.setVisible(R.id.ll_share, false);
        }
        // Status "1" shows tv_time1 and "2" shows tv_time2; other values show neither.
        if (item.getBaomingStatus().equals("1")) {
            helper.setVisible(R.id.tv_time1, true);
            helper.setVisible(R.id.tv_time2, false);
        } else if (item.getBaomingStatus().equals("2")) {
            helper.setVisible(R.id.tv_time1, false);
            helper.setVisible(R.id.tv_time2, true);
        } else {
            helper.setVisible(R.id.tv_time1, false);
            helper.setVisible(R.id.tv_time2, false);
        }
    }

    public void add(List<OfflineListBean> data) {
        addData(data);
    }

}
