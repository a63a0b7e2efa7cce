/*
 * Shows a list of service messages. Each row's colors depend on whether the message is read and
 * whether its question is marked deleted. The message type picks which text views are visible and
 * which content fields go into them. A click on the name view goes to the caller's listener. The
 * clicked item is stored in that view's tag, so the listener can tell which message was chosen.
 * View lookups happen once per inflated row and are cached in a holder kept in the row's tag.
 */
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

public class ServiceFragmentAdapter extends BaseAdapter {
    /**
     * The constructor always replaces this initial list with the caller's list, held by reference.
     */
    private List<QueryNewsProtocol> queryNewsProtocolLists = new ArrayList<>();
    private Activity activity;
    /**
     * Called on every name click. It is given no null check, so it must be set before rows are
     * clicked.
     */
    private ServiceItemClickListener serviceItemClickListener;

    /**
     * The clicked name view is passed in, and its tag holds the QueryNewsProtocol of that row.
     */
    public interface ServiceItemClickListener {
        void clickName(View view);
    }

    public ServiceFragmentAdapter(final Activity activity, List<QueryNewsProtocol> queryNewsProtocolLists,
                                  ServiceItemClickListener serviceItemClickListener) {
        this.activity=activity;
        this.serviceItemClickListener=serviceItemClickListener;
        this.queryNewsProtocolLists=queryNewsProtocolLists;
    }


    @Override
    public int getCount() {
        // Both branches give the same count, because an empty list has size 0.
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
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating against the parent with attach set to false lets the item's root layout
            // params be resolved without adding the row to the list.
            convertView = LayoutInflater.from(activity).inflate(R.layout.service_list_item, parent, false);
            viewHolder.rlLayout = (RelativeLayout) convertView.findViewById(R.id.rl_layout);
            viewHolder.tvServiceName = (TextView) convertView.findViewById(R.id.tv_service_name);
            viewHolder.tvServiceTitle = (TextView) convertView.findViewById(R.id.tv_service_title);
            viewHolder.tvServiceTime = (TextView) convertView.findViewById(R.id.tv_service_time);
            viewHolder.tvContentTitle = (TextView) convertView.findViewById(R.id.tv_content_title);
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.view = convertView.findViewById(R.id.view);
            viewHolder.rlGoAndAdopt = (RelativeLayout) convertView.findViewById(R.id.rl_go_and_adopt);
            viewHolder.tvGoAndAdopt = (TextView) convertView.findViewById(R.id.tv_go_and_adopt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        QueryNewsProtocol queryNewsProtocol = getItem(position);
        String questionIsDel = queryNewsProtocol.getQuestionIsDel();
        int readFlag = queryNewsProtocol.getReadFlag();
        // A read flag of 0 marks an unread row. It gets the unread background and standard colors
        // whatever its deletion flag is. Any other value gives a white background and then checks
        // the deletion flag.
        if (readFlag == 0) {
            viewHolder.rlLayout.setBackgroundResource(R.color.color_layout_unread_bg);
            setTextViewTextColor(viewHolder.tvServiceName, activity.getResources().getColor(R.color.tv_my_messages_text_name_color));
            setTextViewTextColor(viewHolder.tvServiceTitle, activity.getResources().getColor(R.color.tv_my_messages_text_title_color));
            setTextViewTextColor(viewHolder.tvServiceTime, activity.getResources().getColor(R.color.tv_my_messages_text_content_color));
            setTextViewTextColor(viewHolder.tvContentTitle, activity.getResources().getColor(R.color.tv_my_messages_text_name_color));
            setTextViewTextColor(viewHolder.tvContent, activity.getResources().getColor(R.color.tv_my_messages_text_title_color));
            setTextViewTextColor(viewHolder.tvGoAndAdopt, activity.getResources().getColor(R.color.tv_my_messages_text_name_color));
        } else {
            viewHolder.rlLayout.setBackgroundResource(R.color.white);
            // A read row whose question flag is "1" turns grey, and the content title gets its own
            // delete color. Other read rows use the standard colors.
            if (TextUtils.equals("1", questionIsDel)) {
                setTextViewTextColor(viewHolder.tvServiceName, activity.getResources().getColor(R.color.common_line_bg_color));
                setTextViewTextColor(viewHolder.tvServiceTitle, activity.getResources().getColor(R.color.common_line_bg_color));
                setTextViewTextColor(viewHolder.tvServiceTime, activity.getResources().getColor(R.color.common_line_bg_color));
                setTextViewTextColor(viewHolder.tvContentTitle, activity.getResources().getColor(R.color.color_text_delete));
                setTextViewTextColor(viewHolder.tvContent, activity.getResources().getColor(R.color.common_line_bg_color));
                setTextViewTextColor(viewHolder.tvGoAndAdopt, activity.getResources().getColor(R.color.common_line_bg_color));
            } else {
                setTextViewTextColor(viewHolder.tvServiceName, activity.getResources().getColor(R.color.tv_my_messages_text_name_color));
                setTextViewTextColor(viewHolder.tvServiceTitle, activity.getResources().getColor(R.color.tv_my_messages_text_title_color));
                setTextViewTextColor(viewHolder.tvServiceTime, activity.getResources().getColor(R.color.tv_my_messages_text_content_color));
                setTextViewTextColor(viewHolder.tvContentTitle, activity.getResources().getColor(R.color.tv_my_messages_text_name_color));
                setTextViewTextColor(viewHolder.tvContent, activity.getResources().getColor(R.color.tv_my_messages_text_title_color));
                setTextViewTextColor(viewHolder.tvGoAndAdopt, activity.getResources().getColor(R.color.tv_my_messages_text_name_color));
            }
        }
        //设置监听
        viewHolder.tvServiceName.setTag(queryNewsProtocol);
        // The tag is set before the listener is attached, so the click handler can read the item
        // from view.getTag(). Each bind replaces the listener and tag left on a recycled row.
        viewHolder.tvServiceName.setOnClickListener((view)->{
            serviceItemClickListener.clickName(view);
        });
        String content0 = queryNewsProtocol.getContent0();
        String content1 = queryNewsProtocol.getContent1();
        String createTime = queryNewsProtocol.getCreateTime();
        // The time is set for every message type, before the switch.
        viewHolder.tvServiceTime.setText(createTime);
        int msgType = queryNewsProtocol.getMsgType();

        // The message type decides the layout. Types 0, 1, 4, 20, 21 and 23 fill name, title,
        // content title and content from content0 to content3. Type 3 shows name and title plus
        // the extra view and the go-and-adopt row. Type 5 shows only name and title. Type 9 hides
        // the name and moves content0 to the title, content1 to the content title and content2 to
        // the content.
        switch (msgType) {
            case 0:
            case 1:
            case 4:
            case 20:
            case 21:
            case 23:
                viewHolder.tvContentTitle.setVisibility(View.VISIBLE);
                viewHolder.tvContent.setVisibility(View.VISIBLE);
                viewHolder.tvServiceName.setVisibility(View.VISIBLE);
                viewHolder.view.setVisibility(View.GONE);
                viewHolder.rlGoAndAdopt.setVisibility(View.GONE);
                viewHolder.tvServiceName.setText(content0);
                viewHolder.tvServiceTitle.setText(content1);
                viewHolder.tvContentTitle.setText(queryNewsProtocol.getContent2());
                viewHolder.tvContent.setText(queryNewsProtocol.getContent3());
                break;
            case 3:
                viewHolder.tvServiceName.setVisibility(View.VISIBLE);
                viewHolder.tvContentTitle.setVisibility(View.GONE);
                viewHolder.tvContent.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.VISIBLE);
                viewHolder.rlGoAndAdopt.setVisibility(View.VISIBLE);
                viewHolder.tvServiceName.setText(content0);
                viewHolder.tvServiceTitle.setText(content1);
                break;
            case 5:
                viewHolder.tvServiceName.setVisibility(View.VISIBLE);
                viewHolder.tvContentTitle.setVisibility(View.GONE);
                viewHolder.tvContent.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.GONE);
                viewHolder.rlGoAndAdopt.setVisibility(View.GONE);
                viewHolder.tvServiceName.setText(content0);
                viewHolder.tvServiceTitle.setText(content1);
                break;
            case 9:
                viewHolder.tvContentTitle.setVisibility(View.VISIBLE);
                viewHolder.tvContent.setVisibility(View.VISIBLE);
                viewHolder.tvServiceName.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.GONE);
                viewHolder.rlGoAndAdopt.setVisibility(View.GONE);
                viewHolder.tvServiceTitle.setText(content0);
                viewHolder.tvContentTitle.setText(content1);
                viewHolder.tvContent.setText(queryNewsProtocol.getContent2());
                break;
            // Other message types set no visibility or text here beyond the colors, the time and
            // the listener above.
            default:
                break;
        }
        return convertView;
    }

    class ViewHolder {
        RelativeLayout rlLayout;
        TextView tvServiceName;
        TextView tvServiceTitle;
        TextView tvServiceTime;
        TextView tvContentTitle;
        TextView tvContent;
        View view;
        RelativeLayout rlGoAndAdopt;
        TextView tvGoAndAdopt;
    }

    /**
     * Sets the text color of the given view. Each color branch above calls it once for every text
     * field.
     */
    private void setTextViewTextColor(TextView textView, int textColor) {
        textView.setTextColor(textColor);
    }
}
