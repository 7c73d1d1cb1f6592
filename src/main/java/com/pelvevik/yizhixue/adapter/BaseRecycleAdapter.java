/*
 * Holds a list and one layout id, inflates that layout for each row, and hands every item with its
 * position to convert(); setDatas replaces the whole list.
 */
package com.pelvevik.yizhixue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Plain RecyclerView adapter over one item layout; subclasses fill rows in convert(). */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleHolder> {
    protected Context mContext;
    private final int layoutId;
    private List<T> datas;

    public BaseRecycleAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.layoutId = layoutId;
        // A null list becomes an empty one, so getItemCount() and onBindViewHolder never see null;
        // a non-null list is kept by reference, so outside edits show only after a notify call.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract void convert(BaseRecycleHolder holder, T item, int position);

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        // notifyDataSetChanged rebinds every row without animations, even when only one item
        // differs.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseRecycleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row root the parent's layout params.
        return new BaseRecycleHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecycleHolder holder, int position) {
        convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
