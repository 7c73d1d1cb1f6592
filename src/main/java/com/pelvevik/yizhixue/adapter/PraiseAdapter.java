/*
 * Binds praise notifications. Each row shows who praised, a MM/dd date built from the item's
 * createTime, the praised comment with its author, and a bottom card for the article or class that
 * comment belongs to. The card is filled from the article when its id is set, otherwise from the
 * video's class, and is hidden when neither exists. The reply area of the shared layout is always
 * hidden.
 */
package com.pelvevik.yizhixue.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.NewsBean;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PraiseAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {


    public PraiseAdapter(int layoutResId, List<NewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsBean bean) {
        // TimeUtils turns createTime into a millisecond stamp string. A parse failure leaves times
        // null and the date label empty instead of failing the row.
        String  times = null;
        try {
            times =  TimeUtils.dateToStamp(bean.createTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        String dateStr = "";
        if (times != null) {
            // The stamp string is read as epoch milliseconds. Text that is not numeric would throw
            // NumberFormatException here, because only ParseException is caught above.
            long time = new Long(times);
            dateStr = sdf.format(new Date(time));
        }
        // Each avatar prepends the image host to a stored relative path. The first avatar is the
        // praising user from the praise entity, and the second is the author of the praised
        // comment.
        GlideLoader.setPortrait(mContext, "https://pic.media.example/" +bean.getCommentPraiseEntity().getUserEntity().getHeadImg(),
                (ImageView) holder.getView(R.id.iv_head));
        GlideLoader.setPortrait(mContext, "https://pic.media.example/" + bean.getCommentPraiseEntity().getCommentEntity().getCommentor().getHeadImg(),
                (ImageView) holder.getView(R.id.iv_head1));
        holder.setText(R.id.tv_name,  bean.getCommentPraiseEntity().getUserEntity().getNickName());
        holder.setText(R.id.tv_time,  dateStr);
        holder.setText(R.id.tv_content, bean.getCommentPraiseEntity().getPraisePushStr());
        holder.setText(R.id.tv_name1,  bean.getCommentPraiseEntity().getCommentEntity().getCommentor().getNickName());
        holder.setText(R.id.tv_content1, bean.getCommentPraiseEntity().getCommentEntity().getCommentContext());

        // The article branch is chosen by a non-null article id. This chain is read without
        // checks, so the praise, comment and article entities must exist even for comments on
        // videos.
        if (bean.getCommentPraiseEntity().getCommentEntity().getMedicineArticleEntity().getId()!=null){
            holder.getView(R.id.ll_praise_bottom).setVisibility(View.VISIBLE);
            // Img may hold several comma-separated paths, and only the first becomes the cover.
            String[] s = bean.getCommentPraiseEntity().getCommentEntity().getMedicineArticleEntity().getImg().split(",");
            GlideLoader.setPortrait(mContext, "https://pic.media.example/" +s[0],
                    (ImageView) holder.getView(R.id.iv_cover));
            holder.setText(R.id.tv_title,  bean.getCommentPraiseEntity().getCommentEntity().getMedicineArticleEntity().getMaterTitle());
            holder.setText(R.id.tv_sub_title,  bean.getCommentPraiseEntity().getCommentEntity().getMedicineArticleEntity().getSecTitle());





        }else {
            // In the video branch, every link down to the class must be non-null for the card to
            // show. Otherwise the card is set to GONE so a recycled view does not keep the
            // previous row's card.
            if(bean.getCommentPraiseEntity()!=null&&bean.getCommentPraiseEntity().getCommentEntity()!=null
                    &&bean.getCommentPraiseEntity().getCommentEntity().getVideoEntity()!=null
                    &&bean.getCommentPraiseEntity().getCommentEntity().getVideoEntity().getClazzEntity()!=null){
                holder.getView(R.id.ll_praise_bottom).setVisibility(View.VISIBLE);
                // An empty class image skips the cover load, which leaves whatever image the
                // recycled view already held.
                if (!TextUtils.isEmpty(bean.getCommentPraiseEntity().getCommentEntity().getVideoEntity().getClazzEntity().getImg())){
                    String[] s = bean.getCommentPraiseEntity().getCommentEntity().getVideoEntity().getClazzEntity().getImg().split(",");
                    GlideLoader.setPortrait(mContext, "https://pic.media.example/" +s[0],
                            (ImageView) holder.getView(R.id.iv_cover));
                }

                holder.setText(R.id.tv_title,  bean.getCommentPraiseEntity().getCommentEntity().getVideoEntity().getClazzEntity().getTitle());
                holder.setText(R.id.tv_sub_title,  bean.getCommentPraiseEntity().getCommentEntity().getVideoEntity().getClazzEntity().getSubTitle());
            }else {
                holder.getView(R.id.ll_praise_bottom).setVisibility(View.GONE);
            }



        }
        // The reply controls in this layout never apply to praise rows.
        holder.getView(R.id.ll_reply).setVisibility(View.GONE);


    }
}
