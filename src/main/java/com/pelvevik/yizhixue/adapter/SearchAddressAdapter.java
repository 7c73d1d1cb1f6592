/*
 * ListView adapter for address-search tips that shows each tip's name and address and reuses
 * inflated rows through a ViewHolder kept in the view tag. setInfoList replaces the backing list
 * and clear empties it, and both then redraw the list.
 */
package com.pelvevik.yizhixue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.pelvevik.yizhixue.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts as an empty list. setInfoList may replace it with the caller's list or with null, and
     * the count and item methods treat null as empty.
     */
    private List<Tip> mTipList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String address, int lines);
    }

    public SearchAddressAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both yield zero rows.
        return mTipList != null && !mTipList.isEmpty() ? mTipList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list. A position past the end still throws from
        // List.get.
        return mTipList != null && !mTipList.isEmpty() ? mTipList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated without a parent, so the layout parameters declared on the
            // item's root in XML are not applied.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_search_address, null);
            // The holder looks up both text views once and is stored in the tag, so recycled rows
            // skip findViewById.
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // When the list is empty, getCount is zero, so this guard is only reached for rows that
        // exist.
        if (mTipList != null && mTipList.size() > 0) {
            Tip address = mTipList.get(position);
            viewHolder.addressView.setText(address.getAddress());
            viewHolder.nameView.setText(address.getName());
        }
        return convertView;
    }

    static class ViewHolder {
        private TextView nameView;
        private TextView addressView;

        ViewHolder(View convertView) {
            nameView = (TextView) convertView.findViewById(R.id.name_view);
            addressView = (TextView) convertView.findViewById(R.id.address_view);
        }
    }
    /**
     * Keeps the caller's list object itself. Later changes to that list show on the next redraw,
     * and clear() empties the caller's list.
     */
    public void setInfoList(List<Tip> list) {
        mTipList = list;
        notifyDataSetChanged();
    }

    /**
     * With a null list, this only triggers a redraw.
     */
    public void clear() {
        if (mTipList != null) {
            mTipList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Stores a callback that takes an address and a line count, replacing any earlier one.
     */
    public  void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }

}
