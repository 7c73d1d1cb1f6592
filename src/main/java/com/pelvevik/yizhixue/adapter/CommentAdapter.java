/*
 * Binds top-level comments with the author, time, text, a reply-count link, a like control and the
 * author's avatar. Taps on the text, the reply link and the like control go to the adapter's child
 * click listener. The like control's own listener flips its state and adjusts the item's count.
 */
package com.pelvevik.yizhixue.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.CommentBean;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.view.LikeView;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    /**
     * Overwritten on every bind, so it refers to the row bound last.
     */
    private LikeView lv_praise;

    public CommentAdapter(int layoutResId, List<CommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        lv_praise = helper.getView(R.id.lv_praise);

        helper.setText(R.id.tv_name, item.getCommentor().getNickName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_com, item.getCommentContext());
        helper.addOnClickListener(R.id.tv_com).addOnClickListener(R.id.comment_num).addOnClickListener(R.id.lv_praise);
        // A count of "0" hides the link; a count of "5" shows 展开回复(5).
        if ("0".equals(item.getCommentCount())) {
            helper.getView(R.id.comment_num).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.comment_num, "展开回复(" + item.getCommentCount() + ")");
            helper.getView(R.id.comment_num).setVisibility(View.VISIBLE);
        }
        if ("1".equals(item.getPraiseUser())) {
            lv_praise.setHasLike(true);
        } else {
            lv_praise.setHasLike(false);
        }
        int likeNum;
        // An empty count shows as 0; otherwise the text is parsed, so "12" gives 12.
        if ("".equals(item.getPraiseCount())) {
            likeNum = 0;
        } else {
            likeNum = Integer.parseInt(item.getPraiseCount());
        }
        lv_praise.setLikeCount(likeNum);
        lv_praise.setOnLikeListeners(new LikeView.OnLikeListeners() {
            @Override
            public void like(boolean like) {
                ((LikeView) helper.getView(R.id.lv_praise)).setHasLike(!like);
                if (like) {
                    item.delLikeCount();
                } else {
                    item.addLikeCount();
                }
            }
        });

        final ImageView imgHead = helper.getView(R.id.cv_head);

        // The avatar URL is a fixed host prefix plus the author's head image name.
        String url1 = "https://images.example/" + item.getCommentor().getHeadImg();

        GlideLoader.setPortrait(mContext, url1, imgHead);
    }

    public void add(List<CommentBean> infos) {
        addData(infos);
    }

}
