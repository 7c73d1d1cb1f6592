/*
 * Lists the user's case records from QRequest.setCaseList, filtered by the text in et_search.
 * initView wires the buttons and the ENTER-key search, and initData sends the request. onSuccess
 * rebuilds the adapter each time, toggles the empty state and opens a record on tap. onFailure and
 * onNetError show errors, and onRestart reloads with the current keyword.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.ConsiliaBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.ObservableScrollView;

import java.util.List;

import org.json.JSONException;

/**
 * 医案 (HomeFragment rl_yian): the user's case records, searchable by keyword; a row opens
 * ConsiliaDetailActivity ("id"), iv_add opens AddConsiliaActivity. Reloads when shown again, as
 * the detail screen may have edited or deleted a case.
 */
public class ConsiliaActivity extends BaseActivity {
    /**
     * Package-visible view fields used from initView onward. Nothing in this class assigns them,
     * so they must be bound before initView runs.
     */
    MyRecyclerView re_consilia;
    TextView tv_null;
    EditText et_search;
    ImageView iv_add;
    ImageView iv_back;
    TextView tv_class;
    RelativeLayout rl_null;
    ObservableScrollView cv_scroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_consilia);
    }

    @Override
    protected void initView() {
        et_search.setHint("搜索医案");
        iv_back.setOnClickListener(v -> finish());
        iv_add.setOnClickListener(v -> startActivity(AddConsiliaActivity.class));
        // A search runs only on the ENTER key's ACTION_UP, so one key press sends one request and
        // not one on down plus one on up.
        et_search.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                initData();
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles ENTER
            // itself.
            return false;
        });
        re_consilia.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        // Sends the current search text, which may be empty, together with the user token.
        // onSuccess acts only on request code 1408.
        QRequest.setCaseList(Utils.getUToken(mContext), et_search.getText().toString(), callback);
    }

    @Override
    protected void onRestart() {
        // Runs when the user comes back from another activity, such as after an edit or delete in
        // ConsiliaDetailActivity, so the list reloads with the keyword still in et_search.
        super.onRestart();
        initData();
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
        if (requestCode != 1408) {
            return;
        }
        final List<ConsiliaBean> beans = getGson().fromJson(response, new TypeToken<List<ConsiliaBean>>() {
        }.getType());
        // A null or empty list shows rl_null with the empty text and hides the list; a non-empty
        // list does the reverse.
        boolean empty = beans == null || beans.isEmpty();
        rl_null.setVisibility(empty ? View.VISIBLE : View.GONE);
        re_consilia.setVisibility(empty ? View.GONE : View.VISIBLE);
        tv_null.setText("暂无医案");
        if (empty) {
            return;
        }
        // A new adapter is built for every response and replaces the old one, so a reload or a
        // search shows only the latest list.
        BaseQuickAdapter<ConsiliaBean, BaseViewHolder> adapter = new BaseQuickAdapter<ConsiliaBean, BaseViewHolder>(R.layout.sc_item_tree, beans) {
            @Override
            protected void convert(BaseViewHolder helper, ConsiliaBean item) {
                helper.setText(R.id.tv_name, item.getPatientName() + "  " + item.getUpdateTime());
            }
        };
        // The listener closes over this response's beans, the same list the adapter displays, so
        // position indexes it directly.
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", beans.get(position).getId());
            startActivity(ConsiliaDetailActivity.class, bundle);
        });
        re_consilia.setAdapter(adapter);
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
