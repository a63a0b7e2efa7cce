package com.gardera.letter.letterphi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;
import com.gardera.letter.letterphi.view.CommListItemUserOperationView;

import java.util.List;

/**
 * 问题列表（他人的提问、话题下待回答的问题）：标题，下面是发布时间、回答数（点击去回答）和分享。
 * Holds the caller's list by reference, so the caller changes it in place and then calls
 * notifyDataSetChanged. A row tap is left to the list's item listener.
 */
public class OtherPostQuestionAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<QuestionContentProtocol> questionProtocols;

    public OtherPostQuestionAdapter(Activity activity, List<QuestionContentProtocol> questionProtocols) {
        this.activity = activity;
        this.questionProtocols = questionProtocols;
    }

    @Override
    public int getCount() {
        return questionProtocols.size();
    }

    @Override
    public QuestionContentProtocol getItem(int position) {
        return questionProtocols.get(position);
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.answer_quest_list_item_layout, parent, false);
            viewHolder.titleTxt = (TextView) convertView.findViewById(R.id.desc_txt);
            viewHolder.operationView = (CommListItemUserOperationView) convertView.findViewById(R.id.user_operation_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        QuestionContentProtocol protocol = getItem(position);
        viewHolder.titleTxt.setText(protocol.getQuestionTitle());
        // The plain-question mode shows the time, the answer count and share, and hides follow,
        // collect and like.
        viewHolder.operationView.setMyPostNormalMode(protocol);
        return convertView;
    }

    static class ViewHolder {
        TextView titleTxt;
        CommListItemUserOperationView operationView;
    }
}
