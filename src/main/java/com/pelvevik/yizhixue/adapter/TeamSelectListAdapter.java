/*
 * Feeds a ListView that lets the user pick team members, showing each member's avatar and name
 * with a blue check or gray circle depending on the bean's check flag. The adapter holds the
 * caller's list by reference; setInfoList swaps it and clear empties it in place, and both refresh
 * the list. A click-listener interface and setter are also declared.
 */
package com.pelvevik.yizhixue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.TeamSelectListBean;
import com.pelvevik.yizhixue.util.GlideLoader;

import java.util.List;

public class TeamSelectListAdapter extends android.widget.BaseAdapter {

    private Context context;
    private List<TeamSelectListBean> data;
    private TeamSelectListAdapter.OnItemClickListener mOnItemClickListener;

    public TeamSelectListAdapter(Context context, List<TeamSelectListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so the ListView never calls getView for it.
        return null != data && !data.isEmpty() ? data.size()  : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when there is no data; otherwise position must lie inside the list.
        return null != data && !data.isEmpty() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // View-holder pattern: a new row is inflated only when there is no view to recycle, and
        // its looked-up child views are cached in the tag for later rebinds.
        if (convertView == null) {
            // Inflated without a parent, so layout params from the root of the row layout are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_team_select_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GlideLoader.setImage(context, "https://images.example/" + data.get(position).getHeadImg(), viewHolder.teamcount_head);
        viewHolder.name_text.setText(data.get(position).getManagerName());

        //是否选中
        if (data.get(position).isCheck())
            viewHolder.rightView.setBackgroundResource(R.mipmap.duihao_blue);
        else
            viewHolder.rightView.setBackgroundResource(R.mipmap.gray_circle);



        return convertView;
    }

    /**
     * Stores the new list itself, not a copy, so later changes the caller makes to it show up on
     * the next refresh.
     */
    public void setInfoList(List<TeamSelectListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void clear() {
        // Clears the stored list object, which is the same one the caller passed in, so the
        // caller's list is emptied too.
        if (null != data)
            data.clear();
        notifyDataSetChanged();
    }

    /**
     * Caches the three child views of one row so getView avoids repeated findViewById calls.
     */
    static class ViewHolder {
        private ImageView teamcount_head;
        private TextView name_text ;  private ImageView rightView;

        ViewHolder(View view) {
            teamcount_head = view.findViewById(R.id.teamcount_head);
            rightView = view.findViewById(R.id.right_view);
            name_text = view.findViewById(R.id.name_text);

        }
    }

    /**
     * Callback that receives an info string and an index.
     */
    public interface OnItemClickListener{
        void onItemClick(String info, int index);
    }

    public void setOnItemClickListener(TeamSelectListAdapter.OnItemClickListener onItemClickListener){ this.mOnItemClickListener = onItemClickListener; }

}
