/*
 * Fills the praise-count label owned by the hosting LearnAudioDetailActivity. The host hands over
 * its views through setViews, and every refresh reads the count back from the activity.
 */
package com.pelvevik.yizhixue.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.oncelearn.detail.LearnAudioDetailActivity;
import com.pelvevik.yizhixue.base.BaseFragment;

/**
 * "热门评论" page of the daily-study player. It keeps the player's comment bar views and shows the
 * current item's praise count in totalZan.
 */
public class HotCommentFragmet extends BaseFragment {
    /**
     * Null until setViews runs, so showZan does nothing when initView comes first.
     */
    private TextView totalZan;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intro_text;
    }

    @Override
    protected void initView() {
        showZan();
    }

    @Override
    protected void initData() {
    }

    /** The comment bar belongs to this page (index 1), so it is hidden while another page shows. */
    public void setViews(int currentItem, TextView tv_comment, TextView totalComment, TextView totalZan, LinearLayout ll_comment) {
        this.totalZan = totalZan;
        // For example, currentItem 0 hides ll_comment and 1 shows it.
        ll_comment.setVisibility(currentItem == 1 ? View.VISIBLE : View.GONE);
        showZan();
    }

    /**
     * objectId is not kept; the call only rereads the count from the activity.
     */
    public void setObjectId(String objectId) {
        showZan();
    }

    private void showZan() {
        // getActivity() is null while detached, and instanceof is then false, so no text is set.
        if (totalZan != null && getActivity() instanceof LearnAudioDetailActivity) {
            totalZan.setText(((LearnAudioDetailActivity) getActivity()).getZanCount());
        }
    }
}
