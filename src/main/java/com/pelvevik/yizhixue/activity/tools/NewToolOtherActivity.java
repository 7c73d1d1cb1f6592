/*
 * Drives a two-level browse screen and a paged keyword search for one tool, all through one
 * callback whose onSuccess branches on requestCode. initData asks getNewTool for the top level
 * with an empty parent. The first 1224 reply fills rv_letter and sets parentId, and every later
 * 1224 reply is taken as the selected category's entries for rv_drug. Searching hides ll_medicine,
 * shows ll_search and loads page 1 (1510), while reaching the end of re_search asks for further
 * pages (1516) that are appended to the current searchAdapter. pageIndex is shared by both search
 * paths and is rolled back when a 1516 request fails.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tool of type "type" (HomeFragment: "id" "1", "type" "16"): first-level categories (rv_letter),
 * the selected category's entries (rv_drug, each opens ToolDetailActivity with this type) and a
 * paged keyword search (re_search, each result opens ToolListActivity), as NewToolActivity does.
 */
public class NewToolOtherActivity extends BaseActivity implements AutoLoadRecyclerView.OnLoadMoreListener {
    /**
     * None of these views is assigned in this class; they must be set before initView runs,
     * because it dereferences them at once.
     */
    MyRecyclerView rv_letter;
    AutoLoadRecyclerView rv_drug;
    EditText et_search;
    ImageView iv_back;
    TextView tv_search;
    LinearLayout ll_search;
    TextView tv_result;
    AutoLoadRecyclerView re_search;
    /**
     * Pull-to-refresh for the search results; its listener is searchRefresh, so pulling down
     * reloads page 1 of the current keyword.
     */
    MySwipeRefreshLayout refreshLayout;
    /**
     * Pull-to-refresh for the browse lists; it re-requests the current parent's entries, or the
     * top level while parentId is still null.
     */
    MySwipeRefreshLayout refresh;
    LinearLayout ll_medicine;

    private String toolId;
    private String type;
    /**
     * Null until the first 1224 reply arrives, which is how onSuccess tells the category list from
     * an entry list. After that it holds the selected category id, or "" when there were no
     * categories.
     */
    private String parentId;
    private List<ToolBean> letters;
    private NewToolAdapter letterAdapter;
    private NewOtherToolAdapter searchAdapter;
    /**
     * 1-based number of the last search page asked for. searchRefresh resets it to 1 and
     * onLoadMore raises it before sending. A failed 1516 steps it back so the same page is asked
     * again: after page 1, a scroll sends 2; if that fails it returns to 1, and the next scroll
     * sends 2 again.
     */
    private int pageIndex = 1;
    /**
     * Sent as the string "20" with every search page request, both the first page and the further
     * ones.
     */
    private final int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_new_tool_other);
    }

    @Override
    protected void initView() {
        showLoadingDialog("");
        // getExtras() is not checked, so the activity must be started with a bundle; a missing
        // "id" or "type" key leaves the field null.
        toolId = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");
        et_search.setHint("搜索想要了解的内容");
        iv_back.setOnClickListener(v -> finish());
        tv_search.setOnClickListener(v -> search());
        // Runs search only on the key-up of Enter, so one press fires once. Returning false lets
        // the EditText handle the key as well.
        et_search.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                search();
            }
            return false;
        });
        // parentId is passed as "" while it is still null, matching the first request in initData,
        // so a refresh before the categories arrive reloads the top level.
        refresh.setOnRefreshListener(() -> QRequest.getNewTool(Utils.getUToken(mContext), toolId, parentId == null ? "" : parentId, callback));
        refreshLayout.setOnRefreshListener(searchRefresh);
        // Reaching the end of re_search calls onLoadMore on this activity.
        re_search.setOnLoadMoreListener(this);
        rv_letter.setLayoutManager(new LinearLayoutManager(mContext));
        rv_drug.setLayoutManager(new LinearLayoutManager(mContext));
        re_search.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        // An empty parent asks for the top level, and its reply lands in the parentId == null
        // branch of onSuccess.
        QRequest.getNewTool(Utils.getUToken(mContext), toolId, "", callback);
    }

    /**
     * On an empty box it only shows a toast. Otherwise it swaps the browse area for the search
     * area and hands searchRefresh to refreshLayout.startRefresh to load page 1.
     */
    private void search() {
        if (et_search.getText().toString().isEmpty()) {
            T.showShort(mContext, "请输入关键字");
            return;
        }
        ll_search.setVisibility(View.VISIBLE);
        ll_medicine.setVisibility(View.GONE);
        refreshLayout.startRefresh(searchRefresh);
    }

    /**
     * Always restarts at page 1 and reads the keyword afresh from et_search, so editing the box
     * and pulling down runs a new search.
     */
    private final SwipeRefreshLayout.OnRefreshListener searchRefresh = () -> {
        pageIndex = 1;
        QRequest.getNewToolList(Utils.getUToken(mContext), pageIndex + "", pageSize + "", toolId, "", et_search.getText().toString(), callback);
    };

    @Override
    public void onLoadMore() {
        pageIndex += 1;
        // The keyword is read from et_search at call time, so text edited since the last search is
        // also used for the further pages.
        QRequest.getNewToolListMore(Utils.getUToken(mContext), pageIndex + "", pageSize + "", toolId, "", et_search.getText().toString(), callback);
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
        // Every reply closes the loading dialog and stops both spinners, whichever request it
        // answers.
        dismissLoadingDialg();
        refresh.stopRefresh();
        refreshLayout.stopRefresh();
        switch (requestCode) {
            case 1224:
                List<ToolBean> beans = getGson().fromJson(response, new TypeToken<List<ToolBean>>() {
                }.getType());
                if (parentId == null) {
                    // First reply: the categories; then load the first one's entries.
                    letters = beans;
                    // With no categories, parentId becomes "" rather than null, so later 1224
                    // replies are treated as entry lists and no entry request is sent now.
                    parentId = letters.isEmpty() ? "" : letters.get(0).getId();
                    letterAdapter = new NewToolAdapter(R.layout.item_letters, letters);
                    // Tapping a category marks it selected and reloads rv_drug for that category's
                    // id. The lookup goes through the letters field, so letters must stay the list
                    // this adapter shows.
                    letterAdapter.setOnItemClickListener((adapter, view, position) -> {
                        letterAdapter.changeSelected(position);
                        parentId = letters.get(position).getId();
                        QRequest.getNewTool(Utils.getUToken(mContext), toolId, parentId, callback);
                    });
                    rv_letter.setAdapter(letterAdapter);
                    if (!letters.isEmpty()) {
                        QRequest.getNewTool(Utils.getUToken(mContext), toolId, parentId, callback);
                    }
                } else {
                    // A fresh adapter replaces the old one on each reply, so rv_drug shows only
                    // the latest requested category's entries.
                    final List<ToolBean> entries = beans;
                    NewSecondToolAdapter entryAdapter = new NewSecondToolAdapter(R.layout.item_diet_search, entries);
                    entryAdapter.setOnItemClickListener((adapter, view, position) -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", entries.get(position).getId());
                        bundle.putString("type", type);
                        // The detail screen gets the entry's own id together with this activity's
                        // type extra.
                        startActivity(ToolDetailActivity.class, bundle);
                    });
                    rv_drug.setAdapter(entryAdapter);
                }
                break;
            case 1510:
                JSONObject json = new JSONObject(response);
                // The search reply is an object: "list" holds this page's items and "totalCount"
                // the overall match count that tv_result displays.
                final List<ToolBean> results = getGson().fromJson(json.optString("list"), new TypeToken<List<ToolBean>>() {
                }.getType());
                tv_result.setText("共搜索到(" + json.optString("totalCount") + ")个结果");
                // Page 1 always builds a new searchAdapter and drops earlier pages; 1516 replies
                // append to this one.
                searchAdapter = new NewOtherToolAdapter(R.layout.item_diet_search, results);
                searchAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Bundle bundle = new Bundle();
                    // A tapped result opens ToolListActivity, not ToolDetailActivity, with the
                    // result's type name and id plus this tool's id.
                    bundle.putString("name", results.get(position).getTypeName());
                    bundle.putString("id", toolId);
                    bundle.putString("typeId", results.get(position).getId());
                    startActivity(ToolListActivity.class, bundle);
                });
                re_search.setAdapter(searchAdapter);
                break;
            case 1516:
                List<ToolBean> more = getGson().fromJson(new JSONObject(response).optString("list"), new TypeToken<List<ToolBean>>() {
                }.getType());
                // An empty page is ignored, and a page that arrives before any 1510 reply has no
                // adapter to join, so it is dropped.
                if (isListHasData(more) && searchAdapter != null) {
                    searchAdapter.add(more);
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        // Only a failed load-more rolls pageIndex back, and the guard keeps it at 1 or above; for
        // example, 3 becomes 2.
        if (requestCode == 1516 && pageIndex > 1) pageIndex -= 1;
        dismissLoadingDialg();
        refresh.stopRefresh();
        refreshLayout.stopRefresh();
        showError(msg);
        // A code of "1" also calls StartActivityUtils.startA after the error is shown.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        // Same rollback as onFailure, so a network drop during load-more lets the same page be
        // retried.
        if (requestCode == 1516 && pageIndex > 1) pageIndex -= 1;
        dismissLoadingDialg();
        refresh.stopRefresh();
        refreshLayout.stopRefresh();
        showNetError();
    }
}
