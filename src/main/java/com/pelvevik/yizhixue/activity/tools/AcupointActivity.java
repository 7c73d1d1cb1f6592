/*
 * Shows a two-level meridian and acupoint chapter tree loaded from the server, plus a keyword
 * search, and both open AcupointDetailActivity for a chosen entry. initData requests the tree.
 * onSuccess turns the 1233 response into expandable top-level items with nested child entries, and
 * the 1231 response into a flat result list with a count line. A search starts from either the
 * search button or Enter in the text box; both send the same request and swap the tree view for
 * the results view. A loading dialog shown in initView is dismissed on success, failure or network
 * error.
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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.AcupointSecondAdapter;
import com.pelvevik.yizhixue.adapter.ExpandableAcupointAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.AcupiontSecondBean;
import com.pelvevik.yizhixue.bean.AcupointBean;
import com.pelvevik.yizhixue.bean.FirstDrugBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/*经络穴位*/
public class AcupointActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener {
    @BindView(R.id.re_acupoint)
     MyRecyclerView re_acupoint;
    @BindView(R.id.re_search)
    MyRecyclerView re_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_search)
    TextView  tv_search;
    @BindView(R.id.tv_result)
    TextView tv_result;

    /**
     * Adapter for the chapter tree, built from the 1233 response.
     */
    private ExpandableAcupointAdapter secondAdapter;
    /**
     * Adapter for search results, rebuilt for each 1231 response.
     */
    private AcupointSecondAdapter   adapter;

    /**
     * Scratch references reused while building the tree; only their value at the moment each is
     * added to the tree matters.
     */
    private FirstDrugBean firstDrugBean;
    private AcupiontSecondBean secondBean;

    private List<AcupointBean> acupointBeans;
    /**
     * Latest search results; the row listener reads it by position.
     */
    private List<AcupiontSecondBean> beans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acupoint);
    }

    @Override
    protected void initView() {
        // onSuccess, onFailure and onNetError each dismiss this dialog, so any outcome of the
        // first request closes it.
        showLoadingDialog("");
        // Status bar colour and icon style are set only on Lollipop and later, where
        // setStatusBarColor exists; the system-bar background flag is needed for that colour to be
        // drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        initListener();
        et_search.setHint("搜索想要了解的经络穴位");
    }

    @Override
    protected void initData() {
        QRequest.setAcupoint(Utils.getUToken(mContext), callback);
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        et_search.setOnKeyListener(this);
        tv_search.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // An empty box only shows a prompt; otherwise the results view replaces the tree
                // before the response arrives.
                if (et_search.getText().toString().isEmpty()){
                    T.showShort(mContext,"请输入关键字");
                }else{
                    QRequest.setAcupointSearch(Utils.getUToken(mContext), et_search.getText().toString(), callback);
                    tv_result.setVisibility(View.VISIBLE);
                    re_search.setVisibility(View.VISIBLE);
                    re_acupoint.setVisibility(View.GONE);
                }

                break;
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        dismissLoadingDialg();
        switch (requestCode) {
            case 1233:
                acupointBeans=getGson().fromJson(result,new TypeToken<List<AcupointBean>>(){}.getType());
                List<MultiItemEntity> res = new ArrayList<>();
                // Each top-level chapter is copied into a FirstDrugBean, and each of its child
                // chapters into an AcupiontSecondBean added as a sub-item. For example, two
                // chapters with three and zero children give res two entries, the first holding
                // three sub-items.
                for (int i=0;i<acupointBeans.size();i++)
                {
                    firstDrugBean=new FirstDrugBean(acupointBeans.get(i).getId(),acupointBeans.get(i).getCreateTime()
                            ,acupointBeans.get(i).getUpdateTime(),acupointBeans.get(i).getDelFlag()
                            ,acupointBeans.get(i).getBookId(),acupointBeans.get(i).getChapterName()
                            ,acupointBeans.get(i).getIndexHtml(),acupointBeans.get(i).getParentId()
                            ,acupointBeans.get(i).getChildChapters(),acupointBeans.get(i).getParentName()
                            ,acupointBeans.get(i).getContent());
                    // childChapters has to be non-null for size(); an empty list simply yields a
                    // chapter with no sub-items.
                    for (int j=0;j<firstDrugBean.childChapters.size();j++)
                    {
                        secondBean=new AcupiontSecondBean(firstDrugBean.childChapters.get(j).getId()
                                ,firstDrugBean.childChapters.get(j).getCreateTime()
                                ,firstDrugBean.childChapters.get(j).getUpdateTime()
                                ,firstDrugBean.childChapters.get(j).getDelFlag()
                                ,firstDrugBean.childChapters.get(j).getBookId()
                                ,firstDrugBean.childChapters.get(j).getChapterName()
                                ,firstDrugBean.childChapters.get(j).getIndexHtml()
                                ,firstDrugBean.childChapters.get(j).getParentId()
                                ,firstDrugBean.childChapters.get(j).getChildChapters()
                                ,firstDrugBean.childChapters.get(j).getParentName()
                                ,firstDrugBean.childChapters.get(j).getContent());
                    firstDrugBean.addSubItem(secondBean);
                    }
                    res.add(firstDrugBean);

                }
                secondAdapter = new ExpandableAcupointAdapter(res);
                secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Positions are looked up in res, the list handed to the adapter; only
                        // type 1 entries are cast to AcupiontSecondBean and opened, and taps on
                        // other types do nothing.
                        int type = res.get(position).getItemType();
                        MultiItemEntity     multiItemEntity=res.get(position);
                        if (type==1){
                            AcupiontSecondBean entity = (AcupiontSecondBean) multiItemEntity;
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "0");
                            bundle.putString("name", entity.getChapterName());
                            bundle.putString("id", entity.getId());
                            // The tree and the search results both pass type "0" with the chapter
                            // name and id to the detail screen.
                            startActivity(AcupointDetailActivity.class, bundle);
                        }
                    }
                });
                WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                re_acupoint.setAdapter(secondAdapter);
                re_acupoint.setLayoutManager(manager);
                break;

            case 1231:
                beans=getGson().fromJson(result,new TypeToken<List<AcupiontSecondBean>>(){}.getType());
                // An empty result asks for another keyword; otherwise the count is shown, e.g.
                // three results give 共搜索到(3)个结果.
                if (beans.size()==0){
                    tv_result.setText("共搜索到(0)个结果，请更换关键词搜索");
                }else{
                    tv_result.setText("共搜索到("+beans.size()+")个结果");
                }
                // A new adapter for each search replaces the previous results in re_search.
                adapter = new AcupointSecondAdapter(R.layout.item_acupiont_search, beans);
                adapter.openLoadAnimation();
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "0");
                        bundle.putString("name", beans.get(position).getChapterName());
                        bundle.putString("id", beans.get(position).getId());
                        startActivity(AcupointDetailActivity.class, bundle);
                    }
                });
                re_search.setLayoutManager(new LinearLayoutManager(mContext));
                re_search.setAdapter(adapter);
                break;


        }

    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        // Shows the message and closes the dialog for every request code, tree or search.
        showError(msg);
        dismissLoadingDialg();
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).navigationBarColor(R.color.black).init();
    }

    /**
     * Time in milliseconds of the last accepted Enter press; 0 means none has been accepted yet.
     */
    private long mTimeStampFirst = 0;

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == 66) {   //当为enter键时 ，隐藏键盘
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);//隐藏软键盘
            }
            // onKey fires for key down and again for key up, so a press within 800 ms of the last
            // accepted one is ignored; e.g. down at 1000 sends the search, and up at 1080 is 80 ms
            // later and skipped.
            long mTimeStampSecond = System.currentTimeMillis();
            if (mTimeStampFirst == 0 || mTimeStampSecond - mTimeStampFirst > 800) {
                mTimeStampFirst = mTimeStampSecond;
                if (et_search.getText().toString().isEmpty()){
                    T.showShort(mContext,"请输入关键字");
                }else{
                    QRequest.setAcupointSearch(Utils.getUToken(mContext), et_search.getText().toString(), callback);
                    tv_result.setVisibility(View.VISIBLE);
                    re_search.setVisibility(View.VISIBLE);
                    re_acupoint.setVisibility(View.GONE);
                }
            }
        }
        // Returning false leaves the key event to the EditText's own handling as well.
        return false;
    }
}
