package com.pelvevik.yizhixue.city.view.inter;

import com.pelvevik.yizhixue.city.view.WheelView;

/**
 * 滚轮滚动监听接口
 */
public interface OnWheelScrollListener {
	/**
	 * 滚轮开始滚动
	 * @param wheel
	 */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * 滚轮停止滚动
     * @param wheel
     */
    void onScrollingFinished(WheelView wheel);
}
