/*
 * Shows the students of one class. The first entry of the server's list fills a header with
 * avatar, name, title and study percentage, and the remaining entries fill a RecyclerView.
 * newInstance stores the class id under "msg", initView reads it back, and initData sends
 * QRequest.getStudentList with it, so initView must run first. The 1412 response builds the
 * adapter and layout manager; failures and network errors show a message through BaseFragment.
 */
package com.pelvevik.yizhixue.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.StudentListAdapter;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.StudentListBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.CircularImage;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;

public class StudentListFragment extends BaseFragment {

    @BindView(R.id.cv_cover)
    CircularImage cv_cover;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_study)
    TextView tv_study;
    @BindView(R.id.rv_students)
    MyRecyclerView rv_students;

    private StudentListAdapter listAdapter;
    private List<StudentListBean> listBeans;
    /**
     * Read from the "msg" argument in initView and sent as the class id of the request.
     */
    private String classId;

    /**
     * Keeps the class id in the fragment's arguments, so it is still available when the fragment
     * is recreated.
     */
    public static StudentListFragment newInstance(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        StudentListFragment fragment = new StudentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView() {
        classId = getArguments().getString("msg");
    }

    @Override
    protected void initData() {
        QRequest.getStudentList(Utils.getUToken(getContext()),classId, callback);
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        switch (requestCode){
            case 1412:
                // The whole response body is parsed as a JSON array of StudentListBean, unlike the
                // paged fragments, which read a "list" field.
                listBeans = getGson().fromJson(result,new TypeToken<List<StudentListBean>>(){}.getType());
                // The header uses entry 0 only when the list has at least one element; that entry
                // is then removed so it is not repeated in the list below.
                if (!listBeans.isEmpty()) {
                    // The avatar address is a fixed base address followed by the bean's head image
                    // path.
                    GlideLoader.setPortrait(getContext(),"https://pic.images.example/" + listBeans.get(0).getHeadImg(),cv_cover);
                    tv_name.setText(listBeans.get(0).getNickName());
                    tv_title.setText(listBeans.get(0).getIndexString());
                    // The displayed percentage is capped: 130 shows as "已学习：100%", while 45 shows
                    // as "已学习：45%".
                    if (listBeans.get(0).getPercent() >= 100) {
                        tv_study.setText("已学习：" + 100 + "%");
                    }else {
                        tv_study.setText("已学习：" + listBeans.get(0).getPercent() + "%");
                    }
                    listBeans.remove(0);
                }
                // The adapter and layout manager are created anew on each 1412 response, so a
                // repeated request replaces them.
                listAdapter = new StudentListAdapter(R.layout.item_students,listBeans);
                listAdapter.openLoadAnimation();
                WrapContentLinearLayoutManager meManager = new WrapContentLinearLayoutManager(getContext());
                meManager.setOrientation(LinearLayoutManager.VERTICAL);
                rv_students.setLayoutManager(meManager);
                rv_students.setAdapter(listAdapter);
                break;
        }

    }

    @Override
    public void onFailure(String message, String errorCode, int requestCode) throws JSONException {
        showError(message);
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_list;
    }

}
