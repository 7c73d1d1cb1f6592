/*
 * Creates FriendsDetailFragment with this activity and the post id and places it in fl_content.
 * Pull-to-refresh events and send-button presses are forwarded to the fragment. In the other
 * direction, the fragment calls updateEditTextBodyVisible to show the comment bar. The fragment
 * field is set in initView before any listener can fire, so the callbacks always find it.
 */
package com.pelvevik.yizhixue.activity.friends;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.fragment.FriendsDetailFragment;
import com.pelvevik.yizhixue.util.T;

/**
 * Post detail ("动态详情") for the post in extra "id": hosts FriendsDetailFragment under a pull-to-refresh
 * layout and owns the comment bar the fragment opens with updateEditTextBodyVisible.
 */
public class FriendsDetailsActivity extends BaseActivity {
    /**
     * Public, unlike the other fields, so code outside this class can reach the refresh layout.
     */
    public SmartRefreshLayout mRefreshLayout;
    private View llEdit;
    private EditText etComment;
    private FriendsDetailFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_details);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("动态详情", true, null);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        llEdit = findViewById(R.id.ll_edit);
        etComment = findViewById(R.id.et_comment);
        fragment = new FriendsDetailFragment(this, getIntent().getStringExtra("id"));
        // replace() removes whatever fragment fl_content already holds before adding this one. The
        // commit is not immediate, which is fine because the fragment is used only from later user
        // actions.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
        // The fragment pages nothing yet (onLoadMore only counts), so only pull-to-refresh is on.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refreshing is entirely the fragment's job; this activity keeps no list data of
                // its own.
                fragment.onRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fragment.onLoadMore();
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            // Trimming makes a comment of only spaces count as empty, so it stops here and never
            // reaches the fragment.
            String text = etComment.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                T.showShort(this, "请填写评论内容");
                return;
            }
            // The input is cleared and the bar hidden as soon as addDiscussContent returns,
            // whatever becomes of the comment afterwards.
            fragment.addDiscussContent(text);
            etComment.setText("");
            updateEditTextBodyVisible(View.GONE, "");
        });
    }

    @Override
    protected void initData() {
    }

    /** Shows or hides the comment bar; a non-empty name makes it a reply to that user. */
    public void updateEditTextBodyVisible(int visibility, String replyNickName) {
        llEdit.setVisibility(visibility);
        // Example: (VISIBLE, "") gives the hint 评论, and (VISIBLE, "abc") gives 回复:abc. The hint is
        // also reset when hiding.
        etComment.setHint(TextUtils.isEmpty(replyNickName) ? "评论" : "回复:" + replyNickName);
        // Focus is requested only when the bar is shown; hiding leaves focus where it was.
        if (visibility == View.VISIBLE) {
            etComment.requestFocus();
        }
    }
}
