/*
 * Shows document-library search results in a ListView, one ResultBean per row, with a ViewHolder
 * kept in the tag for recycled rows. The title is the HTML highttitle. It is prefixed with a
 * file-type icon when ProtocolConstant.FileTypeMap has a resource for the doctype, and the
 * Html.ImageGetter passed in draws that icon. The browse-count line is always visible.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.protocol.GetSearchByHotkeyResponse2;

import java.util.List;

/**
 * ClassName:WenKuListAdapter
 * description:搜索-全部-文库
 */
public class WenKuListAdapter extends BaseAdapter {

    private List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtoclList;
    /**
     * Receives the src of each img tag in the title, which here is a drawable resource id written
     * as decimal text, and returns the Drawable to draw.
     */
    private Html.ImageGetter imgGetterFromProject;
    private String selectedText;

    public WenKuListAdapter(List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtoclList,
                            Html.ImageGetter imgGetter) {
        this.getSearchByHotkeyProtoclList = getSearchByHotkeyProtoclList;
        this.imgGetterFromProject = imgGetter;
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

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        final ViewHolder viewHolder;
        // A new row is inflated and its views are cached once, and a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_wen_ku_item_adapter, null);
            viewHolder.ivIcon = convertView.findViewById(R.id.iv_icon);
            viewHolder.tvTitle = convertView.findViewById(R.id.tv_title);
            viewHolder.tvBrowseNumber = convertView.findViewById(R.id.tv_browse_number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final GetSearchByHotkeyResponse2.ResultBean getSearchByHotkeyProtocl = this.getSearchByHotkeyProtoclList.get(position);
        selectedText = getSelectedText();
        String doctype = getSearchByHotkeyProtocl.doctype;
        // -1 from this lookup means there is no icon for that doctype.
        int resourceByFileType = ProtocolConstant.FileTypeMap.getResourceByFileType(doctype);
        String title = getSearchByHotkeyProtocl.title;
        // Emptiness is checked on title, but the text shown is highttitle. An empty title shows
        // the fixed placeholder 标题.
        if (!TextUtils.isEmpty(title)) {
            if (-1 == resourceByFileType) {
                viewHolder.tvTitle.setText(Html.fromHtml(getSearchByHotkeyProtocl.highttitle));
            } else {
                // prefix the title with the file type icon, resolved by the image getter
                String iconRel = "<img src=\"" + resourceByFileType + "\"/>";
                // The icon tag and title are joined with a space and parsed together, so the
                // ImageGetter is called once per bind for the single img tag.
                viewHolder.tvTitle.setText(Html.fromHtml(iconRel + " " + getSearchByHotkeyProtocl.highttitle, imgGetterFromProject, null));
            }
        } else {
            viewHolder.tvTitle.setText("标题");
        }
        // publisher holds view_num, the browse count. Both empty and "0" end up showing "0浏览", so
        // the line is never hidden.
        String publisher = getSearchByHotkeyProtocl.view_num;
        if (!TextUtils.isEmpty(publisher) && !TextUtils.equals("0", publisher)) {
            viewHolder.tvBrowseNumber.setVisibility(View.VISIBLE);
            viewHolder.tvBrowseNumber.setText(publisher + "浏览");
        } else {
            viewHolder.tvBrowseNumber.setVisibility(View.VISIBLE);
            viewHolder.tvBrowseNumber.setText("0" + "浏览");
        }
        return convertView;
    }

    private static class ViewHolder {

        private TextView tvTitle;
        private TextView tvBrowseNumber;
        private ImageView ivIcon;
    }

}
