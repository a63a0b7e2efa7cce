package com.gardera.letter.letterphi.hc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.hc.bean.RiQiBean;

import java.util.List;

/**
 * Cells of the date grid in the plate popups (一周 … 全部). The popup keeps one option chosen; that
 * cell is highlighted like BanKuaiAdapter's chosen cells.
 */
public class RiQiAdapter extends BaseAdapter {
    private List<RiQiBean> riQiBeans;

    public RiQiAdapter(List<RiQiBean> riQiBeans) {
        this.riQiBeans = riQiBeans;
    }

    @Override
    public int getCount() {
        return riQiBeans.isEmpty() ? 0 : riQiBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return riQiBeans.get(position);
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

        RiQiBean riQiBean = riQiBeans.get(position);

        String isClick = riQiBean.getIsClick();
        viewHolder.tvText.setText(riQiBean.getData());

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
