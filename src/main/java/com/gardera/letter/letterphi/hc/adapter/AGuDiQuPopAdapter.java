package com.gardera.letter.letterphi.hc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.map.AreaProtocol;

import java.util.List;

/**
 * Rows of the area filter popup (A股, 新三板 and 四板): the area name, with a check mark on the chosen
 * ones.
 */
public class AGuDiQuPopAdapter extends BaseAdapter {
    private List<AreaProtocol> areaProtocols;

    public AGuDiQuPopAdapter(List<AreaProtocol> areaProtocols) {
        this.areaProtocols = areaProtocols;
    }

    @Override
    public int getCount() {
        return areaProtocols.isEmpty() ? 0 : areaProtocols.size();
    }

    @Override
    public Object getItem(int position) {
        return areaProtocols.get(position);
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
            convertView = View.inflate(context, R.layout.item_pop_one_list_layout, null);
            viewHolder.tvText = convertView.findViewById(R.id.tv_text);
            viewHolder.ivCheck = convertView.findViewById(R.id.iv_check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AreaProtocol areaProtocol = areaProtocols.get(position);

        String isClick = areaProtocol.getIsClick();
        viewHolder.tvText.setText(areaProtocol.getAreaName());

        // Both branches set the colour and the check mark, so a recycled row never keeps the look
        // of the item it showed before. Any non-empty isClick counts as chosen.
        if (TextUtils.isEmpty(isClick)) {
            viewHolder.tvText.setTextColor(context.getResources().getColor(R.color.tv_my_messages_text_name_color));
            viewHolder.ivCheck.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tvText.setTextColor(context.getResources().getColor(R.color.login_commit_hover));
            viewHolder.ivCheck.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvText;
        ImageView ivCheck;
    }
}
