/*
 * Lists team members' sign-in records: avatar, name, creation time with today's sign-in count,
 * address, remark, visited person and a photo. Tapping the photo opens BigImgActivity to show it
 * full size. add appends a further page of records to the current list.
 */
package com.pelvevik.yizhixue.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.customer.BigImgActivity;
import com.pelvevik.yizhixue.bean.TeamCountListBean;
import com.pelvevik.yizhixue.util.GlideLoader;

import java.util.List;

public class TeamCountListAdapter extends BaseQuickAdapter<TeamCountListBean,BaseViewHolder> {


    public TeamCountListAdapter(int layoutResId, List<TeamCountListBean> data) {
        super(layoutResId,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final TeamCountListBean item) {


        GlideLoader.setImage(mContext,"https://images.example/" + item.getHeadImg(),(ImageView) helper.getView(R.id.teamcount_head));
        helper.setText(R.id.teamcount_name,item.getManagerName());

        // A null or empty count shows as zero instead of the text "null".
        if(!TextUtils.isEmpty(item.getSigndaynum())){
            helper.setText(R.id.teamcount_time_num,item.getCreateTime() + "    今日已签到" + item.getSigndaynum() + "次");
        }else{
            helper.setText(R.id.teamcount_time_num,item.getCreateTime() + "    今日已签到0次");
        }
        helper.setText(R.id.sign_address,item.getSignXxAddress());
        helper.setText(R.id.sign_remark,item.getSignContent());
        helper.setText(R.id.visitors_name,item.getBfUserName());
        GlideLoader.setImage(mContext,"https://images.example/" + item.getSignUrl(),(ImageView) helper.getView(R.id.visitors_img));
        ((ImageView) helper.getView(R.id.visitors_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,BigImgActivity.class);
                Bundle bundle = new Bundle();
                // The extra holds the stored relative path without the host prefix used for the
                // thumbnail above, so BigImgActivity receives the raw value under the key
                // "imgUrl".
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
