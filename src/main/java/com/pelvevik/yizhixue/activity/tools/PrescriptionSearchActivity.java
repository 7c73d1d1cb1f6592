/*
 * Shows a list from setDrugSearch with an empty keyword on open, and the same request with the
 * typed keyword on search. One onSuccess sends each 1510 reply to rv_medicine or re_search,
 * depending on the searching flag. Every entry opens PrescriptionDetailActivity with its id. There
 * is no paging: each reply builds a new adapter that replaces the shown one.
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

import com.google.gson.reflect.TypeToken;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.NewOtherToolAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.ToolBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.MyRecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 方剂 (HomeFragment ll_prescription): the prescription list (rv_medicine) and a keyword search
 * (re_search, shown in place of ll_medicine); each entry opens PrescriptionDetailActivity ("id").
 */
public class PrescriptionSearchActivity extends BaseActivity {
    /**
     * These views must be set before initView runs, because it uses them at once.
     */
    MyRecyclerView rv_letter;
    MyRecyclerView rv_medicine;
    EditText et_search;
    ImageView iv_back;
    TextView tv_search;
    LinearLayout ll_search;
    TextView tv_result;
    MyRecyclerView re_search;
    LinearLayout ll_medicine;

    /** True once a keyword search was sent: its reply fills re_search, else rv_medicine. */
    private boolean searching;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_prescription_search);
    }

    @Override
    protected void initView() {
        showLoadingDialog("");
        et_search.setHint("搜索想要了解的方剂");
        iv_back.setOnClickListener(v -> finish());
        tv_search.setOnClickListener(v -> search());
        et_search.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                search();
            }
            return false;
        });
        rv_medicine.setLayoutManager(new LinearLayoutManager(mContext));
        re_search.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        // An empty keyword fetches the default list, and because searching is still false its
        // reply goes to rv_medicine.
        QRequest.setDrugSearch(Utils.getUToken(mContext), "", callback);
    }

    private void search() {
        String keyword = et_search.getText().toString();
        if (keyword.isEmpty()) {
            T.showShort(mContext, "请输入关键字");
            return;
        }
        // searching is never reset in this class, so every later 1510 reply fills re_search.
        searching = true;
        ll_search.setVisibility(View.VISIBLE);
        ll_medicine.setVisibility(View.GONE);
        QRequest.setDrugSearch(Utils.getUToken(mContext), keyword, callback);
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
        dismissLoadingDialg();
        // Replies with any other request code are dropped after the dialog closes.
        if (requestCode != 1510) {
            return;
        }
        final List<ToolBean> beans = getGson().fromJson(new JSONObject(response).optString("list"), new TypeToken<List<ToolBean>>() {
        }.getType());
        NewOtherToolAdapter adapter = new NewOtherToolAdapter(R.layout.item_diet_search, beans);
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", beans.get(position).getId());
            startActivity(PrescriptionDetailActivity.class, bundle);
        });
        if (searching) {
            // The count is the size of this reply's list, so 7 items gives 共搜索到(7)个结果; an empty
            // list gets the longer text that adds a hint to try another keyword.
            tv_result.setText(beans.isEmpty() ? "共搜索到(0)个结果，请更换关键词搜索" : "共搜索到(" + beans.size() + ")个结果");
            re_search.setAdapter(adapter);
        } else {
            rv_medicine.setAdapter(adapter);
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        dismissLoadingDialg();
        showError(msg);
        // A code of "1" also calls StartActivityUtils.startA after the error is shown.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        // A network error only closes the dialog and shows the generic message; the current list
        // stays.
        dismissLoadingDialg();
        showNetError();
    }
}
