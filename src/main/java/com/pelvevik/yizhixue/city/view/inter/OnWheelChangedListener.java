package com.pelvevik.yizhixue.city.view.inter;

import com.pelvevik.yizhixue.city.view.WheelView;

/**
 * 选项改变监听接口
 */
public interface OnWheelChangedListener {
	/**
	 * 选项改变
	 * 
	 * @param wheel	对应的wheelView
	 * @param oldValue
	 * @param newValue
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
