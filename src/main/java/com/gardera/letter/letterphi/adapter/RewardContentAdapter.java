/*
 * Shows a list of question items. Each row's title gets a score icon and an orange point count in
 * front of it when the item's point value is above zero, and the row's user-operation view is
 * bound in reward mode. removeItemById lets callers drop one item by question id. It picks one of
 * two index lookups from a type code, removes the match from the shared list and refreshes the
 * rows. An empty or non-numeric point value still binds the plain title, so every row gets its
 * text and operation view.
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

/**
 * function: 悬赏内容适配器
 */
public class RewardContentAdapter extends BaseAdapter {

    /**
     * The constructor always replaces this initial list with the caller's list, held by reference,
     * so removals here also change the caller's list.
     */
    private List<QuestionContentProtocol> contents = new ArrayList<>();
    private Context context;
    /**
     * Reassigned on every getView call, so it only refers to the row currently being bound.
     */
    private ViewHolder viewHolder;
    private int pageType = -1;

    /**
     * The raw List is assigned without a type check, so the element type is only assumed from here
     * on.
     */
    public RewardContentAdapter(Context context, List list) {
        this.contents = list;
        this.context = context;
    }
    
    /**
     * 根据 qid & type 删除本地缓存的对应item
     */
    public void removeItemById(String qid, int type) {
        // A null or empty qid returns without touching the list.
        if (TextUtils.isEmpty(qid)) {
            return;
        }
        int index = -1;
        // Type 0 uses the answer lookup and type 1 the question lookup. Any other type leaves the
        // index at -1, so nothing is removed. Both lookups compare getQuestionId, so they give the
        // same index for the same qid.
        if (type == 0) {
            // 从回答列表中查询对应item
            index = findAnswerQidInIndex(qid);
        } else if (type == 1) {
            // 从提问列表中查询对应item 
            index = findQuestQidInIndex(qid);
        }
        if (index != -1) {
            // remove(Object) drops the first element equal to the one found at that index.
            contents.remove(contents.get(index));
            // Without this call the list view keeps drawing the removed row until its next
            // refresh.
            notifyDataSetChanged();
        }
    }
    
    /**
     * 查询answerQid在当前的Index
     */
    private int findAnswerQidInIndex(String qid) {
        if(Check.isEmpty(contents)) {
            return -1;
        }
        // A linear scan returns the first index whose question id equals qid. For ids A, B, C and
        // qid "B", it returns 1. An item whose question id is null throws NullPointerException
        // here.
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i) instanceof QuestionContentProtocol) {
                QuestionContentProtocol content = contents.get(i);
                if (content.getQuestionId().equals(qid)) {
                    return i;
                }
            }
        }
        return -1;
    }
    
    /**
     * 查询questQid在当前的Index
     */
    private int findQuestQidInIndex(String qid) {
        if(Check.isEmpty(contents)) {
            return -1;
        }
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i) instanceof QuestionContentProtocol) {
                QuestionContentProtocol content = contents.get(i);
                if (content.getQuestionId().equals(qid)) {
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
    public QuestionContentProtocol getItem(int i) {
        // Positions past the end give null instead of throwing. Negative positions still throw
        // from get.
        return i < contents.size() ? contents.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (null == view) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.answer_quest_list_item_layout, null);
            viewHolder.commListItemView = (CommListItemUserOperationView) view.findViewById(R.id.user_operation_view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        QuestionContentProtocol protocol = getItem(i);
        // Looked up on every bind rather than cached in the holder.
        TextView descTxt = (TextView) view.findViewById(R.id.desc_txt);
        try {
            // An empty point value is written back into the item as "0", so later binds and other
            // readers see "0".
            if (TextUtils.isEmpty(protocol.getPointStart())) {
                protocol.setPointStart("0");
            }
            // A non-numeric value throws here. The catch then binds the plain title and
            // setMyPostRewardMode.
            int point = Integer.parseInt(protocol.getPointStart());
            // A point value of "15" renders the icon, "15 " in orange, then the title escaped with
            // htmlEncode, so markup in a title shows as literal text. A value of "0" or below
            // shows the plain title. String.valueOf turns a null title into the text "null".
            if (point > 0) {
                String oldText = "<img src=‘strawberry’><font color ='#FF7F24'>" + protocol.getPointStart() + " </font><font>" + TextUtils.htmlEncode(String.valueOf(protocol.getQuestionTitle())) + "</font>";
                Spanned text = Html.fromHtml(oldText, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String s) {
                        Drawable drawable = null;
                        // The getter returns a drawable only for the same src literal written into
                        // the img tag. Any other source gets null. The bounds use the icon's own
                        // width and a height taken from a dimension resource.
                        if ("‘strawberry’".equals(s)) {
                            drawable = context.getResources().getDrawable(R.drawable.score_icon);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), context.getResources().getDimensionPixelOffset(R.dimen.content_image_drawable_bottom_margin));
                        }
                        return drawable;
                    }
                }, null);
                descTxt.setText(text);
            } else {
                descTxt.setText(protocol.getQuestionTitle());
            }
            // Called on both the normal path and the NumberFormatException path, so the operation
            // view is bound whatever the point value is.
            viewHolder.commListItemView.setMyPostRewardMode(protocol);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            descTxt.setText(protocol.getQuestionTitle());
            viewHolder.commListItemView.setMyPostRewardMode(protocol);
        }
        return view;
    }

    static class ViewHolder {
        CommListItemUserOperationView commListItemView;
    }
}
