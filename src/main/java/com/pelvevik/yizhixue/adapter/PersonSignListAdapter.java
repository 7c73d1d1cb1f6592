/*
 * Shows a team member's sign-in records: date and time cut from the creation timestamp, address,
 * detail address, an optional remark, the visitor name, and a photo that opens full screen when
 * tapped. The remark block is hidden when the remark is empty.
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

public class PersonSignListAdapter extends BaseQuickAdapter<TeamCountListBean, BaseViewHolder> {
    public PersonSignListAdapter(int layoutResId, List<TeamCountListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeamCountListBean item) {
        // Reads fixed character positions: 5–6 as month, 8–9 as day and 11–15 as hh:mm. createTime
        // must therefore follow a "yyyy-MM-dd HH:mm" layout at least 16 characters long, or
        // substring throws StringIndexOutOfBoundsException.
        String day = item.getCreateTime().substring(5,7)+"月"+item.getCreateTime().substring(8,10)+"日";
        String time = item.getCreateTime().substring(11,16);
        helper.setText(R.id.day_text,day);
        helper.setText(R.id.teamcount_time_address,time+"    "+item.getSignAddress());
        helper.setText(R.id.sign_address,item.getSignXxAddress());
        helper.setText(R.id.sign_remark,item.getSignContent());
        helper.setText(R.id.visitors_name,item.getBfUserName());
        GlideLoader.setImage(mContext,"https://pic.media.example/" + item.getSignUrl(),(ImageView) helper.getView(R.id.visitors_img));

        LinearLayout relativeLayout = helper.getView(R.id.remark_layout);
        // TextUtils.isEmpty treats null and "" alike, so both hide the remark row.
        if (TextUtils.isEmpty(item.getSignContent())){
            relativeLayout.setVisibility(View.GONE);
        }else{
            relativeLayout.setVisibility(View.VISIBLE);
        }

        ImageView imageView = (ImageView) helper.getView(R.id.visitors_img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BigImgActivity.class);//所需跳转到的Activity
                Bundle bundle = new Bundle();
                // Passes the raw signUrl, without the image host prefix used for the thumbnail, to
                // the big image screen under the key "imgUrl".
                bundle.putString("imgUrl",item.getSignUrl());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }


    public void add(List<TeamCountListBean> data) {
        addData(data);
    }

}
