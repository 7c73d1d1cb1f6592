/*
 * Shows a header image and a list of offers. initData loads the image from a fixed URL and
 * requests the rebate list with the user token; onSuccess handles the reply only under action
 * 1520, parsing it and filling a RecyclerView. Tapping a row opens PreferentialDetailsActivity
 * with that offer's id, and the next button opens another copy of this screen. A failure with code
 * "1" also hands off to StartActivityUtils.startA, like the other screens.
 */
package com.pelvevik.yizhixue.activity.live;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.video.PreferentialDetailsActivity;
import com.pelvevik.yizhixue.adapter.PreferentialAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.PreferentialBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;

//邀请达人榜
public class TalentDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.re_preferential)
    RecyclerView re_preferential;
    @BindView(R.id.iv_head)
    ImageView iv_head;

    //特惠列表适配器
    private PreferentialAdapter preferentialAdapter;
    /**
     * Holds the whole parsed reply; unlike the leaderboard screen, no entry is removed, so row
     * positions map directly onto it.
     */
    private List<PreferentialBean> preferentialBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent_details);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("邀请达人榜", true, null).setBackButton(R.drawable.ic_back)
                .setTitleTextColor(R.color.black).setBackgroundColor(R.color.transparent);
    }

    @Override
    protected void initData() {
        // A mipmap resource is passed to GlideLoader along with the remote header URL.
        GlideLoader.setImage(mContext, "https://pic.app.example/config/thhb/thhb_head.jpg",
                R.mipmap.preferential1, iv_head);
        //获取特惠列表
        QRequest.getRebateList(Utils.getUToken(mContext), callback);
    }

    @Override
    @OnClick({R.id.tv_next})
    public void onClick(View view) {
        // The bundle stays empty, so the next screen gets no extras.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_next:
                // This starts a new instance of the same activity, so each tap stacks another copy
                // of this screen on the back stack.
                startActivity(TalentDetailsActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String data, int action) throws JSONException {
        switch (action) {
            case 1520:
                // Gson turns the JSON array into the offer list through the generic TypeToken
                // type.
                preferentialBeans = getGson().fromJson(data,
                        new TypeToken<List<PreferentialBean>>() {
                        }.getType());
                preferentialAdapter = new PreferentialAdapter(R.layout.item_preferential, preferentialBeans, 1);
                // Turns on BaseQuickAdapter's item animation as rows first appear.
                preferentialAdapter.openLoadAnimation();
                preferentialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // Sends the tapped offer's id under "id" to the offer details screen.
                        bundle.putString("id", preferentialBeans.get(position).getId());
                        startActivity(PreferentialDetailsActivity.class, bundle);
                    }
                });
                // A new layout manager and adapter are built on each successful reply.
                WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this);
                wrapContentLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                re_preferential.setLayoutManager(wrapContentLinearLayoutManager);
                re_preferential.setAdapter(preferentialAdapter);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int action) throws JSONException {
        showError(msg);
        // Code "1" adds the startA step after the error message.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int action) {
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }
}
