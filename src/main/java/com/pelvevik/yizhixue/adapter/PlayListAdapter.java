/*
 * Binds audio list rows and, as each row binds, builds a matching SongInfo and pushes the whole
 * list to the StarrySky player, so the player's playlist follows the rows that have been bound.
 * The selected position and the playing id together decide each row's icon: an animated playing
 * icon or one of two pause icons. updateInfo and changeSelected both redraw every row, which also
 * rebuilds and re-sends the playlist.
 */
package com.pelvevik.yizhixue.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.LearnInfoBean;
import com.pelvevik.yizhixue.util.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public class PlayListAdapter extends BaseQuickAdapter<LearnInfoBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row; starts at 0.
     */
    private int mSelect = 0;               /**当前选中项*/
    /**
     * Id of the item that is playing, or "closefloat"; starts empty so no row shows the playing
     * animation.
     */
    private String playid = "";
    private List<SongInfo> songInfos = new ArrayList<>();

    public PlayListAdapter( int layoutResId) {
        super(layoutResId );
        if (songInfos != null && songInfos.size() > 0) {
            songInfos.clear();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnInfoBean item) {
        SongInfo songInfo = new SongInfo();

        int pos = helper.getAdapterPosition();
        if (item != null) {
            ImageView image = helper.getView(R.id.imgAnim);
            songInfo.setSongCover("https://pic.media.example/" + item.getImg());
            String title = item.getTitle();
            if (!TextUtils.isEmpty(title)) {
                helper.setText(R.id.songName, title);
                songInfo.setSongName(title);
            }
            String id = item.getId();
            if (!TextUtils.isEmpty(id)) {
                songInfo.setSongId(id);
            }
            String duration = item.getShichang();
            if (!TextUtils.isEmpty(duration)) {
                // The value is parsed through Double and truncated, so "95.8" gives 95; a
                // non-numeric value throws NumberFormatException.
                songInfo.setDuration(new Double(duration).intValue());
            }
            // The artist field carries the row position as text, e.g. "3" for the fourth row.
            songInfo.setArtist(pos + "");
            String yinpinUrl = item.getYinpinUrl();
            if (!TextUtils.isEmpty(yinpinUrl)) {
                songInfo.setSongUrl("https://video.media.example/" + yinpinUrl);
            }

            // For the selected row, the blue title color set after this branch wins, including
            // over the gray set in the closefloat case.
            if (mSelect == pos) {
                if (playid.equals(item.getId())) {
                    GlideLoader.playGif(mContext, R.mipmap.playing_blue,image);
                } else if ("closefloat".equals(playid)) {
                    helper.setTextColor(R.id.songName, Color.parseColor("#333333"));
                    image.setImageResource(R.mipmap.playlist_pause);
                } else {
                    image.setImageResource(R.mipmap.playitem_pause);
                }
                helper.setTextColor(R.id.songName, Color.parseColor("#1880DE"));
            } else {
                helper.setTextColor(R.id.songName, Color.parseColor("#333333"));
                image.setImageResource(R.mipmap.playlist_pause);
            }

            // A position already in the list replaces that entry; otherwise the song is appended
            // at the end, so with 2 entries a row at position 5 lands at index 2.
            if (pos >= 0 && pos < songInfos.size()) {
                songInfos.set(pos, songInfo);
            } else {
                songInfos.add(songInfo);
            }
            StarrySky.with().updatePlayList(songInfos);
        }
    }

    public void updateInfo(String playid) {
        this.playid = playid;
        notifyDataSetChanged();
    }

    public void changeSelected(int positon) {
        if (positon != mSelect) {
            mSelect = positon;
            notifyDataSetChanged();///刷新
        }
    }



}
