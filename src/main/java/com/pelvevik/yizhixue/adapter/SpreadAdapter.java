/*
 * Binds SpreadBean downline members into rows showing the subordinate count, the time each became
 * a subordinate, nickname, phone, portrait and a level badge. add appends later pages to the
 * current data.
 */
package com.pelvevik.yizhixue.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.SpreadBean;
import com.pelvevik.yizhixue.util.GlideLoader;

import java.util.List;

public class SpreadAdapter extends BaseQuickAdapter<SpreadBean, BaseViewHolder> {

    public SpreadAdapter(int layoutResId, List<SpreadBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpreadBean item) {
        helper.setText(R.id.team_num,item.getSubordinateSum());
        helper.setText(R.id.tv_time,"成为下级时间：" + item.getUpdateTime());
        // Levels "1", "2" and "3" pick the level1 to level3 mipmaps. A null, empty or any other
        // value hides the badge, so the image shows only for those three strings.
        if(item.getAngelLv()!=null && !item.getAngelLv().equals("")){
            helper.setVisible(R.id.iv_level,true);
            if(item.getAngelLv().equals("1")){
                helper.setImageResource(R.id.iv_level,R.mipmap.level1);
            }else if(item.getAngelLv().equals("2")){
                helper.setImageResource(R.id.iv_level,R.mipmap.level2);
            }else if(item.getAngelLv().equals("3")){
                helper.setImageResource(R.id.iv_level,R.mipmap.level3);
            }else{
                helper.setVisible(R.id.iv_level,false);
            }
        }else{
            helper.setVisible(R.id.iv_level,false);
        }
        helper.setText(R.id.tv_name,item.getNickName());
        helper.setText(R.id.tv_phone,item.getPhone());
        // The head image path is appended to the image host prefix and loaded through
        // GlideLoader.setPortrait.
        GlideLoader.setPortrait(mContext, "https://pic.cdn.example/" + item.getHeadImg(), (ImageView) helper.getView(R.id.iv_cover));
    }

    /**
     * Appends a page in place and announces the new rows as inserted.
     */
    public void add(List<SpreadBean> data) {
        addData(data);
    }
}
