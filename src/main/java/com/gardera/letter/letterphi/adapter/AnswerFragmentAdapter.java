/*
 * Binds QueryNewsProtocol messages into rows of a caller-supplied layout and sends two kinds of
 * tap back to the host through CallBack. getView reuses recycled rows through a ViewHolder kept in
 * the row's tag. It then rebinds every part of the row from the item at that position: read state,
 * the colour for a deleted question, the texts, and whether the go-answer area is shown. The host
 * reads the item back from the clicked view's tag, not from a position.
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

import java.util.List;

/**
 * 邀请回答（互动消息）列表。content0 是发起人，content1 是说明，content2 是问题标题，content3 是内容；
 * 邀请回答（msgType 3）另有"去回答"。点发起人与"去回答"交给 CallBack，两者的 tag 都是该行的
 * QueryNewsProtocol。The adapter holds the caller's list, so changes to it need
 * notifyDataSetChanged.
 */
public class AnswerFragmentAdapter extends BaseAdapter {

    /**
     * Implemented by the host screen. Both methods receive the clicked view itself rather than a
     * position, and the framework calls them from the click listener on the UI thread.
     */
    public interface CallBack {
        void clickGoAnswer(View view);

        void clickName(View view);
    }

    private final Activity activity;
    private final CallBack callBack;
    /**
     * The layout resource inflated for every row. It must contain all the ids looked up in
     * getView, or binding a row throws when a missing view is used.
     */
    private final int layoutId;
    private final List<QueryNewsProtocol> queryNewsProtocolLists;

    public AnswerFragmentAdapter(Activity activity, CallBack callBack, int layoutId, List<QueryNewsProtocol> queryNewsProtocolLists) {
        this.activity = activity;
        this.callBack = callBack;
        this.layoutId = layoutId;
        this.queryNewsProtocolLists = queryNewsProtocolLists;
    }

    @Override
    public int getCount() {
        return queryNewsProtocolLists.size();
    }

    @Override
    public QueryNewsProtocol getItem(int position) {
        return queryNewsProtocolLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are only positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Passing parent with attachToRoot false applies the layout's own layout params and
            // leaves attaching the row to the ListView.
            convertView = LayoutInflater.from(activity).inflate(layoutId, parent, false);
            viewHolder.rlLayout = (RelativeLayout) convertView.findViewById(R.id.rl_layout);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_answer_name);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_answer_time);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_answer_title);
            viewHolder.tvContentTitle = (TextView) convertView.findViewById(R.id.tv_content_title);
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.view = convertView.findViewById(R.id.view);
            viewHolder.rlGoAnswer = (RelativeLayout) convertView.findViewById(R.id.rl_go_answer);
            // Storing the holder in the row's tag lets later binds skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        QueryNewsProtocol queryNewsProtocol = getItem(position);
        // readFlag 0 is unread and gets the highlighted background.
        if (queryNewsProtocol.getReadFlag() == 0) {
            viewHolder.rlLayout.setBackgroundResource(R.color.color_layout_unread_bg);
        } else {
            viewHolder.rlLayout.setBackgroundResource(R.color.white);
        }
        // A deleted question ("1") greys its title.
        if (TextUtils.equals("1", queryNewsProtocol.getQuestionIsDel())) {
            // Both branches set a colour because the TextView may come from a recycled row whose
            // question was deleted.
            viewHolder.tvContentTitle.setTextColor(activity.getResources().getColor(R.color.color_text_delete));
        } else {
            viewHolder.tvContentTitle.setTextColor(activity.getResources().getColor(R.color.tv_my_messages_text_name_color));
        }
        viewHolder.tvName.setText(queryNewsProtocol.getContent0());
        viewHolder.tvTime.setText(queryNewsProtocol.getCreateTime());
        viewHolder.tvTitle.setText(queryNewsProtocol.getContent1());
        // An empty content2 or content3 removes that line from the layout instead of leaving a
        // blank gap.
        setTextOrHide(viewHolder.tvContentTitle, queryNewsProtocol.getContent2());
        setTextOrHide(viewHolder.tvContent, queryNewsProtocol.getContent3());
        // Tags and listeners are set on every bind because rows are recycled.
        viewHolder.tvName.setTag(queryNewsProtocol);
        viewHolder.tvName.setOnClickListener(view -> callBack.clickName(view));
        // Only msgType 3 shows the divider and the go-answer area. For any other type both are
        // GONE, so the area cannot be tapped.
        if (queryNewsProtocol.getMsgType() == 3) {
            viewHolder.view.setVisibility(View.VISIBLE);
            viewHolder.rlGoAnswer.setVisibility(View.VISIBLE);
            viewHolder.rlGoAnswer.setTag(queryNewsProtocol);
            viewHolder.rlGoAnswer.setOnClickListener(view -> callBack.clickGoAnswer(view));
        } else {
            viewHolder.view.setVisibility(View.GONE);
            viewHolder.rlGoAnswer.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Shows the text, or hides the view when the text is null or empty. The VISIBLE branch is
     * needed because a recycled row may have been hidden for an earlier item.
     */
    private void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * Caches a row's child views. There is one instance per inflated row, reused for every item
     * later bound to that row.
     */
    static class ViewHolder {
        RelativeLayout rlLayout;
        TextView tvName;
        TextView tvTime;
        TextView tvTitle;
        TextView tvContentTitle;
        TextView tvContent;
        View view;
        RelativeLayout rlGoAnswer;
    }
}
