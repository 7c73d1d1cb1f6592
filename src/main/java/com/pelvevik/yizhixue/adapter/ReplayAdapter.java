/*
 * Binds reply notifications. Each row shows the replier and the reply text, the parent comment
 * with its author, a MM/dd date, a praise icon that shows whether the reply is praised, and a card
 * for the article or class under discussion. Taps on the reply and praise views are registered
 * with the base adapter so the host's child-click listener receives them.
 */
package com.pelvevik.yizhixue.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.NewsBean;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.TimeUtils;
import com.pelvevik.yizhixue.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReplayAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    /**
     * Holds the praise view of the row bound most recently. convert overwrites it on every bind,
     * so it refers only to that row.
     */
    private TextView tv_praise;

    public ReplayAdapter(int layoutResId, List<NewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsBean bean) {
        tv_praise = (TextView) holder.getView(R.id.tv_praise);
        // The date follows the same path as in the praise list: a parse failure leaves the label
        // empty.
        String  times = null;
        try {
            times =  TimeUtils.dateToStamp(bean.createTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        String dateStr = "";
        if (times != null) {
            long time = new Long(times);
            dateStr = sdf.format(new Date(time));
        }
        GlideLoader.setPortrait(mContext, "https://pic.media.example/" +bean.getCommentEntity().getCommentor().getHeadImg(),
                (ImageView) holder.getView(R.id.iv_head));
        // Reply rows need a parent comment with an author. The second avatar, name and text all
        // come from that parent.
        GlideLoader.setPortrait(mContext, "https://pic.media.example/" + bean.getCommentEntity().getParentAppend().getCommentor().getHeadImg(),
                (ImageView) holder.getView(R.id.iv_head1));
        holder.setText(R.id.tv_name,  bean.getCommentEntity().getCommentor().getNickName());
        holder.setText(R.id.tv_time,  dateStr);
        holder.setText(R.id.tv_content, bean.getCommentEntity().getCommentContext());
        holder.setText(R.id.tv_name1,  bean.getCommentEntity().getParentAppend().getCommentor().getNickName());
        holder.setText(R.id.tv_content1, bean.getCommentEntity().getParentAppend().getCommentContext());
        // Registering these ids sends taps to the adapter's child-click listener instead of the
        // whole-row click.
        holder.addOnClickListener(R.id.tv_replay)
                .addOnClickListener(R.id.tv_praise);

        // Only the string "1" marks the reply as praised, and null or any other value shows the
        // unpraised icon. Padding is set in both branches so the 4dp gap stays whichever drawable
        // a recycled view had before.
        if("1".equals(bean.getCommentEntity().getPraiseUser())){
            tv_praise.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_praise_s), null, null, null);
            tv_praise.setCompoundDrawablePadding(Utils.dpToPx(4, mContext));
        }else{
            tv_praise.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_praise), null, null, null);
            tv_praise.setCompoundDrawablePadding(Utils.dpToPx(4, mContext));
        }
        // The article is chosen when the parent's article id is non-null. Otherwise the parent's
        // video class must exist, because that chain is read without checks.
        if (bean.getCommentEntity().getParentAppend().getMedicineArticleEntity().getId()!=null){
            // The first of the comma-separated paths becomes the cover.
            String[] s = bean.getCommentEntity().getParentAppend().getMedicineArticleEntity().getImg().split(",");
            GlideLoader.setImageSquare(mContext, "https://pic.media.example/" +s[0],
                    (ImageView) holder.getView(R.id.iv_cover));
            holder.setText(R.id.tv_title,  bean.getCommentEntity().getParentAppend().getMedicineArticleEntity().getMaterTitle());
            holder.setText(R.id.tv_sub_title,  bean.getCommentEntity().getParentAppend().getMedicineArticleEntity().getSecTitle());
        }else {
            // The class image path is used whole, without splitting on commas.
            GlideLoader.setImageSquare(mContext, "https://pic.media.example/" +bean.getCommentEntity().getParentAppend().getVideoEntity().getClazzEntity().getImg(),
                    (ImageView) holder.getView(R.id.iv_cover));
            holder.setText(R.id.tv_title,  bean.getCommentEntity().getParentAppend().getVideoEntity().getClazzEntity().getTitle());
            holder.setText(R.id.tv_sub_title,  bean.getCommentEntity().getParentAppend().getVideoEntity().getClazzEntity().getSubTitle());
        }
    }



}
