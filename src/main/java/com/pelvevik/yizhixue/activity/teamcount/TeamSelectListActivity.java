/*
 * Lets the user pick one team member from a server-fetched list, or pick all staff, and returns
 * the choice to the calling screen. initData asks for the member list. onSuccess parses the
 * response into mList and the ListView adapter, and each row tap leaves exactly one bean checked.
 * Tapping the all-staff row sets userIds to "0", marks its icon and reloads the list, and a later
 * row tap sets it back to "1". The commit row checks userIds and the checked flags, then finishes
 * with result code 2, either with no selection extras (all staff) or with the checked bean and
 * type "1".
 */
package com.pelvevik.yizhixue.activity.teamcount;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.tools.ToastUtils;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.TeamSelectListAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.TeamSelectListBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class TeamSelectListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created anew for each 2004 response, wrapping the mList parsed from it.
     */
    private TeamSelectListAdapter teamSelectListAdapter;

    @BindView(R.id.team_select_list)
    ListView  team_select_list;
    @BindView(R.id.tv_sub_title)
    TextView  tvSubTitle;
    @BindView(R.id.commit_layout)
    RelativeLayout  commit_layout;

    @BindView(R.id.allStaff_layout)
    LinearLayout  allStaff_layout;

    @BindView(R.id.right_view)
    ImageView  right_view;


    /**
     * Selection mode read by the commit branch of onClick: "1" means a single member is chosen
     * from the list, "0" means all staff.
     */
    String  userIds="1";

    String  types="1";



    /**
     * Starts empty, so a commit before any response finds no checked bean and shows the prompt;
     * each parsed response replaces it rather than clearing it.
     */
    private List<TeamSelectListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamselect_list);
        // Binding has to follow setContentView, because the generated binding looks its views up
        // in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("选择成员", true, null).setBackgroundColor(R.color.color_white);

        tvSubTitle.setVisibility(View.GONE);

        commit_layout.setOnClickListener(this);
        allStaff_layout.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        QRequest.getDzManageList(Utils.getUToken(this), callback);
        Log.e("YOGOLIVE接口=====参数======", "managersign/dzmanagerlist" );
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        switch (requestCode){

            case 2004:
                // Only request code 2004 is handled; the list is replaced by newly parsed beans,
                // so checks held in the old beans no longer count.
                mList = JSON.parseArray(result, TeamSelectListBean.class);
                teamSelectListAdapter = new TeamSelectListAdapter(this,mList);
                team_select_list.setAdapter(teamSelectListAdapter);
                // The listener reads the mList field at click time, so after a reload it works on
                // the new list rather than the one present when it was attached.
                team_select_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //单选模式
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setCheck(false);
                        }
                        // Clearing every flag before setting the tapped one keeps at most one bean
                        // checked, which the commit loop relies on.
                        mList.get(position).setCheck(true);
                        teamSelectListAdapter.notifyDataSetChanged();


                        // Picking a single member leaves all-staff mode: the indicator returns to
                        // the gray circle and userIds goes back to "1".
                        right_view.setBackgroundResource(R.mipmap.gray_circle);

                        userIds="1";
                        types="1";

                    }
                });
                break;


        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
    }

    @Override
    public void onNetError(int requestCode) {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.commit_layout:

                // All-staff mode finishes with result code 2 and the launching intent as it was,
                // without selection extras.
                if (userIds.equals("0")){
                    setResult(2, getIntent());
                    finish();

                }else{
                    TeamSelectListBean  teamSelectListBean = null;

                    // If several beans were checked the last one would win; the row listener keeps
                    // it to one.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isCheck()) {
                            teamSelectListBean = mList.get(i);
                        }
                    }

                    // Reached both when the list is empty and when no row has been tapped yet.
                    if (teamSelectListBean == null) {
                        ToastUtils.s(this, "请选择成员");
                        return;
                    }

                    // The launching intent becomes the result, carrying the chosen bean and type
                    // "1".
                    Intent intent = getIntent();
                    intent.putExtra("teamSelectListBean", teamSelectListBean);
                    intent.putExtra("type", "1");
                    setResult(2, intent);
                    finish();
                }


                break;

            case R.id.allStaff_layout:

                // Switches to all-staff mode and refetches the list; the 2004 handler then
                // rebuilds mList and the adapter.
                right_view.setBackgroundResource(R.mipmap.duihao_blue);

                userIds="0";
                types="0";

                QRequest.getDzManageList(Utils.getUToken(this), callback);
                Log.e("YOGOLIVE接口=====参数======", "managersign/dzmanagerlist" );


                break;


        }
    }


}
