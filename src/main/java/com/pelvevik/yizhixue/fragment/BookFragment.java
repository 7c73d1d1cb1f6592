/*
 * Shows book categories in a four-column grid, with a paged book list below it that supports
 * pull-to-refresh and load-more. Loading starts with the category request, which initData sends
 * for the fragment at index 0 and lazyLoad sends for every other index. Every response arrives in
 * onSuccess and is split by request code. The category response builds the grid and then requests
 * the first list page. The fields pageIndex and type hold the state these requests share: type is
 * the selected category, and pageIndex is reset by refresh, raised by load-more and lowered again
 * when a load-more request fails.
 */
package com.pelvevik.yizhixue.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.tools.ReadBookActivity;
import com.pelvevik.yizhixue.adapter.BookAdapter;
import com.pelvevik.yizhixue.adapter.BookClassAdapter;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.BookFirstBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;
import com.pelvevik.yizhixue.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BookFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.re_class)
    AutoLoadRecyclerView re_class;
    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private BookAdapter bookAdapter;
    private BookClassAdapter bookClassAdapter;
    private List<BookFirstBean> firstBeans = new ArrayList<>();
    private List<BookFirstBean> firstBeanList, firstBeanListMore;
    /**
     * Category key read from the "cell1" argument and sent with every request.
     */
    private String cell;
    /**
     * Page numbers start at 1.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Decides whether the first load happens in initData, for index 0, or in lazyLoad, for any
     * other index.
     */
    private int index = 0;
    /**
     * An empty string is sent when the first ("全部") category is selected.
     */
    private String type = "";

    /**
     * initView reads back the same "cell1" and "index" keys, so the fragment should be created
     * through this method.
     */
    public static BookFragment newInstance(String cell, int index) {
        Bundle args = new Bundle();
        args.putString("cell1", cell);
        args.putInt("index", index);
        BookFragment fragment = new BookFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book;
    }

    @Override
    protected void initView() {
        initActivityImmersionBar();
        // getArguments() is dereferenced directly here, so the arguments must have been set.
        cell = getArguments().getString("cell1");
        index = getArguments().getInt("index", 0);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // This check and the one in lazyLoad are opposites, so the category request is sent from
        // only one of the two methods.
        if (index == 0) {
            showLoadingDialog("");
            QRequest.setSecondBook(Utils.getUToken(getActivity()), cell, callback);
        }
    }

    @Override
    protected void lazyLoad() {
        if (index != 0) {
            showLoadingDialog("");
            QRequest.setSecondBook(Utils.getUToken(getActivity()), cell, callback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSuccess(String data, int requestCode) throws JSONException {
        switch (requestCode) {
            // book list (first page)
            case 1220:
                dismissLoadingDialg();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(500);
                }
                String str = new JSONObject(data).optString("list");
                firstBeanList = getGson().fromJson(str, new TypeToken<List<BookFirstBean>>() {
                }.getType());
                // Each first-page response builds a new adapter, which replaces the list shown
                // before.
                bookAdapter = new BookAdapter(R.layout.item_book, firstBeanList);
                bookAdapter.openLoadAnimation();

                bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // Reads the tapped item from firstBeanList and passes its id and
                        // cellBiaoti to ReadBookActivity as "id" and "name".
                        bundle.putString("id", firstBeanList.get(position).getId());
                        bundle.putString("name", firstBeanList.get(position).getCellBiaoti());
                        startActivity(ReadBookActivity.class, bundle);
                    }
                });

                WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                re_choice.setLayoutManager(layoutManager);
                re_choice.setAdapter(bookAdapter);
                break;
            // book categories
            case 1509:
                firstBeans = getGson().fromJson(data, new TypeToken<List<BookFirstBean>>() {
                }.getType());
                // A non-empty category list always ends up with the "全部" entry first, because one
                // is inserted when the server did not send it. An empty list is left as it is.
                if (firstBeans.size() != 0) {
                    if ("全部".equals(firstBeans.get(0).getCellJianjie())) {
                        firstBeans = firstBeans;
                    } else {
                        firstBeans.add(0, new BookFirstBean("全部"));
                    }
                }

                bookClassAdapter = new BookClassAdapter(R.layout.item_classify, firstBeans);
                bookClassAdapter.openLoadAnimation();
                // Requests the first list page with the current type before the grid is attached.
                getRefreshData();
                bookClassAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        bookClassAdapter.changeSelected(position);
                        // Position 0 sends an empty type. Any other position sends that category's
                        // cellJianjie, so tapping position 2 sets type to
                        // firstBeans.get(2).getCellJianjie().
                        if ( position  == 0) {
                            type = "";
                        } else {
                            type = firstBeans.get(position).getCellJianjie();
                        }
                        // A category change always reloads from page 1.
                        getRefreshData();
                    }
                });
                re_class.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                re_class.setAdapter(bookClassAdapter);
                break;
            // book list (further pages)
            case 1232:
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore(500);
                }
                String s1 = new JSONObject(data).optString("list");
                firstBeanListMore = getGson().fromJson(s1, new TypeToken<List<BookFirstBean>>() {
                }.getType());
                // The extra page is appended to the existing adapter only when isListNotNull
                // accepts it.
                if (isListNotNull(firstBeanListMore)) {
                    bookAdapter.add(firstBeanListMore);
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        // Lowers the page number again so the next load-more retries the same page. For example,
        // if the request for page 3 fails, pageIndex goes back to 2 and the next onLoadMore asks
        // for 3 again. The pageIndex > 1 check keeps it at 1 or above.
        if (requestCode == 1232 && pageIndex > 1) pageIndex = pageIndex - 1;
        // Both the refresh and the load-more indicators are closed, whichever request failed.
        showError(msg);
        dismissLoadingDialg();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onNetError(int requestCode) {
        // Applies the same rollback as onFailure when a load-more request hits a network error.
        if (requestCode == 1232 && pageIndex > 1) pageIndex = pageIndex - 1;
        showNetError();
        dismissLoadingDialg();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The counter is raised before the request is sent, and that is why the failure handlers
        // lower it again.
        pageIndex++;
        QRequest.setBookListMore(Utils.getUToken(getActivity()), pageIndex + "", pageSize + "", cell, type, "", callback);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getRefreshData();
    }

    private void getRefreshData() {
        // A refresh always starts from page 1, so a later load-more asks for page 2.
        pageIndex = 1;
        QRequest.setBookList(Utils.getUToken(getActivity()), pageIndex + "", pageSize + "", cell, type, "", callback);
    }
}
