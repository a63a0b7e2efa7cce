/*
 * Shows hot-tag label names in a list, one title per row. The list given to the constructor is
 * kept by reference, so the caller's later changes appear once the adapter is refreshed. Rows are
 * recycled through a ViewHolder kept in the view tag, and each bind logs the label before setting
 * it.
 */
package com.gardera.letter.letterphi.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.image.utils.LogUtil;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.HotTagSubProtocol;

import java.util.ArrayList;
import java.util.List;

public class InfoTagsAdapter extends BaseAdapter {
	
	private List<HotTagSubProtocol> tagsProtocol = new ArrayList<>();
	private Activity activity;
	
	public InfoTagsAdapter(Activity activity, List<HotTagSubProtocol> tagsProtocol) {
		this.activity = activity;
		this.tagsProtocol = tagsProtocol;
	}


	@Override
	public int getCount() {
		// Both branches give the list's size; an empty list gives 0 either way.
		return tagsProtocol.isEmpty() ? 0 : tagsProtocol.size();
	}

	@Override
	public Object getItem(int position) {
		return tagsProtocol.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(null == convertView){
			viewHolder = new ViewHolder();
			convertView = View.inflate(
					activity, R.layout.tags_info_item_layout, null);
			viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.title_txt);
			viewHolder.descTxt = (TextView) convertView.findViewById(R.id.desc_txt);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		HotTagSubProtocol item = tagsProtocol.get(position);
		String labelName = item.getLabelName();
		// Runs on every bind, including for recycled rows, so scrolling logs each label again.
		LogUtil.printProtocol("测试一下 ："+labelName);

		viewHolder.tvTitle.setText(labelName);
		return convertView;
	}

	static class ViewHolder{
		TextView tvTitle;
		TextView descTxt;
	}
}
