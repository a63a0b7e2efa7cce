/*
 * Feeds a list view one row per NewsContentProtocol and switches each row between two layouts by
 * its state string. State "0" shows the description and the first time field. Any other state
 * hides them and shows the second time field plus a button that opens WebLookActivity for that
 * item. Recycled rows reuse the TextViews cached in a MyViewHolder tag.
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
import com.gardera.letter.letterphi.protocol.NewsContentProtocol;

import java.util.List;

public class NewsAdapter extends BaseAdapter {

    private final Context context;
    private final List<NewsContentProtocol> mNewsContentProtocols;

    public NewsAdapter(Context context, List<NewsContentProtocol> mNewsContentProtocols) {
        this.context = context;
        this.mNewsContentProtocols = mNewsContentProtocols;
    }

    @Override
    public int getCount() {
        return mNewsContentProtocols.size();
    }

    @Override
    public NewsContentProtocol getItem(int position) {
        return mNewsContentProtocols.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyViewHolder holder;
        // With no recycled row, item_news is inflated and all five TextViews are cached in the tag
        // for later binds.
        if(view == null){
            holder = new MyViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_news, null);
            holder.tv_time=(TextView)view.findViewById(R.id.tv_time);
            holder.tv_time_1=(TextView)view.findViewById(R.id.tv_time_1);
            holder.tv_title=(TextView) view.findViewById(R.id.tv_title);
            holder.tv_desc=(TextView) view.findViewById(R.id.tv_desc);
            holder.btn_score=(TextView)view.findViewById(R.id.btn_score);
            view.setTag(holder);
        }else{
            holder = (MyViewHolder)view.getTag();
        }

        final NewsContentProtocol dongTaiContentProtocol=mNewsContentProtocols.get(i);
        holder.tv_time.setText(dongTaiContentProtocol.getCreateTime());
        // Both time fields get the same creation time, and the state check below decides which one
        // is visible.
        holder.tv_time_1.setText(dongTaiContentProtocol.getCreateTime());
        holder.tv_title.setText(dongTaiContentProtocol.getQuesTitle());
        // The description reads "nickname:content", so nickname N and content C give "N:C". Empty
        // content clears the text, so a recycled row keeps no earlier answer.
        if(!TextUtils.isEmpty(dongTaiContentProtocol.getAnsContent())){
            holder.tv_desc.setText(dongTaiContentProtocol.getAnsNickName()+":"+dongTaiContentProtocol.getAnsContent());
        }else {
            holder.tv_desc.setText("");
        }
        if(TextUtils.equals("0",dongTaiContentProtocol.getState())){
            holder.tv_desc.setVisibility(View.VISIBLE);
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.btn_score.setVisibility(View.GONE);
            holder.tv_time_1.setVisibility(View.GONE);
        }else {
            holder.tv_desc.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
            holder.btn_score.setVisibility(View.VISIBLE);
            holder.tv_time_1.setVisibility(View.VISIBLE);
            // The listener is set on every bind in this branch and captures the current item. A
            // recycled button therefore opens this row's question URL, title and share URL rather
            // than those of the row it was first bound to.
            holder.btn_score.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebLookActivity.startWebActivity(context, dongTaiContentProtocol.getQaInfoUrl(), dongTaiContentProtocol.getQuesTitle(),dongTaiContentProtocol.getQaInfoShareUrl(), "no");
                }
            });
        }
        return view;
    }
    static class MyViewHolder{
        public TextView tv_time,tv_time_1,tv_title,tv_desc,btn_score;
    }
}
