/*
 * Binds a list of a user's activity entries to rows that show the time, the question title, and a
 * label for whether the user posted a question or answered one. Each entry's type string picks the
 * label. For answers, its state string then chooses between showing the answer text inline and
 * showing a button that opens the entry's page through WebLookActivity. A view holder caches the
 * row's views on first inflation and is reused through the view tag.
 */
package com.gardera.letter.letterphi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.protocol.DongTaiContentProtocol;

import java.util.List;

public class OtherUserDongTaiAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference as passed in, so callers that change this list must call
     * notifyDataSetChanged for rows to refresh.
     */
    private final List<DongTaiContentProtocol> dongTaiContentProtocols;

    public OtherUserDongTaiAdapter(Context context, List<DongTaiContentProtocol> dongTaiContentProtocols) {
        this.context = context;
        this.dongTaiContentProtocols = dongTaiContentProtocols;
    }

    @Override
    public int getCount() {
        return dongTaiContentProtocols.size();
    }

    @Override
    public DongTaiContentProtocol getItem(int position) {
        return dongTaiContentProtocols.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift whenever items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // A fresh row is inflated with a null root and its views are cached in the holder. A
        // recycled row skips inflation and lookup and takes the holder from its tag.
        if (convertView == null) {
            holder = new MyViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_other_dongtai, null);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_fabu_of_huida = (TextView) convertView.findViewById(R.id.tv_fabu_of_huida);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.btn_score = (TextView) convertView.findViewById(R.id.btn_score);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        final DongTaiContentProtocol dongTaiContentProtocol = dongTaiContentProtocols.get(position);
        holder.tv_time.setText(dongTaiContentProtocol.getCreateTime());
        holder.tv_title.setText(dongTaiContentProtocol.getQuesTitle());
        // Type "0" hides both the description and the score button, so question entries show only
        // time, label and title.
        if (TextUtils.equals("0", dongTaiContentProtocol.getType())) {
            holder.tv_fabu_of_huida.setText("发布了提问");
            holder.tv_desc.setVisibility(View.GONE);
            holder.btn_score.setVisibility(View.GONE);
        } else if (TextUtils.equals("1", dongTaiContentProtocol.getType())) {
            holder.tv_desc.setVisibility(View.VISIBLE);
            holder.tv_fabu_of_huida.setText("回答了问题");
        }
        // For answers, the state string overrides the description visibility set just above. "0"
        // shows the answer text and hides the button, and "1" hides the text and shows the button.
        if (TextUtils.equals("1", dongTaiContentProtocol.getType())) {
            //0:隐藏 1：显示
            if (TextUtils.equals("0", dongTaiContentProtocol.getState())) {
                holder.tv_desc.setVisibility(View.VISIBLE);
                holder.btn_score.setVisibility(View.GONE);
                holder.tv_desc.setText(dongTaiContentProtocol.getAnsContent());
            } else if (TextUtils.equals("1", dongTaiContentProtocol.getState())) {
                holder.tv_desc.setVisibility(View.GONE);
                holder.btn_score.setVisibility(View.VISIBLE);
                // The lambda captures this row's item, so a click opens that item's info URL with
                // its title and share URL. Each bind replaces the listener left on a recycled row.
                holder.btn_score.setOnClickListener((v) -> {
                    WebLookActivity.startWebActivity(context, dongTaiContentProtocol.getQaInfoUrl(), dongTaiContentProtocol.getQuesTitle(),
                            dongTaiContentProtocol.getQaInfoShareUrl(), "no");
                });
            }
        }
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter. The holder caches the five row views so
     * findViewById runs only when a row is inflated.
     */
    static class MyViewHolder {
        public TextView tv_time;
        public TextView tv_title;
        public TextView tv_desc;
        public TextView btn_score;
        public TextView tv_fabu_of_huida;
    }
}
