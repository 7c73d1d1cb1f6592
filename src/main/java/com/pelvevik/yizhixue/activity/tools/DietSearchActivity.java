/*
 * Lists diet entries page by page and searches them by keyword. Starting a refresh loads page 1
 * with an empty keyword. Answers tagged 1214 are routed by the type field either to the paged list
 * re_diet or to the search list re_search. Scrolling to the end asks for the next page, and
 * answers tagged 1230 are appended to the paged adapter. A search from the button or the Enter key
 * shows the results list and hides the paged list. Tapping any item opens AcupointDetailActivity
 * with the entry's name and id.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.DietAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.DietSearchBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.MySwipeRefreshLayout;
import com.pelvevik.yizhixue.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DietSearchActivity extends BaseActivity implements View.OnClickListener, AutoLoadRecyclerView.OnLoadMoreListener, View.OnKeyListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.re_search)
    MyRecyclerView re_search;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.re_diet)
    AutoLoadRecyclerView re_diet;
    /**
     * beans backs re_search, and dietBeans backs re_diet. Each is replaced whole by a 1214 answer;
     * only dietAdapter grows, through load-more.
     */
    private List<DietSearchBean> beans;
    private DietAdapter adapter;
    private List<DietSearchBean> dietBeans;
    private DietAdapter dietAdapter;
    /**
     * pageIndex is the page last asked for on the paged list. Refresh resets it to 1, load-more
     * raises it before sending, and a failed 1230 answer steps it back.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private List<DietSearchBean> dietBeansMore;
    /**
     * mTimeStampFirst holds the time in milliseconds of the last Enter press that was acted on.
     * Zero means none yet.
     */
    private long mTimeStampFirst = 0;
    /**
     * Decides which list a tag-1214 answer fills: 0 fills the paged list, 1 fills the search list.
     * A search sets it to 1 and a refresh back to 0.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_search);
    }

    @Override
    protected void initView() {
        showLoadingDialog("");
        // From API 21 the status bar is coloured with status_bar_color and asked to draw dark
        // icons on it.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initListener();
        et_search.setHint("搜索想要了解的药膳");
    }

    @Override
    protected void initData() {
        // initData asks the refresh layout to start refreshing with refreshListener, which sends
        // the first-page request.
        refreshLayout.startRefresh(refreshListener);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        re_diet.setOnLoadMoreListener(this);
        iv_back.setOnClickListener(this);
        et_search.setOnKeyListener(this);
        tv_search.setOnClickListener(this);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A refresh resets pageIndex to 1 and type to 0, so the next 1214 answer rebuilds the
            // paged list from page 1.
            pageIndex = 1;
            type = 0;
            QRequest.setDietSearch(Utils.getUToken(mContext), pageIndex + "", pageSize + "", "", "", callback);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The check uses isEmpty without trimming, so a keyword of only spaces is sent as
                // a search.
                if (et_search.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入关键字");
                } else {
                    // type must be set before the request, because onSuccess reads it when the
                    // 1214 answer arrives to choose the list.
                    type = 1;
                    // A search always asks for the first page of its results.
                    QRequest.setDietSearch(Utils.getUToken(mContext), "1", pageSize + "", "", et_search.getText().toString(), callback);
                    tv_result.setVisibility(View.VISIBLE);
                    re_search.setVisibility(View.VISIBLE);
                    re_diet.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String data, int tag) throws JSONException {
        dismissLoadingDialg();
        switch (tag) {
            case 1214:
                JSONObject json = new JSONObject(data);
                // The entries are read from the "list" key as a JSON string and parsed with Gson.
                // optString gives "" if the key is absent.
                String msg = json.optString("list");
                if (type == 1) {
                    beans = getGson().fromJson(msg, new TypeToken<List<DietSearchBean>>() {
                    }.getType());
                    // The count shown is the size of the returned list. For three entries the
                    // label reads "共搜索到(3)个结果" (3 results found). For none, it also asks the user
                    // to try another keyword.
                    if (beans.size() == 0) {
                        tv_result.setText("共搜索到(0)个结果，请更换关键词搜索");
                    } else {
                        tv_result.setText("共搜索到(" + beans.size() + ")个结果");
                    }
                    // A new adapter and layout manager are built on each search answer, so earlier
                    // results are replaced, not merged.
                    adapter = new DietAdapter(R.layout.item_diet_search, beans);
                    adapter.openLoadAnimation();
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            // The click reads beans from the field, so it resolves against
                            // whichever search result was parsed last.
                            bundle.putString("name", beans.get(position).getChapterName());
                            bundle.putString("id", beans.get(position).getId());
                            startActivity(AcupointDetailActivity.class, bundle);
                        }
                    });
                    WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    re_search.setLayoutManager(layoutManager);
                    re_search.setAdapter(adapter);
                } else {
                    dietBeans = getGson().fromJson(msg, new TypeToken<List<DietSearchBean>>() {
                    }.getType());
                    // A new paged adapter replaces the old one on each 1214 answer with type 0.
                    // Later 1230 pages are added to this instance.
                    dietAdapter = new DietAdapter(R.layout.item_diet_search, dietBeans);
                    dietAdapter.openLoadAnimation();
                    dietAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            bundle.putString("name", dietBeans.get(position).getChapterName());
                            bundle.putString("id", dietBeans.get(position).getId());
                            startActivity(AcupointDetailActivity.class, bundle);
                        }
                    });
                    WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    re_diet.setLayoutManager(layoutManager);
                    re_diet.setAdapter(dietAdapter);
                }
                break;
            case 1230:
                JSONObject json2 = new JSONObject(data);
                String msg2 = json2.optString("list");
                dietBeansMore = getGson().fromJson(msg2, new TypeToken<List<DietSearchBean>>() {
                }.getType());
                // dietAdapter.add needs a first-page answer to have built dietAdapter. A 1230
                // answer with no entries leaves the list as it is.
                if (isListHasData(dietBeansMore)) {
                    dietAdapter.add(dietBeansMore);
                }
                break;
            default:
                break;
        }
        // The refresh spinner stops after every successful answer, whatever its tag.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String errorCode, int tag) throws JSONException {
        // A failed 1230 answer moves pageIndex back by one, so the next onLoadMore asks for the
        // same page again. For example, a failure while page 3 is pending sets pageIndex to 2, and
        // the next load-more asks for 3 again.
        if (tag == 1230 && pageIndex > 1) --pageIndex;
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        showError(msg);
        // An errorCode of "1" also calls StartActivityUtils.startA after the error is shown.
        if ("1".equals(errorCode)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int tag) {
        // The same page rollback as in onFailure applies when a 1230 request never reaches the
        // server.
        if (tag == 1230 && pageIndex > 1) --pageIndex;
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onLoadMore() {
        // pageIndex is raised before the request, so from page 1 the first load-more asks for page
        // 2 with pageSize 20. The keyword is left empty, so more pages always come from the
        // unfiltered list.
        ++pageIndex;
        QRequest.setDietSearchMore(Utils.getUToken(mContext), pageIndex + "", pageSize + "", "", "", callback);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The action is not checked, so one Enter press delivers both its down and its up event to
        // this listener. The time check below keeps the pair from sending two searches.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            long timeStamp = System.currentTimeMillis();
            // ignore repeated enter presses within 800 ms
            if (mTimeStampFirst == 0 || (timeStamp - mTimeStampFirst) > 800) {
                // If a press at t=1000 was accepted, a press at t=1500 is dropped (gap 500) and
                // one at t=1900 is taken (gap 900). Only a taken press moves the stamp forward.
                mTimeStampFirst = timeStamp;
                if (et_search.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入关键字");
                } else {
                    type = 1;
                    QRequest.setDietSearch(Utils.getUToken(mContext), "1", pageSize + "", "", et_search.getText().toString(), callback);
                    tv_result.setVisibility(View.VISIBLE);
                    re_search.setVisibility(View.VISIBLE);
                    re_diet.setVisibility(View.GONE);
                }
            }
        }
        // Returning false leaves the key event unconsumed, so the EditText still gets its normal
        // handling of Enter.
        return false;
    }
}
