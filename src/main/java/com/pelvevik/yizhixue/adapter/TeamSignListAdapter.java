/*
 * Shows team members as avatar-and-name cells for sign-in selection, with an overlay drawn over
 * the avatar of each checked member. add appends further records to the current list.
 */
package com.pelvevik.yizhixue.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.TeamCountListBean;
import com.pelvevik.yizhixue.util.GlideLoader;

import java.util.List;

public class TeamSignListAdapter extends BaseQuickAdapter<TeamCountListBean,BaseViewHolder> {


    public TeamSignListAdapter(int layoutResId, List<TeamCountListBean> data) {
        super(layoutResId,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TeamCountListBean item) {
        helper.setText(R.id.name_view,item.getManagerName());
        // The avatar is loaded through GlideLoader.setHead using the image host plus the stored
        // relative path.
        GlideLoader.setHead(mContext,"https://images.example/"+item.getHeadImg(),(ImageView)helper.getView(R.id.head_view));
        ImageView headView = helper.getView(R.id.head_view_bg);

        // Visibility is set in both cases so a recycled cell shows the overlay only for members
        // whose bean is checked.
        if(item.isCheck()){
            headView.setVisibility(View.VISIBLE);
        }else{
            headView.setVisibility(View.GONE);
        }

    }

    /**
     * Appends in place and announces the new rows as inserted.
     */
    public void add(List<TeamCountListBean> list) {
        addData(list);
    }

}
