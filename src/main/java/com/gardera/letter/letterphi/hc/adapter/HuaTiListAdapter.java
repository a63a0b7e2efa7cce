/*
 * Shows search-result entries from GetSearchByHotkeyResponse2 as list rows, each with a title, a
 * question count, a follow count and a follow icon. getView reuses rows through a ViewHolder tag
 * and fills the counts with fixed suffixes. It highlights characters of the current search text in
 * the title through setPartColorTextView and picks the follow icon from is_attention. The search
 * text is a field set by setSelectedText and read on every getView, so it applies to rows drawn
 * after the call. Taps on the follow icon go to the ClickItemChildListener given at construction.
 */
package com.gardera.letter.letterphi.hc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.image.utils.LogUtil;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.hc.utils.HighLightKeyWordUtil;
import com.gardera.letter.letterphi.hc.utils.ProcessingString;
import com.gardera.letter.letterphi.protocol.GetSearchByHotkeyResponse2;

import java.util.List;

public class HuaTiListAdapter extends BaseAdapter {
    private List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtoclList;
    private ClickItemChildListener clickItemChildListener;
    /**
     * Search text to highlight in titles. Null or empty leaves titles plain.
     */
    private String selectedText;

    public HuaTiListAdapter(List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtoclList, ClickItemChildListener clickItemChildListener) {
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
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_hua_ti_item_adapter, null);
            viewHolder.tvTitle = convertView.findViewById(R.id.tv_title);
            viewHolder.tvContent = convertView.findViewById(R.id.tv_content);
            viewHolder.tvBrowseNumber = convertView.findViewById(R.id.tv_browse_number);
            viewHolder.tvAnswerNumber = convertView.findViewById(R.id.tv_answer_number);
            viewHolder.ivFollow = convertView.findViewById(R.id.iv_follow);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GetSearchByHotkeyResponse2.ResultBean getSearchByHotkeyProtocl = getSearchByHotkeyProtoclList.get(position);
        selectedText = getSelectedText();
        String title = getSearchByHotkeyProtocl.title;
        setPartColorTextView(context, viewHolder.tvTitle, title, selectedText);

        String totalQuestion = getSearchByHotkeyProtocl.total_question;
        String totalCollection = getSearchByHotkeyProtocl.total_collection;
        String isAttention = getSearchByHotkeyProtocl.is_attention;

        viewHolder.tvBrowseNumber.setVisibility(View.VISIBLE);
        viewHolder.tvAnswerNumber.setVisibility(View.VISIBLE);
        // An empty or null count shows as 0 with the same suffix. For example, total_question "12"
        // shows 12 followed by the suffix, and null shows 0 followed by it.
        if (TextUtils.isEmpty(totalQuestion)) {
            viewHolder.tvBrowseNumber.setText("0个问题");
        } else {
            viewHolder.tvBrowseNumber.setText(totalQuestion + "个问题");
        }
        if (TextUtils.isEmpty(totalCollection)) {
            viewHolder.tvAnswerNumber.setText("0关注");
        } else {
            viewHolder.tvAnswerNumber.setText(totalCollection + "关注");
        }

        viewHolder.ivFollow.setVisibility(View.VISIBLE);
        // Only a non-empty value other than "0" shows the ygz icon. For example, "1" gives ygz,
        // while "0", "" or null give gz.
        if (!TextUtils.isEmpty(isAttention) && !TextUtils.equals("0", isAttention)) {
            viewHolder.ivFollow.setBackground(context.getResources().getDrawable(R.drawable.ygz));
        } else {
            viewHolder.ivFollow.setBackground(context.getResources().getDrawable(R.drawable.gz));
        }
        // The row position is stored on the icon's tag, and the click listener is replaced on
        // every bind. A recycled row therefore reports its current position to clickFollow.
        viewHolder.ivFollow.setTag(position);
        viewHolder.ivFollow.setOnClickListener((view) -> {
            clickItemChildListener.clickFollow(viewHolder.ivFollow);

        });

        return convertView;
    }

    /**
     * Sets tvTitle to allText, highlighting it in the orange colour when the search text is still
     * non-empty after ProcessingString.replaceSpecStr.
     */
    private void setPartColorTextView(Context context, TextView tvTitle, String allText, String selectedText) {
        LogUtil.printProtocol("处理之前的字体现在是 selectedText = " + selectedText);

        selectedText = ProcessingString.replaceSpecStr(selectedText);

        LogUtil.printProtocol("处理之后的字体现在是 selectedText = " + selectedText);

        if (TextUtils.isEmpty(selectedText)) {
            tvTitle.setText(allText);
        } else {
            // Splitting on the empty string breaks the search text into its characters, so each
            // character is passed as a separate keyword rather than as one whole phrase.
            String[] keywordCSplit = selectedText.split("");

            SpannableString spannableString = HighLightKeyWordUtil.getHighLightKeyWord(context.getResources().getColor(R.color.color_orange), allText, keywordCSplit);
            tvTitle.setText(spannableString);
        }
    }

    static class ViewHolder {

        TextView tvTitle;
        TextView tvContent;
        TextView tvBrowseNumber;
        TextView tvAnswerNumber;
        ImageView ivFollow;

        private ViewHolder() {
        }
    }


    /**
     * Receives the follow ImageView itself. Its tag holds the Integer row position set in getView,
     * so an implementation can find the row from it.
     */
    public interface ClickItemChildListener {
        void clickFollow(View v);

    }

}
