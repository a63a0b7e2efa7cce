package com.gardera.letter.letterphi.hc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;

import java.util.List;

/**
 * Rows and cells of the filter popups: an item's name, marked when its isClick is set (any non-empty
 * value). Rows of item_pop_one_list_layout mark with their check mark, cells of item_ban_kuai_layout
 * with BanKuaiAdapter's background. Both states set every mark, so a recycled view never keeps the
 * look of the item it showed before.
 */
public abstract class ChoiceAdapter<T> extends BaseAdapter {
    private List<T> items;
    private int layoutId;

    ChoiceAdapter(List<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    /** The name shown for the item. */
    protected abstract String getText(T item);

    /** The item's isClick flag. */
    protected abstract String getIsClick(T item);

    @Override
    public int getCount() {
        return items.isEmpty() ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, layoutId, null);
            viewHolder.tvText = convertView.findViewById(R.id.tv_text);
            viewHolder.ivCheck = convertView.findViewById(R.id.iv_check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        T item = items.get(position);
        boolean chosen = !TextUtils.isEmpty(getIsClick(item));
        viewHolder.tvText.setText(getText(item));
        viewHolder.tvText.setTextColor(context.getResources().getColor(
                chosen ? R.color.login_commit_hover : R.color.tv_my_messages_text_name_color));
        if (viewHolder.ivCheck != null) {
            viewHolder.ivCheck.setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
        } else {
            viewHolder.tvText.setBackgroundResource(chosen ? R.drawable.click_bg : R.drawable.white_bg);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvText;
        ImageView ivCheck;
    }
}
