package com.pelvevik.yizhixue.city.view.inter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 选项适配器接口
 */
public interface WheelViewAdapter {
	/**
	 * 获取选项数
	 * 
	 * @return the count of wheel items
	 */
	public int getItemsCount();

	/**
	 * Returns view for wheel item
	 * 
	 * @param index
	 *            the item index
	 * @param convertView
	 *            the old view for reusage
	 * @param parent
	 *            the parent WheelView
	 * @return the wheel item View
	 */
	View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * Returns view for additional wheel item that is used when there no other
	 * items to display. It can be simple TextView or any other view that will fill empty space.<br>
	 * Usually items are TextViews with text in it. But it can be any kind of
	 * views. Example of usage:<br>
	 * 1) List of text items. <br>
	 * 2) List of image items.<br>
	 * 3) List of mixed items.<br>
	 * 
	 * @param convertView
	 *            the old view for reusage
	 * @param parent
	 *            the parent WheelView
	 * @return the wheel item View or null
	 */
	View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * Registers an observer that is called when changes happen to the data used by this adapter.
	 * 
	 * @param observer
	 *            the object that gets notifications
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * Unregisters an observer from receiving notifications about data set changes.
	 * 
	 * @param observer
	 *            the object to unregister
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
}
