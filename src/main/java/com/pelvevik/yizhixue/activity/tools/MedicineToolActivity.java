/*
 * Loads the tool list once in initData and builds the list in onSuccess: the JSON is parsed into
 * ToolBean objects, wrapped in a NewOtherToolAdapter, and the RecyclerView's layout manager and
 * adapter are set there. Failures show the error message, and network errors show the generic
 * network error.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.NewOtherToolAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.ToolBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.MyRecyclerView;

import java.util.List;

import org.json.JSONException;

/**
 * 名医工具 (HomeFragment box_more, icon_3, icon type "6"): the tools (supplied getToolList); a row
 * opens NewToolActivity with the tool's "id".
 */
public class MedicineToolActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_medicine_tool);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("名医工具", true, null);
    }

    @Override
    protected void initData() {
        // The user token is the only parameter. The result arrives in onSuccess, and errors arrive
        // in onFailure or onNetError.
        QRequest.getToolList(Utils.getUToken(mContext), callback);
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
        // Every success response is parsed as a ToolBean list with no requestCode check, because
        // getToolList is the only request this class sends.
        final List<ToolBean> beans = getGson().fromJson(response, new TypeToken<List<ToolBean>>() {
        }.getType());
        NewOtherToolAdapter adapter = new NewOtherToolAdapter(R.layout.item_diet_search, beans);
        // position indexes beans, the same list the adapter was given, and the tool's id is passed
        // under "id".
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", beans.get(position).getId());
            startActivity(NewToolActivity.class, bundle);
        });
        // The RecyclerView is looked up and its layout manager set on each successful load, not in
        // initView.
        MyRecyclerView re_tool = findViewById(R.id.re_tool);
        re_tool.setLayoutManager(new LinearLayoutManager(mContext));
        re_tool.setAdapter(adapter);
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        showError(msg);
        // After the message is shown, code "1" also calls StartActivityUtils.startA.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }
}
