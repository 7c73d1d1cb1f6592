/*
 * Course detail page. initView reads the course and goods ids from the intent, initData asks for
 * the course, and onSuccess fills the views from the reply and keeps it in detail. onClick later
 * reads detail to build the sign-up order bundle, so sign-up depends on that reply having arrived.
 * A failure code of "1" hands off to StartActivityUtils.startA.
 */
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
import com.pelvevik.yizhixue.activity.video.PayOrderActivity;
import com.pelvevik.yizhixue.banner.Banner;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Offline course page ("课程详情") for extras "id" (the course) and "goodsId" ("103"). Its views
 * and clicks are bound by OfflineDetailActivity_ViewBinding; sharing opens ElcheeShareActivity,
 * which reads the course as "offlineTrainId". The page is filled from getOfflineInfo (1628); a paid
 * course ("isFree" "0", as in OfflineListAdapter) signs up through PayOrderActivity, a free one has
 * no sign-up button. Nothing implies what 资料 (iv_ziliao) opens, so its layout hides it.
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
    /**
     * Holds the whole course reply; it is set only in onSuccess and read by the sign-up click.
     */
    private JSONObject detail;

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
        QRequest.getOfflineInfo(Utils.getUToken(mContext), id, callback);
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // Only the reply tagged 1628 fills the page; replies with any other tag are ignored.
        if (requestCode == 1628) {
            detail = new JSONObject(result);
            tv_title.setText(detail.optString("title"));
            tv_look_num.setText(detail.optString("lookNum") + "人看过");
            tv_begin_time.setText("开课时间：" + detail.optString("beginTime"));
            tv_address.setText("上课地点：" + detail.optString("address"));
            tv_buy_num.setText("已报名" + detail.optString("buyNum") + "人");
            // The reply's img is a relative path joined to a fixed image host; the same raw value
            // is passed on as imgUrl to the order page.
            GlideLoader.setImage(mContext, "https://pic.media.example/" + detail.optString("img"), imgSrc);
            // The course body is HTML text taken from the reply, loaded as data rather than
            // fetched from an address.
            course_content.loadData(detail.optString("content"), "text/html; charset=UTF-8", null);
            mTvNExtRight.setText("￥" + detail.optString("price"));
            // Sign-up shows only when isFree is "0"; any other value, including a missing field
            // (optString gives ""), hides it, e.g. "1" gives GONE.
            ll_next.setVisibility("0".equals(detail.optString("isFree")) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        showError(msg);
        if ("1".equals(code))
            StartActivityUtils.startA(this);
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }

    public void onClick(View v) {
        // A new bundle is made on every click, and only the matching case fills it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_next:
                // The course's price, image, title and ids go to PayOrderActivity under that
                // page's keys, with index set to 1 for this page.
                bundle.putInt("index", 1);
                bundle.putString("allprice", detail.optString("price"));
                bundle.putString("imgUrl", detail.optString("img"));
                bundle.putString("name", detail.optString("title"));
                bundle.putString("goodsId", goodsId);
                bundle.putString("offlineTrainId", id);
                bundle.putString("markPrice", detail.optString("markPrice"));
                PayOrderActivity.start(this, bundle);
                break;
            case R.id.tv_share:
            case R.id.tv_share_card:
                // Sharing needs only the two ids, so it works even before the detail reply
                // arrives.
                bundle.putString("goodsId", goodsId);
                bundle.putString("offlineTrainId", id);
                startActivity(ElcheeShareActivity.class, bundle);
                break;
            case R.id.tv_kefu:
                // Opens the dialer with a fixed number; ACTION_DIAL only fills it in, and the user
                // still places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13000000000")));
                break;
        }
    }
}
