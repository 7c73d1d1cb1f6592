/*
 * Renders StudentListBean learners as rows with a play index label, nickname, study percentage and
 * portrait. The iv_icon image is hidden on every row, so the text index shows in its place.
 */
package com.pelvevik.yizhixue.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.StudentListBean;
import com.pelvevik.yizhixue.util.GlideLoader;

import java.util.List;

public class StudentListAdapter extends BaseQuickAdapter<StudentListBean, BaseViewHolder> {
    public StudentListAdapter(int layoutResId, List<StudentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentListBean item) {

        //隐藏图标
        ImageView imageView=helper.getView(R.id.iv_icon);
        imageView.setVisibility(View.GONE);

        //控制icon
        helper.setText(R.id.tv_icon,item.getPlayIndex()+"");



        //设置名字
        helper.setText(R.id.tv_name,item.getNickName());

        //设置学习进度
        int num=item.getPercent();
        // Percentages at or above 100 are capped for display: 130 shows "已学习：100%", while 45 shows
        // "已学习：45%".
        if(num>=100){
            helper.setText(R.id.tv_study,"已学习：100%");
        }else{
            helper.setText(R.id.tv_study,"已学习："+item.getPercent()+"%");
        }


        //设置头像
        ImageView mCircleView=helper.getView(R.id.cv_cover);
        GlideLoader.setPortrait(mContext, "https://pic.cdn.example/" + item.getHeadImg(), mCircleView);

    }
}
