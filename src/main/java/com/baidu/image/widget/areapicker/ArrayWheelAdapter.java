/*
 * Adapts an array to the wheel's text adapter, giving each element as text through the item_wheel
 * layout, with the array length as the item count. Indexes outside the array give null text.
 */
package com.baidu.image.widget.areapicker;

import android.content.Context;

import com.baidu.image.widget.R;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	
	// items  
	private T items[];
	
	/**
	 * Constructor
	 * @param context the current context
	 * @param items the items
	 */
	public ArrayWheelAdapter(Context context, T items[], int currentItem) {
		super(context, R.layout.item_wheel, R.id.item_wheel_text);
		
		this.items = items;
		this.initIndex = currentItem;
	}

	/**
	 * Strings and other CharSequence elements are returned as they are; any other element goes
	 * through toString.
	 */
	@Override
	public CharSequence getItemText(int index) {

		if (index >= 0 && index < items.length) {
			T item = items[index];
			if (item instanceof CharSequence) {
				return (CharSequence) item;
			}
			return item.toString();
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

}
