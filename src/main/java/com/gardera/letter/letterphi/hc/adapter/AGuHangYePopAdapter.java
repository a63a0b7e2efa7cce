package com.gardera.letter.letterphi.hc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.map.IndustryProtocol;

import java.util.List;

/**
 * Rows of the industry filter popup (A股 and 新三板): the industry name, with a check mark on the
 * chosen ones.
 */
public class AGuHangYePopAdapter extends BaseAdapter {
    private List<IndustryProtocol> industryProtocols;

    public AGuHangYePopAdapter(List<IndustryProtocol> industryProtocols) {
        this.industryProtocols = industryProtocols;
    }

    @Override
    public int getCount() {
        return industryProtocols.isEmpty() ? 0 : industryProtocols.size();
    }

    @Override
    public Object getItem(int position) {
        return industryProtocols.get(position);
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

        IndustryProtocol industryProtocol = industryProtocols.get(position);

        String isClick = industryProtocol.getIsClick();
        viewHolder.tvText.setText(industryProtocol.getIndustryName());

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
