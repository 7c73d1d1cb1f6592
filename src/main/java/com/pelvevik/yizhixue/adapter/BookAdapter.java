/*
 * Feeds BookFirstBean items to a BaseQuickAdapter; convert fills each row by writing the two
 * getter values into tv_title and tv_introduce, and add passes a further list to addData, which
 * places it after the items already bound.
 */
package com.pelvevik.yizhixue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.BookFirstBean;

import java.util.List;

/**
 * Book list: one title per row; add() appends a further page.
 */
public class BookAdapter extends BaseQuickAdapter<BookFirstBean, BaseViewHolder> {
    public BookAdapter(int layoutResId, List<BookFirstBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookFirstBean item) {
        // setText returns the holder, so both text views of the same row are filled in one chained
        // call.
        helper.setText(R.id.tv_title, item.getCellBiaoti()).setText(R.id.tv_introduce, item.getCellJianjie());
    }

    public void add(List<BookFirstBean> data) {
        addData(data);
    }
}
