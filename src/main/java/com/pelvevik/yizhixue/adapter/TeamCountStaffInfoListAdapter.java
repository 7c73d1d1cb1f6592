/*
 * Shows one staff member's sign-in history, one row per record. Each bind cuts the creation time
 * string into a Chinese month/day label and an hour:minute label, fills the address, remark and
 * visit details, hides the remark block when there is no remark, and makes the photo open
 * BigImgActivity at full size.
 */
package com.pelvevik.yizhixue.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.customer.BigImgActivity;
import com.pelvevik.yizhixue.bean.TeamCountListBean;
import com.pelvevik.yizhixue.util.GlideLoader;

import java.util.List;

public class TeamCountStaffInfoListAdapter extends BaseQuickAdapter<TeamCountListBean,BaseViewHolder> {


    public TeamCountStaffInfoListAdapter(int layoutResId, List<TeamCountListBean> data) {
        super(layoutResId,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final TeamCountListBean item) {

        //日期
        String date = item.getCreateTime().substring(5, 7) + "月" + item.getCreateTime().substring(8, 10) + "日";
        // Characters 11–15 give the "HH:mm" part, shown before the general sign-in address.
        String dateNum = item.getCreateTime().substring(11, 16);
        helper.setText(R.id.day_text,date);
        helper.setText(R.id.teamcount_time_address,dateNum + "    " + item.getSignAddress());

        helper.setText(R.id.sign_address,item.getSignXxAddress());
        helper.setText(R.id.sign_remark,item.getSignContent());
        helper.setText(R.id.visitors_name,item.getBfUserName());
        GlideLoader.setImage(mContext,"https://images.example/" + item.getSignUrl(),(ImageView) helper.getView(R.id.visitors_img));

        LinearLayout remarkLayout = helper.getView(R.id.remark_layout);
        // The remark block's visibility is set both ways because holders are recycled; a null or
        // empty remark hides it.
        if(TextUtils.isEmpty(item.getSignContent())){
            remarkLayout.setVisibility(View.GONE);
        }else{
            remarkLayout.setVisibility(View.VISIBLE);
        }

        ((ImageView) helper.getView(R.id.visitors_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,BigImgActivity.class);
                Bundle bundle = new Bundle();
                // Passes the unprefixed photo path under "imgUrl", unlike the prefixed URL used
                // for the thumbnail.
                bundle.putString("imgUrl",item.getSignUrl());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }

    public void add(List<TeamCountListBean> list) {
        addData(list);
    }

}
