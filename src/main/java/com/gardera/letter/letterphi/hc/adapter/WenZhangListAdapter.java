/*
 * Shows article search results in a ListView, one ResultBean per row, with a ViewHolder kept in
 * the tag for recycled rows. getHighLightText wraps the result's keyList words in orange font tags
 * in the title, which getView parses with Html.fromHtml. The content, author name, show time and
 * view count are set as plain text.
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

public class WenZhangListAdapter extends BaseAdapter {

    private List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtoclList;
    private String selectedText;

    public WenZhangListAdapter(List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtoclList) {
        this.getSearchByHotkeyProtoclList = getSearchByHotkeyProtoclList;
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
        return this.getSearchByHotkeyProtoclList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Wraps every occurrence of each key in an orange font tag for Html.fromHtml, and a null list
     * returns the text unchanged. Each key is matched as plain text. For example,
     * text "abc" with key "b" gives "a<font color='#e87400'>b</font>c".
     */
    public String getHighLightText(String text, List<String> key) {
        // Keys are applied in list order to the text that earlier keys have already changed. A
        // later key can therefore match inside tags added before it, such as key "font" after key
        // "b". An empty key inserts a tag pair before, between and after every character.
        if (key != null) {
            for (int i = 0; i < key.size(); i++) {
                text = text.replace(key.get(i), "<font color='#e87400'>" + key.get(i) + "</font>");
            }
        }
        return text;

    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        final ViewHolder viewHolder;
        // A new row inflates the layout and caches five TextViews, and a recycled row reuses the
        // holder from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_wen_zhang_item_adapter, null);
            viewHolder.tvTitle = convertView.findViewById(R.id.tv_title);
            viewHolder.tv_content = convertView.findViewById(R.id.tv_content);
            viewHolder.tv_browse_an_name = convertView.findViewById(R.id.tv_browse_an_name);
            viewHolder.tv_view_number = convertView.findViewById(R.id.tv_view_number);
            viewHolder.tv_view_time = convertView.findViewById(R.id.tv_view_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final GetSearchByHotkeyResponse2.ResultBean getSearchByHotkeyProtocl = this.getSearchByHotkeyProtoclList.get(position);
        selectedText = getSelectedText();

        String appQuesTitle = getSearchByHotkeyProtocl.title;
        // With no selected search text, or no title, the title is plain. Otherwise the result's
        // keys are highlighted.
        if(TextUtils.isEmpty(selectedText) || TextUtils.isEmpty(appQuesTitle)){
            viewHolder.tvTitle.setText(appQuesTitle);
        }else {
            String highLightText = getHighLightText(appQuesTitle,getSearchByHotkeyProtocl.keyList);
            viewHolder.tvTitle.setText(Html.fromHtml(highLightText));
        }
        // This second pass sets the title that the row finally shows. A non-empty title is always
        // highlighted with keyList, whatever selectedText holds, and an empty title becomes the
        // placeholder 标题.
        String title = getSearchByHotkeyProtocl.title;
        String content = getSearchByHotkeyProtocl.content;
        if (!TextUtils.isEmpty(title)) {
            String text = getHighLightText(appQuesTitle, getSearchByHotkeyProtocl.keyList);
            viewHolder.tvTitle.setText(Html.fromHtml(text));
        } else {
            viewHolder.tvTitle.setText("标题");
        }
        // The view count, time and author are set as given, with no null checks or HTML parsing,
        // and 浏览 is appended to the count.
        String view_number = getSearchByHotkeyProtocl.view;
        String view_time = getSearchByHotkeyProtocl.showTime;
        String author_name = getSearchByHotkeyProtocl.author_name;
        viewHolder.tv_view_number.setText(view_number+"浏览");
        viewHolder.tv_view_time.setText(view_time);
        // Content is set as plain text, so any markup in it shows literally.
        viewHolder.tv_content.setText(content);
        viewHolder.tv_browse_an_name.setText(author_name);
        return convertView;
    }

    private static class ViewHolder {

        private TextView tvTitle,tv_content,tv_view_number,tv_view_time,tv_browse_an_name;

    }


}
