package com.baidu.image.widget.areapicker;

/**
 * Implemented by callers to receive item taps from a WheelView.
 */
public interface OnWheelClickedListener {
	/**
	 * Callback method to be invoked when item clicked
	 * @param wheel the wheel view
	 * @param itemIndex the index of clicked item
	 */
	void onItemClicked(WheelView wheel, int itemIndex);

}
