/*
 * Binds the certification result screen's six views from the layout into the activity's fields and
 * clears them again on unbind. The one-argument constructor looks them up in the window's decor
 * view, and the two-argument one searches the given source view. Each lookup throws at bind time
 * if the id is missing or the view has another type, and the field name appears in the message.
 */
package com.pelvevik.yizhixue.activity.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.TopTitleView;

public class FriendsCerSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    private FriendsCerSuccessActivity target;

    public FriendsCerSuccessActivity_ViewBinding(FriendsCerSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendsCerSuccessActivity_ViewBinding(FriendsCerSuccessActivity target, View source) {
        this.target = target;

        target.topTitleView = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'topTitleView'", TopTitleView.class);
        target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", RelativeLayout.class);
        target.mStvBack = Utils.findRequiredViewAsType(source, R.id.stv_back, "field 'mStvBack'", SuperTextView.class);
        target.mStvLook = Utils.findRequiredViewAsType(source, R.id.stv_look, "field 'mStvLook'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        FriendsCerSuccessActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each bound field so the activity no longer holds these views after unbind.
        target.topTitleView = null;
        target.mIvStatus = null;
        target.mTvStatus = null;
        target.tv_phone = null;
        target.mStvBack = null;
        target.mStvLook = null;
    }
}
