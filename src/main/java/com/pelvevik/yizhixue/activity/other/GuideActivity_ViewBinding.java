/*
 * Fills three GuideActivity fields from the layout by id and nulls them on unbind; a missing id or
 * wrong view type throws when binding is created.
 */
package com.pelvevik.yizhixue.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelvevik.yizhixue.R;

/**
 * Binds the guide pager, its dot row and the skip button.
 */
public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    public GuideActivity_ViewBinding(GuideActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
        target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
        // The skip button is a SuperTextView from an outside library, so the layout must declare
        // that class for this id.
        target.mStvGoNextPage = Utils.findRequiredViewAsType(source, R.id.stv_gonext_page, "field 'mStvGoNextPage'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpGuide = null;
        target.llPoint = null;
        target.mStvGoNextPage = null;
    }
}
