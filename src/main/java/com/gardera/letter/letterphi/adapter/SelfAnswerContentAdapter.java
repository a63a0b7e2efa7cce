/*
 * Shows the user's own answers. Each row has the question title, with a score icon and orange
 * point count when the point value is above zero, the answer text below it, and a user-operation
 * view bound in answer mode. Rows are inflated once and reused through a view holder kept in the
 * view tag. A non-numeric point value still fills every field through the catch path.
 */
package com.gardera.letter.letterphi.adapter;

import android.annotation.SuppressLint;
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

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.AnswerSelfContentProtocol;
import com.gardera.letter.letterphi.view.CommListItemUserOperationView;

import java.util.List;

/**
 * function: 自己的回答内容适配器
 */
public class SelfAnswerContentAdapter extends BaseAdapter {

    /**
     * Held by reference from the constructor's raw List, which is assigned without a type check.
     */
    private List<AnswerSelfContentProtocol> contents;
    private Context context;

    public SelfAnswerContentAdapter(Context context, List list) {
        this.contents = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public AnswerSelfContentProtocol getItem(int i) {
        // Positions past the end give null, and a null item then throws inside getView.
        return i < contents.size() ? contents.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A local holder, so each call binds only the row it was given.
        ViewHolder viewHolder;
        if (null == view) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.answer_list_item_layout, null);
            viewHolder.commListItemView = (CommListItemUserOperationView) view.findViewById(R.id.user_operation_view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Both text views are looked up on every bind, because the holder caches only the
        // operation view.
        TextView commentTxt = (TextView) view.findViewById(R.id.comment_txt);
        TextView descTxt = (TextView) view.findViewById(R.id.desc_txt);
        AnswerSelfContentProtocol protocol = getItem(i);
        try {
            // An empty point value is stored back into the item as "0" before parsing.
            if (TextUtils.isEmpty(protocol.getPointStart())) {
                protocol.setPointStart("0");
            }
            // A non-numeric value throws here. The catch then binds the plain title, the answer
            // text and setModeAnswer. For example, "15" gives the icon, "15 " in orange, then
            // the title.
            int point = Integer.parseInt(protocol.getPointStart());
            if (point > 0) {
                String oldText = "<img src=‘strawberry’><font color ='#FF7F24'>" + protocol.getPointStart() + " </font><font>" + TextUtils.htmlEncode(String.valueOf(protocol.getQuestionTitle())) + "</font>";
                // Only the source equal to the img tag's src literal resolves to the score icon.
                // The icon is sized to its own width and to a height from a dimension resource.
                Spanned text = Html.fromHtml(oldText, source -> {
                    Drawable drawable = null;
                    if ("‘strawberry’".equals(source)) {
                        drawable = context.getResources().getDrawable(R.drawable.score_icon);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), context.getResources().getDimensionPixelOffset(R.dimen.content_image_drawable_bottom_margin));
                    }
                    return drawable;
                }, null);
                descTxt.setText(text);
            } else {
                descTxt.setText(protocol.getQuestionTitle());
            }
            // The answer text and the answer-mode binding run on both the normal and the exception
            // paths.
            commentTxt.setText(protocol.getAnswerContent());
            viewHolder.commListItemView.setModeAnswer(protocol);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            descTxt.setText(protocol.getQuestionTitle());
            commentTxt.setText(protocol.getAnswerContent());
            viewHolder.commListItemView.setModeAnswer(protocol);
        }
        return view;
    }

    static class ViewHolder {
        CommListItemUserOperationView commListItemView;
    }
}
