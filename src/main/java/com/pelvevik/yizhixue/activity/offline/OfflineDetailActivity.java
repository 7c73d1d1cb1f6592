package com.pelvevik.yizhixue.activity.offline;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.elchee.ElcheeShareActivity;
import com.pelvevik.yizhixue.banner.Banner;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * Offline course page ("课程详情") for extras "id" (the course) and "goodsId" ("103"). Its views
 * and clicks are bound by OfflineDetailActivity_ViewBinding; sharing opens ElcheeShareActivity,
 * which reads the course as "offlineTrainId".
 */
public class OfflineDetailActivity extends BaseActivity {
    TextView tv_title, tv_look_num, tv_begin_time, tv_next, mTvNExtRight, tv_for_next, tv_address;
    TextView tv_share, tv_share_card, tv_buy_num, tvPhone;
    LinearLayout ll_next, ll_buy;
    WebView course_content;
    ImageView iv_ziliao, imgSrc;
    JZVideoPlayerStandard myJzvdStd;
    Banner banner;
    private String id;
    private String goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_detail);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("课程详情", true, null);
        id = getIntent().getStringExtra("id");
        goodsId = getIntent().getStringExtra("goodsId");
    }

    @Override
    protected void initData() {
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share:
            case R.id.tv_share_card:
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", goodsId);
                bundle.putString("offlineTrainId", id);
                startActivity(ElcheeShareActivity.class, bundle);
                break;
            case R.id.tv_kefu:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13000000000")));
                break;
        }
    }
}
