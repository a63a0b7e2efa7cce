package com.gardera.letter.letterphi.hc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.map.NoticeTgqyListProtocol;

import java.util.List;

/**
 * Cells of the 四板 notice popup's hosted-company (托管企业) grid: the notice name, highlighted when
 * chosen, drawn like BanKuaiAdapter's cells.
 */
public class GongGaoTuoGuanQiYeAdapter extends BaseAdapter {
    private List<NoticeTgqyListProtocol> noticeTgqyListProtocols;

    public GongGaoTuoGuanQiYeAdapter(List<NoticeTgqyListProtocol> noticeTgqyListProtocols) {
        this.noticeTgqyListProtocols = noticeTgqyListProtocols;
    }

    @Override
    public int getCount() {
        return noticeTgqyListProtocols.isEmpty() ? 0 : noticeTgqyListProtocols.size();
    }

    @Override
    public Object getItem(int position) {
        return noticeTgqyListProtocols.get(position);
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
            convertView = View.inflate(context, R.layout.item_ban_kuai_layout, null);
            viewHolder.tvText = convertView.findViewById(R.id.tv_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        NoticeTgqyListProtocol noticeTgqyListProtocol = noticeTgqyListProtocols.get(position);

        String isClick = noticeTgqyListProtocol.getIsClick();
        viewHolder.tvText.setText(noticeTgqyListProtocol.getNoticeName());

        // Both branches set the background and text color, so a recycled cell never keeps the
        // look of the item it showed before. Any non-empty isClick counts as chosen.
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
