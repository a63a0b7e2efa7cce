/*
 * Shows a list of search result titles, each possibly led by a label icon and with characters of
 * the current search keyword highlighted. getView reads the result's name and module code, turns
 * the code into a drawable id, and sends name, keyword and an optional icon span to
 * setPartColorTextView, which chooses among four text layouts. The keyword is shared adapter state
 * set from outside through setSelectedText and read again on every bind.
 */
package com.gardera.letter.letterphi.hc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.image.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.utils.HighLightKeyWordUtil;
import com.gardera.letter.letterphi.hc.utils.ProcessingString;
import com.gardera.letter.letterphi.hc.view.VerticalImageSpan;
import com.gardera.letter.letterphi.protocol.GetSearchByHotkeyResponse2;

import java.util.List;

@NBSInstrumented
public class ReSouBiaoQianListAdapter extends BaseAdapter {

    private List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtoclList;
    /**
     * Read during each getView, so a new keyword shows up the next time rows are bound.
     */
    private String selectedText;

    public ReSouBiaoQianListAdapter(List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtoclList) {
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
        // The list must be non-null, since isEmpty is called on it before the size is taken.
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
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_re_sou_biao_qian_item_adapter, null);
            viewHolder.tvTitle = convertView.findViewById(R.id.tv_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GetSearchByHotkeyResponse2.ResultBean getSearchByHotkeyProtocl = getSearchByHotkeyProtoclList.get(position);
        selectedText = getSelectedText();
        String name = getSearchByHotkeyProtocl.name;
        String module_code = getSearchByHotkeyProtocl.module_code;

        // Yields a drawable resource id for the module code, or -1 when the row gets no icon.
        int labelType = ProtocolConstant.LabelTypeMap.getResourceByLabelType(module_code);
        // An empty or null name shows a fixed placeholder title without highlight or icon.
        if (TextUtils.isEmpty(name)) {
            viewHolder.tvTitle.setText("标题");
        } else {
            if (-1 == labelType) {
                setPartColorTextView(context, viewHolder.tvTitle, name, selectedText, null);
            } else {
                // The label drawable is decoded to a bitmap on every bind, recycled row or not.
                Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), labelType);
                VerticalImageSpan imgSpan = new VerticalImageSpan(context, bitmap);
                // The six-character text only holds the image span: the span covers 0 to 6, the
                // full length, so the icon is drawn in place of those characters.
                SpannableString spanString = new SpannableString("String");
                spanString.setSpan(imgSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                setPartColorTextView(context, viewHolder.tvTitle, name, selectedText, spanString);
            }
        }
        return convertView;
    }

    /**
     * Builds the title from four cases, with an icon prefix (spannableString) and a keyword
     * present or absent: neither gives the plain name, both give icon plus highlighted name, icon
     * only gives icon plus plain name, keyword only gives the highlighted name.
     */
    private void setPartColorTextView(Context context, TextView tv, String content, String key, SpannableString spannableString) {
        LogUtil.printProtocol("处理之前的字体现在是 selectedText = " + key);
        // The key is rewritten before the emptiness checks, so the value after replaceSpecStr
        // decides which case runs.
        key = ProcessingString.replaceSpecStr(key);
        LogUtil.printProtocol("处理之后的字体现在是 selectedText = " + key);
        if (spannableString == null && TextUtils.isEmpty(key)) {
            tv.setText(content);
        } else if (spannableString != null && !TextUtils.isEmpty(key)) {
            // Splitting on the empty string gives one string per character, so "ab" becomes ["a",
            // "b"] and each character is passed as its own keyword.
            String[] split = key.split("");
            SpannableString span = HighLightKeyWordUtil.getHighLightKeyWord(context.getResources().getColor(R.color.color_orange), content, split);
            // setText puts in the icon first and append adds the highlighted name after it,
            // keeping the icon in front.
            tv.setText(spannableString);
            tv.append(span);
        } else if (spannableString != null && TextUtils.isEmpty(key)) {
            tv.setText(spannableString);
            tv.append(content);
        } else {
            String[] split = key.split("");
            SpannableString span = HighLightKeyWordUtil.getHighLightKeyWord(context.getResources().getColor(R.color.color_orange), content, split);
            tv.setText(span);
        }
    }

    private static class ViewHolder {
        TextView tvTitle;
    }
}
