/*
 * Finds BookFragment's three views by id in the inflated layout and stores them in its fields; a
 * missing view fails with the field name in the message. unbind sets the same fields back to null.
 */
package com.pelvevik.yizhixue.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;

public class BookFragment_ViewBinding implements Unbinder {
    private BookFragment target;

    @UiThread
    public BookFragment_ViewBinding(BookFragment target, View source) {
        this.target = target;

        target.re_class = Utils.findRequiredViewAsType(source, R.id.re_class, "field 're_class'", AutoLoadRecyclerView.class);
        target.re_choice = Utils.findRequiredViewAsType(source, R.id.re_choice, "field 're_choice'", AutoLoadRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BookFragment target = this.target;
        // Each binding can be released only once, and a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what lets a repeated call reach the check above.
        this.target = null;

        target.re_class = null;
        target.re_choice = null;
        target.mRefreshLayout = null;
    }
}
