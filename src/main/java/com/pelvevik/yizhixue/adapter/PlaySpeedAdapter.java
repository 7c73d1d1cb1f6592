/*
 * Lists playback-speed options and draws the row whose adapter position equals mSelect with a
 * highlight color and a checked icon, with every other row unchecked; changeSelected moves that
 * mark and redraws the list.
 */
package com.pelvevik.yizhixue.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.PlaySpeedEntity;

import java.util.List;

public class PlaySpeedAdapter extends BaseQuickAdapter<PlaySpeedEntity, BaseViewHolder> {

    /**
     * Adapter position of the chosen row. It starts at the first row, and a value outside the list
     * leaves every row unchecked.
     */
    private int mSelect = 0;

    public PlaySpeedAdapter(List<PlaySpeedEntity> data) {
        super(R.layout.playspeed_itemlayout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlaySpeedEntity bean) {
        // Selection is decided by where the row sits, not by the bean, so a header view placed in
        // front would shift which row is marked.
        int position = holder.getAdapterPosition();
        if (bean != null) {
            holder.setText(R.id.songName, bean.getSpeedName());
            ImageView checkStatus = holder.getView(R.id.check_status);

            // Both branches set the color and the icon, so a recycled row never keeps the previous
            // row's checked state.
            if (mSelect == position) {
                holder.setTextColor(R.id.songName, Color.parseColor("#1880DE"));
                checkStatus.setImageResource(R.mipmap.icon_agree);
            } else {
                holder.setTextColor(R.id.songName, Color.parseColor("#333333"));
                checkStatus.setImageResource(R.mipmap.weixuanze);
            }
        }
    }





    /**
     * Rebinds every row only when the position changes, so both the old and the new row repaint.
     * Passing the current position again does nothing.
     */
    public void changeSelected(int position) {//刷新方法
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();
        }
    }
}
