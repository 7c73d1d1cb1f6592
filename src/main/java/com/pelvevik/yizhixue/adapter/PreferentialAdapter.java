/*
 * Binds discounted course rows in one of two modes fixed at construction. Type 0 hides the love
 * and rebate views and shows the play count, while type 1 labels the price as the original price
 * and prefers the square cover. Each row gets a struck-through price, a rebate price and an
 * interest count. Both price views are hidden first and shown only when the goods data supplies a
 * value. setReturnSize switches the item count the adapter reports.
 */
package com.pelvevik.yizhixue.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.PreferentialBean;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.Utils;

import java.util.List;

public class PreferentialAdapter extends BaseQuickAdapter<PreferentialBean, BaseViewHolder> {
    /**
     * Mode value passed by the caller. Any value other than 0 or 1 takes neither type-specific
     * branch, so it gets the plain price text and the img cover.
     */
    int type = 0;
    private boolean mReturnOne = false;
    public PreferentialAdapter(int layoutResId, List<PreferentialBean> data,int type) {
        super(layoutResId, data);
        this.type = type;
    }
    @Override
    public int getItemCount() {
        // While set, the reported count is four whatever the data holds.
        if (mReturnOne){
            return 4;
        }else {
            return mData.size();
        }
    }
    @Override
    protected void convert(BaseViewHolder holder, PreferentialBean bean) {
        if (type == 0){
            holder.getView(R.id.ll_love).setVisibility(View.GONE);
            holder.getView(R.id.tv_rebate).setVisibility(View.GONE);
            holder.setText(R.id.tv_num, bean.getShowPlayCount()+"");
        }
        TextView textView = (TextView)  holder.getView(R.id.tv_or_money);
        // setFlags replaces the paint's existing flags with strike-through plus anti-aliasing.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.setText(R.id.tv_title, bean.getTitle());
        // The interest count prefers wantBynum and falls back to the play count when wantBynum is
        // null or empty. formatNum renders the number, and the "people interested" suffix is
        // appended to it.
        if (bean.getWantBynum()!=null&&!bean.getWantBynum().equals("")){
            holder.setText(R.id.tv_number, Utils.formatNum(bean.getWantBynum(),false)+"人感兴趣");
        }else {
            holder.setText(R.id.tv_number, Utils.formatNum(bean.getShowPlayCount(),false)+"人感兴趣");
        }


        // Both price views are reset to hidden on every bind so a recycled row never shows a stale
        // price. Each one is shown again only if its value is non-null.
        holder.getView(R.id.tv_ce_money).setVisibility(View.GONE);
        holder.getView(R.id.tv_or_money).setVisibility(View.GONE);
        if (bean.getGoodsEntity()!=null){
            if (bean.getRebateMoney()!=null){
                holder.getView(R.id.tv_ce_money).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_ce_money, "￥"+bean.getRebateMoney());
            }
            if (bean.getGoodsEntity().getGoodsPrice()!=null){
                holder.getView(R.id.tv_or_money).setVisibility(View.VISIBLE);
                if (type==1){
                    holder.setText(R.id.tv_or_money, "原价:￥"+bean.getGoodsEntity().getGoodsPrice());
                }else {
                    holder.setText(R.id.tv_or_money, "￥"+bean.getGoodsEntity().getGoodsPrice());
                }
            }
        }

        // The square image is used only for type 1 with a non-empty square path. Every other row
        // loads img.
        if (!"".equals(bean.getSquare()) && bean.getSquare() != null&&type==1) {
            GlideLoader.setImage(mContext, "https://pic.media.example/" + bean.getSquare(),
                    (ImageView) holder.getView(R.id.iv_cover));
        }else{
            GlideLoader.setImage(mContext, "https://pic.media.example/" + bean.getImg(),
                    (ImageView) holder.getView(R.id.iv_cover));
        }
    }
    public void setReturnSize(boolean mReturnOne){
        this.mReturnOne = mReturnOne;
    }
}
