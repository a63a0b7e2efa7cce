/*
 * Backs a grid whose items can be reordered by dragging. getView inflates a new item view on every
 * call and fills its text through bindTextView, which is empty here, so subclasses supply the
 * binding. It then styles the item by state: the undraggable cell, a dotted placeholder after an
 * exchange, a hidden last item, a removed cell and the selected cell. Callers run exchange to move
 * an item, then setShowDropItem to shift the selection to match.
 */
package com.baidu.image.widget.draggrid;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.image.widget.R;

import java.util.List;

public class DragAdapter<T> extends BaseAdapter {
	public List<T> channelList;
	private Context context;
	private TextView itemText;
	/**
	 * When false, getView blanks the text of the last item.
	 */
	boolean isVisible = true;
	 
	// 指定选中的position
	private int selectedPosition;
	private int unDragPosition;
	/**
	 * Position whose text getView blanks; -1 matches no position.
	 */
	public int removePosition = -1;
	/**
	 * Set by exchange and cleared when getView draws the hold position while the dropped item is
	 * hidden, so the dotted placeholder shows on one pass.
	 */
	private boolean isChanged;
	private int holdPosition;

	private int dragPostion;
	private int dropPostion;
	// 是否显示放下的Item
	private boolean isItemShow;

	public DragAdapter(Context context, List<T> channelList) {
		this.context = context;
		this.channelList = channelList;
	}

	@Override
	public int getCount() {
		return (null == channelList ? 0 : channelList.size());
	}

	@Override
	public T getItem(int position) {
		if (channelList != null && channelList.size() != 0) {
			return channelList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * bind the item's data to the text view
	 * @param textView
	 * @param item
	 */
	protected void bindTextView(TextView textView, T item){
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated every time and convertView is not reused.
		convertView = LayoutInflater.from(context).inflate(R.layout.subscribe_category_item, null);
		itemText = (TextView) convertView.findViewById(R.id.text_item);
		
		T data = getItem(position);
		
		bindTextView(itemText, data);
		
		if (position == unDragPosition) {
			// At the undraggable position, the text is red when the selection is 0 and the normal
			// color otherwise, and the cell is disabled.
			if(selectedPosition == 0){
				itemText.setTextColor(context.getResources().getColor(
						R.color.red));
			}else{
				itemText.setTextColor(context.getResources().getColor(
						R.color.subscribe_item_text_color));
			}
			itemText.setEnabled(false);
			itemText.setBackgroundColor(0);
		}

		if (isChanged && position == holdPosition && !isItemShow) {
			itemText.setText("");
			itemText.setBackgroundResource(R.drawable.frame_dotted);
			itemText.setEnabled(true);
			isChanged = false;
		}
		if (!isVisible && position == channelList.size() - 1) {
			itemText.setText("");
			itemText.setEnabled(true);
		}

		if (removePosition == position) {
			itemText.setText("");
		}

		// A selection at 0 never gets the highlight frame.
		if (selectedPosition == position && selectedPosition != 0) {
			itemText.setTextColor(context.getResources().getColor(
					R.color.red));
			itemText.setBackgroundResource(R.drawable.frame_hl);
		}

		return convertView;
	}

	/**
	 * Inserts before removing, shifting the index that is removed. [A,B,C,D] with drag 1 and drop
	 * 3 becomes [A,B,C,D,B], then [A,C,D,B]; drag 3 and drop 1 becomes [A,D,B,C,D], then
	 * [A,D,B,C].
	 */
	public void exchange(int dragPostion, int dropPostion) {
		holdPosition = dropPostion;
		this.dragPostion=dragPostion;
		this.dropPostion=dropPostion;
		T dragItem = getItem(dragPostion);
		Log.d("DragAdapter", "startPostion=" + dragPostion + ";endPosition="
				+ dropPostion);
		if (dragPostion < dropPostion) {
			channelList.add(dropPostion + 1, dragItem);
			channelList.remove(dragPostion);
		} else {
			channelList.add(dropPostion, dragItem);
			channelList.remove(dragPostion + 1);
		}
		isChanged = true;
		notifyDataSetChanged();
	}

	public void setShowDropItem(boolean show) {
		isItemShow = show;
		if(isItemShow){
			if(selectedPosition==0)  return;
			// The selection moves by one step. With drag 1 and drop 2, a selection at 2 becomes 1,
			// and a selection on the dragged item 1 becomes 2.
			if(dragPostion<dropPostion){
				if(selectedPosition!=dragPostion){
					selectedPosition--;
				}else{
					selectedPosition++;
				}
			}else{
				if(selectedPosition!=dragPostion){
					selectedPosition++;
				}else{
					selectedPosition--;
				}
			}
		}
	}

}
