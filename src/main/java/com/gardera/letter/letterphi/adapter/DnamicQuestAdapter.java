/*
 * Lists answer-activity entries, each showing the creation time, the question title and a line
 * made of the nickname plus a fixed suffix. The view flag decides the rest of the row: "1" shows
 * the answer text inline, "0" shows a button that opens the answer's info page in WebLookActivity,
 * and any other value hides both. Views are recycled through MyViewHolder kept in the view tag.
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
import com.gardera.letter.letterphi.protocol.AnswerContentProtocol;

import java.util.List;

public class DnamicQuestAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept by reference, so getItem and getView throw for positions outside the caller's current
     * list.
     */
    private final List<AnswerContentProtocol> mAnswerContentProtocols;


    public DnamicQuestAdapter(Context context, List<AnswerContentProtocol> answerContentProtocols) {
        this.context = context;
        mAnswerContentProtocols = answerContentProtocols;
    }

    @Override
    public int getCount() {
        return mAnswerContentProtocols.size();
    }

    @Override
    public AnswerContentProtocol getItem(int position) {
        return mAnswerContentProtocols.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new MyViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_other_dongtai, null);
            viewHolder.tv_time= (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_fabu_of_huida= (TextView) convertView.findViewById(R.id.tv_fabu_of_huida);
            viewHolder.tv_title= (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_desc= (TextView) convertView.findViewById(R.id.tv_desc);
            viewHolder.btn_score= (TextView) convertView.findViewById(R.id.btn_score);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }

        AnswerContentProtocol dongTaiContentProtocol = mAnswerContentProtocols.get(position);
        viewHolder.tv_time.setText(dongTaiContentProtocol.getCreateTime());

        viewHolder.tv_title.setText(dongTaiContentProtocol.getQuestionTitle());
        viewHolder.tv_fabu_of_huida.setText(dongTaiContentProtocol.getNickName()+"发布了回答");
        // Both optional views are reset to GONE first because a recycled row keeps the previous
        // item's visibility. Without this step, a flag that is neither "0" nor "1" would show
        // stale text or a stale button.
        viewHolder.tv_desc.setVisibility(View.GONE);
        viewHolder.btn_score.setVisibility(View.GONE);
        // TextUtils.equals accepts a null flag, which then falls through to the all-hidden state
        // set above.
        if (TextUtils.equals("1",dongTaiContentProtocol.getViewFlag())){
            viewHolder.tv_desc.setVisibility(View.VISIBLE);
            viewHolder.btn_score.setVisibility(View.GONE);
            viewHolder.tv_desc.setText(dongTaiContentProtocol.getAnswerContent());
        }else if (TextUtils.equals("0",dongTaiContentProtocol.getViewFlag())){
            viewHolder.tv_desc.setVisibility(View.GONE);
            // The click listener captures this row's item, and it is set again whenever a row is
            // bound with flag "0". Tapping opens the item's info URL with its question title and
            // share URL.
            viewHolder.btn_score.setVisibility(View.VISIBLE);
            //去看回答
            viewHolder.btn_score.setOnClickListener(v->WebLookActivity.startWebActivity(context, dongTaiContentProtocol.getQaInfoUrl(), dongTaiContentProtocol.getQuestionTitle(), dongTaiContentProtocol.getQaShareUrl(),"no"));
        }

        return convertView;
    }

    static class MyViewHolder {
        public TextView tv_time;
        public TextView tv_fabu_of_huida;
        public TextView tv_title;
        public TextView tv_desc;
        public TextView btn_score;
    }
}
