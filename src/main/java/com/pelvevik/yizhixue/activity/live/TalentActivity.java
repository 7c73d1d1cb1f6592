/*
 * Shows an invitation leaderboard. initData requests a student list with the user token and a
 * fixed id, and onSuccess handles the reply only under action 1412. The reply is parsed into a
 * list; the first entry fills the header, the remaining entries fill a RecyclerView, and an empty
 * reply swaps the list for an empty-state view. The share label depends on the user's angel flag.
 * Taps on list rows and on the points row open TalentDetailsActivity. A failure with code "1" also
 * hands off to StartActivityUtils.startA.
 */
package com.pelvevik.yizhixue.activity.live;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.TalentAdapter;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.StudentListBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.CircularImage;
import com.pelvevik.yizhixue.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;

//邀请达人榜
public class TalentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.re_preferential)
    RecyclerView re_preferential;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.cv_cover)
    CircularImage cv_cover;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    //达人列表适配器
    private TalentAdapter talentAdapter;
    /**
     * After a successful reply this holds only the entries after the header one, so adapter
     * positions index it directly.
     */
    private List<StudentListBean> listBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("邀请达人榜", true, null).setBackButton(R.drawable.ic_back)
                .setTitleTextColor(R.color.black).setBackgroundColor(R.color.transparent);
    }

    /**
     * The reply arrives through the shared callback in onSuccess, onFailure or onNetError.
     */
    @Override
    protected void initData() {
        //获取邀请达人列表
        QRequest.getStudentList(Utils.getUToken(mContext), "1128194095313494017", callback);
    }

    @Override
    @OnClick({R.id.tv_share, R.id.ll_integral})
    public void onClick(View view) {
        // This bundle stays empty, so the points row opens the details screen without an id.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_integral:
                startActivity(TalentDetailsActivity.class, bundle);
                break;
            // tv_share is bound to this handler but lands here and does nothing.
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String data, int action) throws JSONException {
        switch (action) {
            case 1412:
                // Gson builds the list from the raw JSON array using the generic TypeToken type.
                listBeans = getGson().fromJson(data,
                        new TypeToken<List<StudentListBean>>() {
                        }.getType());
                // Visibility is decided on the full list, before the header entry is removed, so a
                // single entry still counts as non-empty.
                if (listBeans.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    re_preferential.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_preferential.setVisibility(View.VISIBLE);
                }
                // The constant is compared first, so a null angel flag falls to "邀请好友" instead of
                // throwing.
                if ("1".equals(YiApplication.app.getUserInfo().getIsAngel())) {
                    tv_share.setText("分享赚");
                } else {
                    tv_share.setText("邀请好友");
                }
                //达人邀请榜第一名单独展示，其余进入列表
                if (!listBeans.isEmpty()) {
                    // The avatar URL is the fixed image host prefix plus the entry's headImg path.
                    GlideLoader.setPortrait(mContext, "https://pic.app.example/" + listBeans.get(0).getHeadImg(), cv_cover);
                    tv_name.setText(listBeans.get(0).getNickName());
                    // fromHtml renders the number in bold gold; the count shown is fixed text, not
                    // taken from the entry.
                    tv_integral.setText(Html.fromHtml("已经邀请<font color='#B79861'><b>60</b></font>位好友订阅专辑"));

                    // Removing the leader keeps it out of the list. Example: 5 entries give 1
                    // header and 4 rows, and row 0 is the original second entry.
                    listBeans.remove(0);
                }
                // A new adapter and layout manager are built on every successful reply.
                talentAdapter = new TalentAdapter(R.layout.item_talent, listBeans);
                talentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // Passes the tapped entry's userId under "id" to the details screen.
                        bundle.putString("id", listBeans.get(position).getUserId());
                        startActivity(TalentDetailsActivity.class, bundle);
                    }
                });
                WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(mContext);
                wrapContentLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                re_preferential.setLayoutManager(wrapContentLinearLayoutManager);
                re_preferential.setAdapter(talentAdapter);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int action) throws JSONException {
        showError(msg);
        // Error code "1" triggers the extra StartActivityUtils.startA step after the error message
        // is shown.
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
        // Black navigation bar with dark status-bar text, to suit the transparent title bar.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }
}
