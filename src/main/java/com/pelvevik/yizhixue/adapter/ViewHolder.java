/*
 * Wraps a row view in the library's BaseViewHolder so its chaining setters work, adding nothing of
 * its own.
 */
package com.pelvevik.yizhixue.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/** Row holder of BaseAdapter; the setters chain as BaseViewHolder's do. */
public class ViewHolder extends BaseViewHolder {

    public ViewHolder(View view) {
        super(view);
    }
}
