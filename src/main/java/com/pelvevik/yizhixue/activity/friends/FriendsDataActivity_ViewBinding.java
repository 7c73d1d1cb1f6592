/*
 * Binds the profile screen's ten views into FriendsDataActivity's fields by layout id and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view, so
 * the layout must already be inflated by setContentView. The two-argument constructor searches any
 * given root view. Each findRequiredViewAsType call throws if its id is not found or the view is
 * not of the stated type, and the field name appears in the message.
 */
package com.pelvevik.yizhixue.activity.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.yizhixue.R;

public class FriendsDataActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    private FriendsDataActivity target;

    public FriendsDataActivity_ViewBinding(FriendsDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendsDataActivity_ViewBinding(FriendsDataActivity target, View source) {
        this.target = target;

        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.btnTitleLeft = Utils.findRequiredViewAsType(source, R.id.btn_title_left, "field 'btnTitleLeft'", RelativeLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.cvHead = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cvHead'", RoundedImageView.class);
        // The field name and the id differ here (recyclerView and rcy_img), so search by id when
        // changing the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_img, "field 'recyclerView'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.stvAddress = Utils.findRequiredViewAsType(source, R.id.stv_address, "field 'stvAddress'", SuperTextView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FriendsDataActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all ten fields so the activity stops referencing the views after unbind.
        target.tvMainTitle = null;
        target.tvSubTitle = null;
        target.ivBack = null;
        target.btnTitleLeft = null;
        target.titleLayout = null;
        target.cvHead = null;
        target.recyclerView = null;
        target.tvName = null;
        target.stvAddress = null;
        target.llMain = null;
    }
}
