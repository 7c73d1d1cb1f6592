/*
 * Shows a two-pane browser of tool categories plus a paged keyword search, all scoped to the tool
 * id passed in the launching intent. initData asks for the first-level list; the first 1224 reply
 * fills rv_letter and requests the second-level list for its first entry, and later 1224 replies
 * fill rv_drug. A search, by tap or Enter, goes through refreshListener, which resets pageIndex
 * and asks for page 1 (1510), while onLoadMore asks for the next page (1516) and appends it. The
 * type flag, pageIndex and the result lists are shared across these callbacks, and both
 * second-level and search items open ToolListActivity.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.NewOtherToolAdapter;
import com.pelvevik.yizhixue.adapter.NewSecondToolAdapter;
import com.pelvevik.yizhixue.adapter.NewToolAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.ToolBean;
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

public class NewToolActivity extends BaseActivity implements View.OnClickListener, AutoLoadRecyclerView.OnLoadMoreListener, View.OnKeyListener {
    @BindView(R.id.rv_letter)
    MyRecyclerView rv_letter;
    @BindView(R.id.rv_drug)
    MyRecyclerView rv_drug;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.re_search)
    AutoLoadRecyclerView re_search;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;

    /**
     * Adapter for the left pane; its positions match the indexes of firstBean, which item clicks
     * use to pick the category id.
     */
    private NewToolAdapter firstAdapter;
    private List<ToolBean> firstBean;
    /**
     * Second-level entries for the selected category, replaced on every later 1224 reply; item
     * clicks read from it by position.
     */
    private List<ToolBean> beans;
    private List<ToolBean> searchBean;
    private List<ToolBean> searchBeanMore;
    private NewSecondToolAdapter dietAdapter;
    /**
     * Search adapter, null until the first 1510 reply, so the 1516 branch depends on a page-1
     * result having arrived first.
     */
    private NewOtherToolAdapter adapter;
    @BindView(R.id.ll_medicine)
    LinearLayout ll_medicine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_tool);
    }

    /**
     * Read once from the "id" extra, then sent with every request and passed on to
     * ToolListActivity.
     */
    private String toolId;

    @Override
    protected void initView() {
        // The dialog is closed again in onSuccess, onFailure or onNetError, whichever ends the
        // request.
        showLoadingDialog("");
        // The launching intent must carry an extras Bundle, or getExtras() returns null and this
        // line throws.
        toolId = getIntent().getExtras().getString("id");
        initListener();
        et_search.setHint("搜索想要了解的内容");

    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        re_search.setOnLoadMoreListener(this);
        iv_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        et_search.setOnKeyListener(this);
        tv_search.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The empty third argument asks for the first-level list; its reply is handled by the 1224
        // branch of onSuccess, where the type flag tells it apart from second-level replies.
        QRequest.getNewTool(Utils.getUToken(mContext), toolId, "", callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // An empty keyword only shows a toast and sends no request.
                if (et_search.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入关键字");
                } else {
                    // Calls the listener directly, so page 1 is requested without going through
                    // startRefresh as the Enter key does; the search panel then replaces the
                    // category panel.
                    refreshListener.onRefresh();

                    ll_search.setVisibility(View.VISIBLE);
                    ll_medicine.setVisibility(View.GONE);
                }

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String response, int url) throws JSONException {
        dismissLoadingDialg();
        JSONObject jsonObject;
        switch (url) {
            // first-level list on the first response, second-level list afterwards
            case 1224:

                // Set to 1 before the follow-up request goes out, so that request's 1224 reply and
                // all later ones take the else branch.
                if (type == 0) {
                    type = 1;
                    firstBean = getGson().fromJson(response, new TypeToken<List<ToolBean>>() {
                    }.getType());
                    // With no first-level entries no second request is sent, and rv_drug stays
                    // empty.
                    if (firstBean.size() != 0) {
                        QRequest.getNewTool(Utils.getUToken(mContext), toolId, firstBean.get(0).getId(), callback);
                    }
                    firstAdapter = new NewToolAdapter(R.layout.item_letters, firstBean);
                    firstAdapter.openLoadAnimation();
                    firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            firstAdapter.changeSelected(position);
                            // The reply rebuilds dietAdapter from scratch in the else branch,
                            // replacing the right pane's contents.
                            QRequest.getNewTool(Utils.getUToken(mContext), toolId, firstBean.get(position).getId(), callback);
                        }
                    });
                    WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
                    rv_letter.setLayoutManager(linearLayoutManager);
                    rv_letter.setAdapter(firstAdapter);

                } else {
                    beans = getGson().fromJson(response, new TypeToken<List<ToolBean>>() {
                    }.getType());
                    dietAdapter = new NewSecondToolAdapter(R.layout.item_diet_search, beans);
                    dietAdapter.openLoadAnimation();
                    dietAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            // ToolListActivity gets the entry's display name, the tool id and the
                            // entry id as "name", "id" and "typeId".
                            bundle.putString("name", beans.get(position).getTypeName());
                            bundle.putString("id", toolId);
                            bundle.putString("typeId", beans.get(position).getId());
                            startActivity(ToolListActivity.class, bundle);
                        }
                    });


                    WrapContentLinearLayoutManager linearLayoutManager1 = new WrapContentLinearLayoutManager(mContext);
                    linearLayoutManager1.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
                    rv_drug.setLayoutManager(linearLayoutManager1);
                    rv_drug.setAdapter(dietAdapter);

                }


                break;


            case 1510:
                jsonObject = new JSONObject(response);
                // The list comes back as a JSON array inside the "list" field and is parsed by
                // Gson from its string form.
                String list = jsonObject.optString("list");

                searchBean = getGson().fromJson(list, new TypeToken<List<ToolBean>>() {
                }.getType());
                // totalCount is shown as the server sent it, so a value of "12" puts 12 between
                // the parentheses.
                tv_result.setText("共搜索到(" + jsonObject.optString("totalCount") + ")个结果");
                adapter = new NewOtherToolAdapter(R.layout.item_diet_search, searchBean);
                adapter.openLoadAnimation();
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", searchBean.get(position).getTypeName());
                        bundle.putString("id", toolId);
                        bundle.putString("typeId", searchBean.get(position).getId());
                        startActivity(ToolListActivity.class, bundle);
                    }
                });
                // A fresh layout manager and adapter are set on every page-1 result, which drops
                // any earlier pages.
                re_search.setLayoutManager(new LinearLayoutManager(mContext));
                re_search.setAdapter(adapter);
                break;
            case 1516:
                jsonObject = new JSONObject(response);
                String listMore = jsonObject.optString("list");

                searchBeanMore = getGson().fromJson(listMore, new TypeToken<List<ToolBean>>() {
                }.getType());
                if (isListHasData(searchBeanMore)) {
                    // Appends to the existing search adapter instead of replacing it, so earlier
                    // pages stay on screen.
                    adapter.add(searchBeanMore);
                }

                break;
        }
        // Runs after every successful reply, whatever the request code, to end the refresh
        // indicator.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        // Undoes the increment made in onLoadMore, so a retry asks for the same page; for example,
        // a failed request for page 3 sets pageIndex back to 2.
        if (requestCode == 1516 && pageIndex > 1) pageIndex -= 1;
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        showError(msg);
        // After the error is shown, a code of "1" also hands off to StartActivityUtils.startA.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);

        }
    }

    @Override
    public void onNetError(int url) {
        if (url == 1516 && pageIndex > 1) pageIndex -= 1;
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        showNetError();
    }

    /**
     * Time in milliseconds of the last accepted Enter; 0 until the first one.
     */
    private long mTimeStampFirst = 0;

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            // The listener sees both the key-down and the key-up of one press, and the time check
            // drops the second: a down at 1000 ms is accepted and an up at 1050 ms falls inside
            // the window.
            long mTimeStamp = System.currentTimeMillis();
            // ignore repeated enter presses within 800 ms
            if (mTimeStampFirst == 0 || ((mTimeStamp - mTimeStampFirst) > 800)) {
                mTimeStampFirst = mTimeStamp;
                if (et_search.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入关键字");
                } else {
                    refreshLayout.startRefresh(refreshListener);
                    ll_search.setVisibility(View.VISIBLE);
                    ll_medicine.setVisibility(View.GONE);
                }
            }
        }
        // Returning false leaves the key event to the EditText's own handling as well.
        return false;
    }

    /**
     * 0 until the first 1224 reply arrives, 1 afterwards.
     */
    private int type = 0;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)     //状态栏颜色
                .statusBarDarkFont(true).navigationBarColor(R.color.black)
                .init();
    }

    /**
     * One-based page number shared by refresh, which resets it, load-more, which raises it, and
     * the failure handlers, which lower it.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageIndex = 1;
            // The keyword is read from the search box each time, so the request uses whatever text
            // is in the box when it is sent.
            QRequest.getNewToolList(Utils.getUToken(mContext), pageIndex + "", pageSize + "", toolId, "", et_search.getText().toString(), callback);

        }
    };

    @Override
    public void onLoadMore() {
        // Raised before the request is sent; a refresh sets it back to 1 and a failed load-more
        // lowers it again.
        pageIndex += 1;
        // Reads the box again, so text edited after the last search is what the next page is
        // requested with.
        QRequest.getNewToolListMore(Utils.getUToken(mContext), pageIndex + "", "" + pageSize, toolId, "", et_search.getText().toString(), callback);
    }

}
