/*
 * Keeps two independent pieces of state, the selected row index and the playing id. Only a row
 * that matches both shows the animated playing icon; a selected row that is not playing is just
 * coloured. Every setter rebinds the whole list, and limitSize can cap getItemCount so a longer
 * list shows only a short preview.
 */
package com.pelvevik.yizhixue.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.LearnInfoBean;
import com.pelvevik.yizhixue.util.GlideLoader;

import java.util.List;

/**
 * Daily-study audio rows on the home screen (HomeFragment, code 1722). Like PlayListAdapter it
 * marks the selected row and animates it while its id is the one playing; limitSize caps the rows
 * shown.
 */
public class LearnListAdapter extends BaseQuickAdapter<LearnInfoBean, BaseViewHolder> {
    private int mSelect = 0;
    /**
     * Empty rather than null, so the equals() call in convert always has a receiver; updateInfo
     * keeps to that rule.
     */
    private String playid = "";
    /**
     * A negative value means no cap; see getItemCount.
     */
    private int mLimit = -1;

    public LearnListAdapter(int layoutResId, List<LearnInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnInfoBean item) {
        boolean selected = helper.getAdapterPosition() == mSelect;
        helper.setText(R.id.songName, item.getTitle());
        helper.setTextColor(R.id.songName, Color.parseColor(selected ? "#1880DE" : "#333333"));
        ImageView image = helper.getView(R.id.imgAnim);
        // Both conditions must hold: for example, row 0 selected while the player is on a
        // different id shows the pause icon.
        if (selected && playid.equals(item.getId())) {
            GlideLoader.playGif(mContext, R.mipmap.playing_blue, image);
        } else {
            image.setImageResource(R.mipmap.playlist_pause);
        }
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // With 12 items and a limit of 5 this reports 5; a limit of 0 hides every row, unlike the
        // default of -1.
        return mLimit < 0 ? count : Math.min(count, mLimit);
    }

    /** Shows at most size rows. */
    public void limitSize(int size) {
        mLimit = size;
        notifyDataSetChanged();
    }

    /** Stores the playing song id and redraws. */
    public void updateInfo(String playid) {
        this.playid = playid == null ? "" : playid;
        notifyDataSetChanged();
    }

    public void changeSelected(int position) {
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();
        }
    }
}
