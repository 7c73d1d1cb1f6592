/*
 * Row holder that looks up each child id once and reuses the stored view on later binds of the
 * same row.
 */
package com.pelvevik.yizhixue.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Row holder of BaseRecycleAdapter, caching the child views it looks up. */
public class BaseRecycleHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseRecycleHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        // A null result is stored too, but null fails this check, so an id absent from the row is
        // searched again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public BaseRecycleHolder setOnClickListener(int id, View.OnClickListener listener) {
        // Returns the holder so calls can be chained; an id missing from the row throws
        // NullPointerException here.
        getView(id).setOnClickListener(listener);
        return this;
    }
}
