/*
 * Overrides only the layout pass of LinearLayoutManager. It catches an IndexOutOfBoundsException
 * thrown during that pass and prints the stack trace instead of letting it end the app.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that survives a data change the adapter forgot to announce (the layout pass
 * is dropped instead of crashing with IndexOutOfBoundsException).
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
