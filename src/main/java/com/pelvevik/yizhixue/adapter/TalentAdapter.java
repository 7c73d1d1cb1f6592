/*
 * Ranks invited users in a leaderboard list. The top three places show a medal image, later places
 * show their number, and each row adds the nickname, a fixed invitation sentence styled through
 * HTML and a round portrait.
 */
package com.pelvevik.yizhixue.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.StudentListBean;
import com.pelvevik.yizhixue.util.GlideLoader;

import java.util.List;

public class TalentAdapter extends BaseQuickAdapter<StudentListBean,BaseViewHolder> {

    public TalentAdapter(int layoutResId, List<StudentListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, StudentListBean item) {
        // Both icon views get an explicit visibility in every branch because holders are recycled;
        // a row reused from a medal place to a numbered place would otherwise keep the wrong view
        // showing.
        if(item.getPlayIndex() == 1){
            helper.getView(R.id.tv_icon).setVisibility(View.GONE);
            helper.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_icon,R.mipmap.ic_f);
        }else if(item.getPlayIndex()  == 2){
            helper.getView(R.id.tv_icon).setVisibility(View.GONE);
            helper.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_icon,R.mipmap.ic_s);
        }else if(item.getPlayIndex()  == 3){
            helper.getView(R.id.tv_icon).setVisibility(View.GONE);
            helper.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_icon,R.mipmap.ic_t);
        }else{
            helper.getView(R.id.tv_icon).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_icon).setVisibility(View.GONE);
            // Appending an empty string converts the int rank to text, so setText does not take it
            // as a resource id.
            helper.setText(R.id.tv_icon,item.getPlayIndex() + "");
        }
        helper.setText(R.id.tv_name,item.getNickName())
                .setText(R.id.tv_integral, Html.fromHtml("已经邀请<font color='#B79861'><b>60</b></font>位好友订阅专辑"));
        GlideLoader.setPortrait(mContext,"https://images.example/" + item.getHeadImg(),(ImageView) helper.getView(R.id.cv_cover));
    }

}
