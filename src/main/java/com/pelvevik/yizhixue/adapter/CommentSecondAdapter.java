/*
 * Binds reply rows under a comment. When the parent has an author, the name reads as author 回复
 * parent author, followed by the time, the text, a like control and an avatar. The reply-count
 * link is always hidden for these rows. Like handling follows the same flip-and-count pattern as
 * the top-level comment adapter.
 */
package com.pelvevik.yizhixue.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.CommentSecondBean;
import com.pelvevik.yizhixue.bean.CommentorBean;
import com.pelvevik.yizhixue.view.CircularImage;
import com.pelvevik.yizhixue.view.LikeView;

import java.util.List;

public class CommentSecondAdapter extends BaseQuickAdapter<CommentSecondBean, BaseViewHolder> {

    private LikeView lv_praise;

    public CommentSecondAdapter(int layoutResId, List<CommentSecondBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentSecondBean item) {
        lv_praise = helper.getView(R.id.lv_praise);
        // getParentAppend() is read without a check, so every item needs one; only its commentor
        // may be null, which selects the plain-name form.
        CommentorBean commentor = item.getParentAppend().getCommentor();
        if (commentor == null){
            helper.setText(R.id.tv_name, item.getCommentor().getNickName());
        }else {
            // nicknames are escaped so they are shown as plain text
            helper.setText(R.id.tv_name, Html.fromHtml(TextUtils.htmlEncode(String.valueOf(item.getCommentor().getNickName())) + "<font color='#00acff'>&nbsp;回复&nbsp;</font>" + TextUtils.htmlEncode(String.valueOf(item.getParentAppend().getCommentor().getNickName()))));
        }
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_com, item.getCommentContext());
        helper.addOnClickListener(R.id.tv_com).addOnClickListener(R.id.comment_num).addOnClickListener(R.id.lv_praise);
        // Hidden on every bind, so no reused view shows a count.
        helper.getView(R.id.comment_num).setVisibility(View.GONE);
        if ("1".equals(item.getPraiseUser())) {
            lv_praise.setHasLike(true);
        } else {
            lv_praise.setHasLike(false);
        }
        int likeNum;
        // An empty count shows as 0; otherwise "7" parses to 7.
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

        CircularImage imgHead = helper.getView(R.id.cv_head);

        String url1 = "https://images.example/" + item.getCommentor().getHeadImg();

        // Loaded with Glide directly into the circular view, not through the GlideLoader portrait
        // helper.
        Glide.with(mContext).load(url1).into(imgHead);
    }

    public void add(List<CommentSecondBean> infos) {
        addData(infos);
    }

}
