/*
 * Shows question-and-answer search results in a ListView, one ResultBean per row, and reuses rows
 * through a ViewHolder kept in the view tag. Each row renders the question title, and an answer
 * preview when one is present, as HTML. It then shows either a follow button or the browse and
 * answer counts, depending only on the answer count. Taps on the follow button go to
 * ClickItemChildListener with the button view, whose tag carries the row position.
 */
package com.gardera.letter.letterphi.hc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.GetSearchByHotkeyResponse2;

import java.util.List;

/**
 * ClassName:WenDaListAdapter
 * description:搜索-全部-提问
 */
public class WenDaListAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes made to the caller's list appear once the adapter is notified.
     */
    private List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtoclList;
    private ClickItemChildListener clickItemChildListener;
    private String selectedText;

    public WenDaListAdapter(List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtoclList,
                            ClickItemChildListener clickItemChildListener) {
        this.getSearchByHotkeyProtoclList = getSearchByHotkeyProtoclList;
        this.clickItemChildListener = clickItemChildListener;
    }

    private String getSelectedText() {
        return selectedText;
    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
    }

    @Override
    public int getCount() {
        // Returns the list size, or 0 for an empty list.
        return getSearchByHotkeyProtoclList.isEmpty() ? 0 : getSearchByHotkeyProtoclList.size();
    }

    @Override
    public Object getItem(int position) {
        return getSearchByHotkeyProtoclList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        final ViewHolder viewHolder;
        // A null convertView means a new row: it is inflated and its five TextViews are cached in
        // a holder on the tag. A recycled row reuses that holder, so findViewById runs once per
        // row view.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_wen_da_item_adapter, null);
            viewHolder.tvTitle = convertView.findViewById(R.id.tv_title);
            viewHolder.tvContent = convertView.findViewById(R.id.tv_content);
            viewHolder.tvBrowseNumber = convertView.findViewById(R.id.tv_browse_number);
            viewHolder.tvAnswerNumber = convertView.findViewById(R.id.tv_answer_number);
            viewHolder.tvFollow = convertView.findViewById(R.id.tv_follow);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final GetSearchByHotkeyResponse2.ResultBean getSearchByHotkeyProtocl = this.getSearchByHotkeyProtoclList.get(position);
        selectedText = getSelectedText();
        String appQuesTitle = getSearchByHotkeyProtocl.ques_title;
        viewHolder.tvTitle.setText(Html.fromHtml(appQuesTitle));
        String appAnsContent = getSearchByHotkeyProtocl.ans_content;
        // Answer preview: an empty answer hides the line, and the literal "$null" shows the
        // need-to-consume-points string. Otherwise "nickname:answer" is parsed as HTML so that
        // markup in it renders.
        if (!TextUtils.isEmpty(appAnsContent)) {
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            if (TextUtils.equals("$null", appAnsContent)) {
                viewHolder.tvContent.setText(context.getResources().getString(R.string.str_need_to_consume_integral));
            } else {
                viewHolder.tvContent.setText(Html.fromHtml(getSearchByHotkeyProtocl.answer_nick_name + ":" + appAnsContent));
            }
        } else {
            viewHolder.tvContent.setVisibility(View.GONE);
        }
        String appTotalAnswer = getSearchByHotkeyProtocl.app_total_answer;
        String appQuesView = getSearchByHotkeyProtocl.app_ques_view;
        String quesAttentionFlag = getSearchByHotkeyProtocl.ques_attention_flag;//关注 0：未关注 1：已关注
        // Only the answer count decides which layout is used. An empty or "0" count shows the
        // follow button and hides both counts, even when views exist. For example,
        // app_total_answer "3" with an empty app_ques_view shows "0" plus the browse label and "3"
        // plus the answer label.
        boolean isNoBrowseAndAnswer = TextUtils.isEmpty(appTotalAnswer) || TextUtils.equals("0", appTotalAnswer);
        if (isNoBrowseAndAnswer) {
            viewHolder.tvBrowseNumber.setVisibility(View.GONE);
            viewHolder.tvAnswerNumber.setVisibility(View.GONE);
            viewHolder.tvFollow.setVisibility(View.VISIBLE);
            // Only "0" means not followed. Any other flag, null included, shows the
            // already-followed text.
            if (TextUtils.equals("0", quesAttentionFlag)) {
                viewHolder.tvFollow.setText(context.getResources().getString(R.string.str_pay_attention_to_the_problem));
            } else {
                viewHolder.tvFollow.setText(context.getResources().getString(R.string.str_already_paid_attention_to));
            }
            // The position goes into the button's tag and the listener is replaced on every bind,
            // so a recycled button reports the row it currently shows.
            viewHolder.tvFollow.setTag(position);
            viewHolder.tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItemChildListener.clickFollow(viewHolder.tvFollow);
                }
            });
        } else {
            viewHolder.tvFollow.setVisibility(View.GONE);
            viewHolder.tvBrowseNumber.setVisibility(View.VISIBLE);
            viewHolder.tvAnswerNumber.setVisibility(View.VISIBLE);
            // Empty counts fall back to "0" before the label string is appended.
            if (TextUtils.isEmpty(appQuesView)) {
                viewHolder.tvBrowseNumber.setText("0" + context.getResources().getString(R.string.str_browse_text));
            } else {
                viewHolder.tvBrowseNumber.setText(appQuesView + context.getResources().getString(R.string.str_browse_text));
            }
            if (TextUtils.isEmpty(appTotalAnswer)) {
                viewHolder.tvAnswerNumber.setText("0" + context.getResources().getString(R.string.str_answer_text));
            } else {
                viewHolder.tvAnswerNumber.setText(appTotalAnswer + context.getResources().getString(R.string.str_answer_text));
            }
        }

        return convertView;
    }

    static class ViewHolder {

        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvBrowseNumber;
        private TextView tvAnswerNumber;
        private TextView tvFollow;

    }

    public interface ClickItemChildListener {
        void clickFollow(View view);
    }

}
