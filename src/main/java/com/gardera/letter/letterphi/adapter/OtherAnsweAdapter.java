/*
 * Feeds a list view one row per AnswerContentProtocol and switches each row between two sets of
 * widgets by its view flag. Flag "1" shows the answer text together with the first time,
 * view-count and divider views. Flag "0" hides those and shows the second set, plus a button that
 * opens WebLookActivity for the question. Recycled rows reuse the views cached in a MyViewHolder
 * tag.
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

public class OtherAnsweAdapter extends BaseAdapter {

    private final Context context;
    private final List<AnswerContentProtocol> answerProtocolList;

    public OtherAnsweAdapter(Context context, List<AnswerContentProtocol> answerProtocolList) {
        this.context = context;
        this.answerProtocolList = answerProtocolList;
    }

    @Override
    public int getCount() {
        return answerProtocolList.size();
    }

    @Override
    public AnswerContentProtocol getItem(int position) {
        return answerProtocolList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyViewHolder holder;
        // With no recycled row, item_other_answer is inflated once and its seven TextViews and two
        // plain Views are cached in the tag.
        if(view == null){
            holder = new MyViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_other_answer, null);
            holder.tv_time=(TextView)view.findViewById(R.id.tv_time);
            holder.tv_title=(TextView) view.findViewById(R.id.tv_title);
            holder.tv_desc=(TextView) view.findViewById(R.id.tv_desc);
            holder.btn_score=(TextView) view.findViewById(R.id.btn_score);
            holder.tv_time_1=(TextView)view.findViewById(R.id.tv_time_1);
            holder.tv_view=(TextView)view.findViewById(R.id.tv_view);
            holder.tv_view_1=(TextView)view.findViewById(R.id.tv_view_1);
            holder.view=(View)view.findViewById(R.id.view);
            holder.view_1=(View)view.findViewById(R.id.view_1);
            view.setTag(holder);
        }else{
            holder = (MyViewHolder)view.getTag();
        }

        final AnswerContentProtocol answerContentProtocol=answerProtocolList.get(i);
        holder.tv_time.setText(answerContentProtocol.getCreateTime());
        // Every row gets its title here, and the remaining fields depend on the flag below.
        holder.tv_title.setText(answerContentProtocol.getQuestionTitle());
        if(TextUtils.equals("1",answerContentProtocol.getViewFlag())){
            //已解答
            holder.tv_desc.setVisibility(View.VISIBLE);
            // Each branch sets the visibility of all eight flag-dependent views, since a recycled
            // row may come from the other state.
            holder.tv_view.setVisibility(View.VISIBLE);
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.VISIBLE);
            holder.btn_score.setVisibility(View.GONE);
            holder.tv_time_1.setVisibility(View.GONE);
            holder.tv_view_1.setVisibility(View.GONE);
            holder.view_1.setVisibility(View.GONE);
            holder.tv_desc.setText(answerContentProtocol.getAnswerContent());
            // The view count gets 浏览 appended, so a count of "12" shows as "12浏览".
            holder.tv_view.setText(answerContentProtocol.getViewNo()+"浏览");
            holder.tv_time.setText(answerContentProtocol.getCreateTime());
        }else if(TextUtils.equals("0",answerContentProtocol.getViewFlag())){
            //待解答
            holder.tv_desc.setVisibility(View.GONE);
            // Pending rows show no answer text, and their count and time move to the second set of
            // views.
            holder.tv_view.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
            holder.btn_score.setVisibility(View.VISIBLE);
            holder.tv_time_1.setVisibility(View.VISIBLE);
            holder.tv_view_1.setVisibility(View.VISIBLE);
            holder.view_1.setVisibility(View.VISIBLE);

            holder.tv_view_1.setText(answerContentProtocol.getViewNo()+"浏览");
            holder.tv_time_1.setText(answerContentProtocol.getCreateTime());
            // Set on each bind with the current item captured, so a recycled button opens this
            // question's info URL, title and share URL. The last argument is passed as "no".
            holder.btn_score.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    WebLookActivity.startWebActivity(context, answerContentProtocol.getQaInfoUrl(), answerContentProtocol.getQuestionTitle(),answerContentProtocol.getQaShareUrl(), "no");
                }
            });
        }
        return view;
    }
    static class MyViewHolder{
        public TextView tv_time,tv_time_1,tv_title,tv_desc,btn_score,tv_view,tv_view_1;
        public View view,view_1;

    }

}
