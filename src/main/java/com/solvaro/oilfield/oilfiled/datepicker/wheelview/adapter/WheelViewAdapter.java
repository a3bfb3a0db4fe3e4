/*
 * Contract for feeding a wheel view: an item count, a view per index or for an empty slot, each
 * able to reuse convertView, plus data-change observer registration.
 */
package com.solvaro.oilfield.oilfiled.datepicker.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
	
	public int getItemsCount();// 获得条目个数
	
	public View getItem(int index, View convertView, ViewGroup parent);// 获得条目View对象
	
	public View getEmptyItem(View convertView, ViewGroup parent);

	public void registerDataSetObserver(DataSetObserver observer);
	
	// 注销观察者
	public void unregisterDataSetObserver(DataSetObserver observer);

}
