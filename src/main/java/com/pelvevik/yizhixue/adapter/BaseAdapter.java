/*
 * A subclass instance is enough to show data, because the constructor wires the list itself;
 * callers never call setAdapter.
 */
package com.pelvevik.yizhixue.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * List adapter over one item layout that attaches itself to the given RecyclerView; subclasses fill
 * rows in bind(). nested is false for lists inside another list's row, which then do not scroll.
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, ViewHolder> {

    public BaseAdapter(int layoutResId, List<T> data, RecyclerView recyclerView, boolean nested) {
        super(layoutResId, data);
        recyclerView.setNestedScrollingEnabled(nested);
        // Attaching happens before the subclass constructor body runs, so subclass fields are
        // still unset here; rows are bound later, during layout.
        recyclerView.setAdapter(this);
    }

    public abstract void bind(ViewHolder holder, T item);

    @Override
    protected void convert(ViewHolder helper, T item) {
        bind(helper, item);
    }

    @Override
    protected ViewHolder createBaseViewHolder(View view) {
        // Builds holders directly as this package's ViewHolder, so bind() always receives that
        // type.
        return new ViewHolder(view);
    }
}
