/*
 * Feeds a list view one row per QuestionContentProtocol and lets callers drop a row by question
 * id. getView puts the question title in desc_txt and hands the item to the row's
 * CommListItemUserOperationView. When the item's point value parses to more than zero, the title
 * gets a score icon and an orange score number in front of it. removeItemById finds the row by a
 * linear id search, removes it from the shared list and notifies the list view.
 */
package com.gardera.letter.letterphi.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.image.utils.Check;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;
import com.gardera.letter.letterphi.view.CommListItemUserOperationView;

import java.util.ArrayList;
import java.util.List;

public class NormalContentAdapter extends BaseAdapter {

    private Context context;

    private List<QuestionContentProtocol> contents = new ArrayList<QuestionContentProtocol>();
    private int pageType = -1;

    /**
     * All getView calls share this field and reassign it, so it only refers to the holder of the
     * row bound last.
     */
    private ViewHolder viewHolder;

    /**
     * Keeps the caller's raw list itself, so removeItemById also removes from the caller's list.
     */
    public NormalContentAdapter(Context context, List contents) {
        this.context = context;
        this.contents = contents;
    }

    /**
     * 移除指定的问题列表Item
     */
    public void removeItemById(String qid, int type) {
        // An empty qid does nothing. So does a type other than 0 or 1, because the index stays -1.
        // Both search helpers compare getQuestionId with qid, so types 0 and 1 find the same row.
        if (!TextUtils.isEmpty(qid)) {
            int index = -1;
            if (type == 0) {
                //按QID定位删除单位
                index = findAnswerQidInIndex(qid);
            } else if (type == 1) {
                index = findQuestQidInIndex(qid);
            }

            if (index != -1) {
                // List.remove(Object) drops the first element equal to the found item, and
                // notifyDataSetChanged then redraws the list.
                contents.remove(contents.get(index));
                notifyDataSetChanged();
            }
        }
    }

    private int findAnswerQidInIndex(String qid) {
        int index = -1;
        if (Check.isEmpty(contents)) {
            return -1;
        }

        for (int i = 0; i < contents.size(); i++) {
            // instanceof is false for a null element, so null entries are skipped, and the first
            // match ends the loop.
            if (contents.get(i) instanceof QuestionContentProtocol) {
                QuestionContentProtocol question = contents.get(i);
                if (question.getQuestionId().equals(qid)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    private int findQuestQidInIndex(String qid) {
        int index = -1;
        if (Check.isEmpty(contents)) {
            return -1;
        }

        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i) instanceof QuestionContentProtocol) {
                QuestionContentProtocol question = contents.get(i);
                if (question.getQuestionId().equals(qid)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public QuestionContentProtocol getItem(int position) {
        // A position past the end gives null instead of throwing.
        if (position < contents.size()) {
            return contents.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.answer_quest_list_item_layout, null);
            viewHolder.commListItemView = (CommListItemUserOperationView) view
                    .findViewById(R.id.user_operation_view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final QuestionContentProtocol contentData = getItem(i);
        // desc_txt is not cached in the holder, so it is looked up on every bind.
        TextView descTxt = (TextView)view.findViewById(R.id.desc_txt);
        try {
            // An empty point value is written back as "0" on the item itself, so it parses and
            // takes the plain-title branch.
            if (TextUtils.isEmpty(contentData.getPointStart())){
                contentData.setPointStart("0");
            }
            if (Integer.parseInt(contentData.getPointStart()) > 0){
                // For a point value of "5" this builds an image tag, "5 " in #FF7F24 and the
                // HTML-escaped title. Escaping keeps any markup characters in the title as plain
                // text.
                String source = "<img src=‘strawberry’>"
                        + "<font color ='#FF7F24'>" + contentData.getPointStart() + " </font>" + "<font>" + TextUtils.htmlEncode(String.valueOf(contentData.getQuestionTitle())) + "</font>";
                Html.ImageGetter imgGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        Drawable drawable = null;
                        // Matches the exact src token used in the markup above, so both literals
                        // must stay identical. Any other src gets null.
                        if ("‘strawberry’".equals(source)){
                            drawable = context.getResources().getDrawable(R.drawable.score_icon);
                            // The width is the icon's own, and the height comes from the
                            // content_image_drawable_bottom_margin dimension.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), context.getResources().getDimensionPixelOffset(
                                    R.dimen.content_image_drawable_bottom_margin));
                        }
                        return drawable;
                    }
                };
                Spanned span = Html.fromHtml(source, imgGetter, null);
                descTxt.setText(span);
            }else {
                descTxt.setText(contentData.getQuestionTitle());
            }
            viewHolder.commListItemView.setMyPostNormalMode(contentData);
        } catch (NumberFormatException e) {
            // A point value that is not an integer, such as "abc", lands here. The plain title is
            // shown and the item is still handed to the operation view.
            e.printStackTrace();
            descTxt.setText(contentData.getQuestionTitle());
            viewHolder.commListItemView.setMyPostNormalMode(contentData);
        }

        return view;
    }

    static class ViewHolder {
        CommListItemUserOperationView commListItemView;

    }

}
