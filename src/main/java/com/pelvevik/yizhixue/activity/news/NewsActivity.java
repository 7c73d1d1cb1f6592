/*
 * Routes four message rows to their lists. initView makes this activity each row's listener, and
 * onClick maps the clicked view id to a target screen. Only the praise and reply rows add a "type"
 * extra, because both open the same PraiseReplyActivity.
 */
package com.pelvevik.yizhixue.activity.news;

import android.os.Bundle;
import android.view.View;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * Message centre (HomeFragment ll_news): opens the message lists of this package. PraiseReplyActivity
 * reads "type" ("0" praises, "1" replies) as the push router sends it.
 */
public class NewsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("消息", true, null);
        // All four rows share this one listener, so a new row needs both a registration here and a
        // case in onClick.
        findViewById(R.id.tv_system).setOnClickListener(this);
        findViewById(R.id.tv_notice).setOnClickListener(this);
        findViewById(R.id.tv_praise).setOnClickListener(this);
        findViewById(R.id.tv_reply).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // A bundle is created on every click but filled and passed only in the praise and reply
        // branches.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_system:
                startActivity(SystemActivity.class);
                break;
            case R.id.tv_notice:
                startActivity(NoticeActivity.class);
                break;
            case R.id.tv_praise:
                // The "type" string is the only thing that tells PraiseReplyActivity which list to
                // show.
                bundle.putString("type", "0");
                startActivity(PraiseReplyActivity.class, bundle);
                break;
            case R.id.tv_reply:
                bundle.putString("type", "1");
                startActivity(PraiseReplyActivity.class, bundle);
                break;
            // Ids without a case here are ignored.
            default:
                break;
        }
    }
}
