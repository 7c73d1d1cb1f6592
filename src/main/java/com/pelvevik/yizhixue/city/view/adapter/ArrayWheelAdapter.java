/*
 * Serves a WheelView: the wheel asks getItemsCount for the row range and getItem for each row's
 * view, and passes its DataSetObserver to register and unregister, which keep it in the adapter's
 * DataSetObservable. Every row gets the same text styling; only the text differs.
 */
package com.pelvevik.yizhixue.city.view.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvevik.yizhixue.city.view.inter.WheelViewAdapter;

/**
 * Wheel adapter over an array: one centred text row per element (its toString()).
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private final Context context;
    private final T[] items;
    private final DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        // A null array counts as empty.
        return items == null ? 0 : items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Indexes outside 0..count-1 yield null rather than an exception.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A passed-in TextView is restyled and reused; anything else, including the null that
        // WheelView passes, gets a new TextView.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        tv.setPadding(0, pad, 0, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setLines(1);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#333333"));
        T item = items[index];
        // A null element shows as an empty row.
        tv.setText(item == null ? "" : item.toString());
        return tv;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // DataSetObservable throws if the same observer is registered twice or one that is not
        // registered is removed.
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
