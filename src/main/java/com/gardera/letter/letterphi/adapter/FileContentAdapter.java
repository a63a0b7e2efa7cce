/*
 * Lists file comments. Each row shows the file title, prefixed with a file-type icon when one is
 * mapped, the comment text and the creation time in an operation view. The icon is inlined by
 * building a small HTML string with an img tag and resolving that tag's source through an
 * ImageGetter that returns the mapped drawable. removeItemById drops the first item whose comment
 * id matches and refreshes.
 */
package com.gardera.letter.letterphi.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.image.utils.Check;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.protocol.FileContentProtocol;
import com.gardera.letter.letterphi.view.CommListItemUserOperationView;

import java.util.ArrayList;
import java.util.List;

public class FileContentAdapter extends BaseAdapter {

    /**
     * The empty initial list is replaced by the constructor's raw-typed argument, which is kept by
     * reference.
     */
    private List<FileContentProtocol> contents = new ArrayList<>();
    private Context context;
    /**
     * A field rather than a local. Each getView call assigns it before use, so it holds the holder
     * of the row bound most recently.
     */
    private ViewHolder viewHolder;
    private int pageType = -1;

    public FileContentAdapter(Context context, List contents) {
        this.context = context;
        this.contents = contents;
    }

    /**
     * An empty id or an id with no matching comment leaves the list and the view unchanged.
     */
    public void removeItemById(String id) {
        if (!TextUtils.isEmpty(id)) {
            int indexOfTarget = -1;

            indexOfTarget = findQuestQidInIndex(id);

            if (indexOfTarget != -1) {
                contents.remove(contents.get(indexOfTarget));
                notifyDataSetChanged();
            }

        }
    }

    /**
     * Returns the index of the first item whose comment id equals qid, or -1 for an empty list or
     * no match.
     */
    private int findQuestQidInIndex(String qid) {
        if (Check.isEmpty(contents)) {
            return -1;
        }
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i) instanceof FileContentProtocol) {
                FileContentProtocol content = contents.get(i);
                if (content.getCommId().equals(qid)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public FileContentProtocol getItem(int position) {
        return position < contents.size() ? contents.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.answer_list_item_layout, null);
            viewHolder.commListItemView = (CommListItemUserOperationView) convertView.findViewById(R.id.user_operation_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        TextView commentText = (TextView) convertView.findViewById(R.id.comment_txt);
        TextView descTxt = (TextView) convertView.findViewById(R.id.desc_txt);

        //标题前加文件类型图标
        final FileContentProtocol item = getItem(position);
        // -1 means the file type has no icon, so the plain title is shown without HTML parsing.
        final int resource = ProtocolConstant.FileTypeMap.getResourceByFileType(item.getFileType());
        if (resource == -1) {
            descTxt.setText(item.getTitle());
        } else {
            // The title is HTML-escaped so that markup characters in it show as text.
            // String.valueOf turns a null title into the text "null". The src value is written
            // between curly quote marks, and getDrawable compares against that same text, marks
            // included.
            String text = "<img src=‘strawberry’><font>" + TextUtils.htmlEncode(String.valueOf(item.getTitle())) + "</font>";
            Html.ImageGetter getter = new Html.ImageGetter() {

                @Override
                public Drawable getDrawable(String source) {
                    Drawable drawable = null;
                    if ("‘strawberry’".equals(source)) {
                        drawable = context.getResources().getDrawable(resource);
                        // The width is the drawable's own, but the height comes from a dimension
                        // resource, so the icon is stretched or squeezed to that height.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                context.getResources().getDimensionPixelOffset(R.dimen.content_image_drawable_bottom_margin));
                    }

                    // Only the one expected source gets a drawable; any other source gets null.
                    return drawable;
                }
            };
            CharSequence charSequence = Html.fromHtml(text, getter, null);
            descTxt.setText(charSequence);
        }
        commentText.setText(item.getCommContent());
        viewHolder.commListItemView.setModeCommentFile(item.getCreateTime());
        return convertView;
    }

    static class ViewHolder {
        CommListItemUserOperationView commListItemView;
    }


}
