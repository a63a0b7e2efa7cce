/*
 * Shows a list of PlateProtocol items as list rows, each a single TextView holding the plate name.
 * getView inflates one of two row layouts, picked by whether the list holds exactly two items. It
 * caches the TextView in a ViewHolder tag for reuse and styles the row as selected or unselected
 * from the item's isClick value. The adapter keeps the caller's list rather than a copy, so
 * changes to it appear on the next redraw.
 */
package com.gardera.letter.letterphi.hc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.map.PlateProtocol;

import java.util.List;

public class BanKuaiAdapter extends BaseAdapter {
    private List<PlateProtocol> plateProtocols;

    public BanKuaiAdapter(List<PlateProtocol> plateProtocols) {
        this.plateProtocols = plateProtocols;
    }

    @Override
    public int getCount() {
        return plateProtocols.isEmpty() ? 0 : plateProtocols.size();
    }

    @Override
    public Object getItem(int position) {
        return plateProtocols.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int size = plateProtocols.size();
        Context context = parent.getContext();

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The layout is picked only when a new row is inflated. A recycled row keeps the
            // layout it was made with, so a list that grows to or shrinks from two items can show
            // rows in both layouts.
            if (size == 2) {
                convertView = View.inflate(context, R.layout.item_ban_kuai_san_ban_layout, null);
            } else {
                convertView = View.inflate(context, R.layout.item_ban_kuai_layout, null);
            }
            viewHolder.tvText = convertView.findViewById(R.id.tv_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PlateProtocol plateProtocol = plateProtocols.get(position);

        String isClick = plateProtocol.getIsClick();
        String plateName = plateProtocol.getPlateName();

        viewHolder.tvText.setText(plateName);

        // Both branches set the background and the text colour, so a recycled row never keeps the
        // previous item's style. Any non-empty isClick, even "0", counts as selected.
        if (TextUtils.isEmpty(isClick)) {
            viewHolder.tvText.setBackgroundResource(R.drawable.white_bg);
            viewHolder.tvText.setTextColor(context.getResources().getColor(R.color.tv_my_messages_text_name_color));
        } else {
            viewHolder.tvText.setBackgroundResource(R.drawable.click_bg);
            viewHolder.tvText.setTextColor(context.getResources().getColor(R.color.login_commit_hover));
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvText;
    }
}
