package com.pelvevik.yizhixue.city.view.inter;

import com.pelvevik.yizhixue.city.view.WheelView;

/**
 * 选项点击监听接口
 */
public interface OnWheelClickedListener {
    /**
     * 点击选项
     * 
     * @param wheel
     * @param itemIndex
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
