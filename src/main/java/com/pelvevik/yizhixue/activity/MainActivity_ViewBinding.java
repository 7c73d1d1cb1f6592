/*
 * Finds MainActivity's tab bar and centre tab image in a root view and stores them in the
 * activity's fields. Clicks on the centre image go through a debouncing listener to
 * MainActivity.onClick(). unbind() reverses this: it nulls both fields and detaches the listener,
 * and it may run only once.
 */
package com.pelvevik.yizhixue.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.pelvevik.yizhixue.R;

/**
 * Binds the tab bar and the centre tab button, whose clicks go to MainActivity.onClick().
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View tabMainCenterView;

    public MainActivity_ViewBinding(MainActivity target) {
        // With no root given, the window's decor view is searched, so setContentView must already
        // have run or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", CommonTabLayout.class);
        view = Utils.findRequiredView(source, R.id.tab_main_center, "field 'tabMainCenter' and method 'onClick'");
        target.tabMainCenter = Utils.castView(view, R.id.tab_main_center, "field 'tabMainCenter'", ImageView.class);
        // Kept so unbind() can still reach the view and remove its listener after the activity's
        // field has been cleared.
        tabMainCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target first makes unbind() one-shot: a second call fails here and never
        // touches the already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab_layout = null;
        target.tabMainCenter = null;

        tabMainCenterView.setOnClickListener(null);
        tabMainCenterView = null;
    }
}
