/*
 * Fills fixed-count info rows of title, text and a bundled image found by resource name. The row
 * count depends only on the isshow flag given at construction.
 */
package com.pelvevik.yizhixue.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.ToAmbBean;

import java.util.List;

public class ToAmbAdapter extends BaseQuickAdapter<ToAmbBean, BaseViewHolder> {
    Context context;
    boolean isshow;
    public ToAmbAdapter(int layoutResId, List<ToAmbBean> data, Context context,boolean isshow) {
        super(layoutResId, data);
        this.context = context;
        this.isshow = isshow;
    }


    @Override
    protected void convert(BaseViewHolder helper, ToAmbBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_text, item.getText());

        ImageView imageView = (ImageView) helper.getView(R.id.iv_image);
        // getIdentifier resolves the bean's image name to a mipmap in this app's package; an
        // unknown name yields 0, which leaves the image empty.
        imageView.setImageResource(context.getResources().getIdentifier(item.getImages(), "mipmap", context.getPackageName()));

    }

    @Override
    public int getItemCount() {
        // Returns 10 rows when isshow is true, otherwise 5, whatever the size of the data list.
        if(isshow){
            return 10;
        }else {
            return 5;
        }

    }


}
