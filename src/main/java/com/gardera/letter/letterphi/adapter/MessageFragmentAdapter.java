package com.gardera.letter.letterphi.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.QueryNewsProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists QueryNewsProtocol messages. The adapter holds the caller's list rather than a copy, so
 * changes to that list must be followed by notifyDataSetChanged.
 */
public class MessageFragmentAdapter extends BaseAdapter {


    private Activity activity;
    private List<QueryNewsProtocol> queryNewsProtocolLists=new ArrayList<>();

    public MessageFragmentAdapter(Activity mActivity, List<QueryNewsProtocol> queryNewsProtocolLists) {
        activity=mActivity;
        this.queryNewsProtocolLists=queryNewsProtocolLists;
    }

    @Override
    public int getCount() {
        return queryNewsProtocolLists.isEmpty() ? 0 : queryNewsProtocolLists.size();
    }

    @Override
    public QueryNewsProtocol getItem(int position) {
        return queryNewsProtocolLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if(convertView == null){
            viewHolder = new ViewHolder();
            // Inflating against the parent without attaching lets the row keep its layout params,
            // while ListView adds the row itself.
            convertView = LayoutInflater.from(activity).inflate(R.layout.message_list_item, parent, false);
            viewHolder.rlLayout = (RelativeLayout) convertView.findViewById(R.id.rl_layout);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_message_title);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_message_time);
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_message_content);
            viewHolder.view=(View) convertView.findViewById(R.id.view);
            viewHolder.rlGoMessage=(RelativeLayout)convertView.findViewById(R.id.rl_go_message);
            viewHolder.tvGoMessage=(TextView)convertView.findViewById(R.id.tv_go_message);
            convertView.setTag(viewHolder);
        }else {
            // Every row built here is tagged with its holder, so a recycled view always carries
            // one.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        QueryNewsProtocol queryNewsProtocol=getItem(position);
        // A readFlag of 0 marks an unread message, and every other value gets the white
        // background. Both branches set a background, so a recycled row never keeps the previous
        // row's color.
        int readFlag= queryNewsProtocol.getReadFlag();
        if(readFlag==0){
            viewHolder.rlLayout.setBackgroundResource(R.color.color_layout_unread_bg);
        }else {
            viewHolder.rlLayout.setBackgroundResource(R.color.white);
        }
        viewHolder.tvTitle.setText(queryNewsProtocol.getTitle());
        viewHolder.tvTime.setText(queryNewsProtocol.getCreateTime());
        viewHolder.tvContent.setText(queryNewsProtocol.getContent0());
        String infoUrl=queryNewsProtocol.getInfoUrl();
        int msgType=queryNewsProtocol.getMsgType();
        // Types 6 and 7 show the link row with the renew text. Types 13 and 14 show it with the
        // look-more text only when infoUrl is non-empty. Types 8 and 15 to 19 hide it.
        switch (msgType){
            case 8:
                viewHolder.view.setVisibility(View.GONE);
                viewHolder.rlGoMessage.setVisibility(View.GONE);
                break;
            case 6:
            case 7:
                viewHolder.view.setVisibility(View.VISIBLE);
                viewHolder.rlGoMessage.setVisibility(View.VISIBLE);
                viewHolder.tvGoMessage.setText(activity.getResources().getString(R.string.str_to_renew_immediately));
                break;
            case 13:
            case 14:
                if(TextUtils.isEmpty(infoUrl)){
                    viewHolder.view.setVisibility(View.GONE);
                    viewHolder.rlGoMessage.setVisibility(View.GONE);
                }else {
                    viewHolder.view.setVisibility(View.VISIBLE);
                    viewHolder.rlGoMessage.setVisibility(View.VISIBLE);
                    viewHolder.tvGoMessage.setText(activity.getResources().getString(R.string.str_look_at_more));
                }

                break;
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                viewHolder.view.setVisibility(View.GONE);
                viewHolder.rlGoMessage.setVisibility(View.GONE);
                break;
        }



        return convertView;
    }

    class ViewHolder{
        RelativeLayout rlLayout;
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;
        RelativeLayout rlGoMessage;
        TextView tvGoMessage;
        View view;
    }

}
