/*
 * Binds a list of ShopHomeData entries into grid cells that show a name and either a remote icon
 * or a SuperTextView, with at most one cell highlighted. The highlighted position is kept in
 * mIndex. setCurrentIndex sets it without a redraw, and changeSelected sets it and redraws.
 * getView reads it on every bind to choose bold accent text or normal text. setReturnSize can
 * replace the list size as the reported cell count.
 */
package com.pelvevik.yizhixue.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.ShopHomeData;
import com.pelvevik.yizhixue.util.GlideLoader;

import java.util.List;

public class ShopOtherGridAdapter extends BaseAdapter {

    private Context context;
    private List<ShopHomeData> mLists;

    private RoundedImageView mIvOtherIcon;
    private TextView mTvOtherText;

    private SuperTextView mStvAll;

    //选中的位置
    private int mIndex=-1;
    //不为0时替代列表长度作为条目数
    private int mReturnSize;

    public ShopOtherGridAdapter(Context context, List<ShopHomeData> lists) {
        this.context = context;
        this.mLists = lists;
    }

    @Override
    public int getCount() {
        // A nonzero override is reported as it is, so it must not exceed mLists.size(), because
        // getView reads mLists.get(position) for every reported cell. Setting it back to 0
        // restores the list size.
        if (mReturnSize != 0) {
            return mReturnSize;
        }
        return mLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused: a fresh cell is inflated on each call. The three view fields
        // are reassigned here, so they only point at the most recently bound cell.
        ShopHomeData resultBean = mLists.get(position);
        convertView = View.inflate(context, R.layout.item_grid_other, null);
        mIvOtherIcon = (RoundedImageView) convertView.findViewById(R.id.iv_other_icon);
        mTvOtherText = (TextView) convertView.findViewById(R.id.tv_other_text);
        mStvAll=(SuperTextView)convertView.findViewById(R.id.stv_all);



        //刷新gridView当前容器选中的颜色
        if (mIndex!=-1){
            if (mIndex==position){
                mTvOtherText.setTextColor(context.getResources().getColor(R.color.home_text_more));
                mTvOtherText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else {
                mTvOtherText.setTextColor(context.getResources().getColor(R.color.home_text));
                mTvOtherText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            }
        }else {
            mTvOtherText.setTextColor(context.getResources().getColor(R.color.home_text));
            mTvOtherText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        mTvOtherText.setText(resultBean.rName + "");

        // A null or empty rImg leaves both views at their layout visibility. An rImg containing
        // "本地" shows the SuperTextView in place of the icon. Any other value is appended to the
        // image host prefix and loaded by GlideLoader.
        if (!TextUtils.isEmpty(resultBean.rImg)) {
            if(resultBean.rImg.contains("本地")){
                mStvAll.setVisibility(View.VISIBLE);
                mIvOtherIcon.setVisibility(View.GONE);
            }else{
                mStvAll.setVisibility(View.GONE);
                mIvOtherIcon.setVisibility(View.VISIBLE);
                GlideLoader.setImage(context, "https://pic.cdn.example/" + resultBean.rImg, mIvOtherIcon);

            }

        }

        return convertView;
    }


    public void setReturnSize(int size) {
        this.mReturnSize = size;

    }

    /**
     * Only stores the index; the grid uses it on the next notifyDataSetChanged, unlike
     * changeSelected, which notifies itself.
     */
    public void setCurrentIndex(int index){
        this.mIndex=index;
    }

    public void changeSelected(int index){

            if (index != mIndex){
                mIndex = index;
                notifyDataSetChanged();
            }



    }



}
