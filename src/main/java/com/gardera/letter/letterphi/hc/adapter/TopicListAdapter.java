/*
 * Binds a multi-type question form list. Type 0 is an editable points field, type 1 a topic
 * heading and type 2 a selectable topic. Type 3 inflates item_select_title, and convert sets no
 * data on it. QuestionProtocol carries one-shot restore values (starting points and a preselected
 * topic id); convert applies each value once and then clears it, and the protocol's accepted flag
 * locks the points field. The type 0 row must be bound before type 2 rows or getPoint, because
 * both read the EditText that it caches.
 */
package com.gardera.letter.letterphi.hc.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.hc.bean.TopicListBean;
import com.gardera.letter.letterphi.hc.presenter.TopicListPresenter;
import com.gardera.letter.letterphi.protocol.QuestionProtocol;
import com.gardera.letter.letterphi.utils.UIHelper;

import java.util.List;

public class TopicListAdapter extends BaseMultiItemQuickAdapter<TopicListBean, BaseViewHolder> {
    private TopicListPresenter topicListPresenter;
    /**
     * point is the balance shown after 当前积分. mPointStart remembers the last restored starting
     * points so that restore can put them back.
     */
    private String point,mPointStart;
    /**
     * Cached by the type 0 binding and null until that row has been bound.
     */
    private EditText mEt_num;
    private final QuestionProtocol questionProtocol;
    private Activity mActivity;

    public TopicListAdapter(List<TopicListBean> data, Activity activity, TopicListPresenter topicListPresenter, OnPointChangeListener onPointChangeListener, QuestionProtocol questionProtocol) {
        super(data);
        this.mActivity = activity;
        this.topicListPresenter = topicListPresenter;
        addItemType(0, R.layout.item_point_title);
        addItemType(3, R.layout.item_select_title);
        addItemType(1, R.layout.item_topic_title);
        addItemType(2, R.layout.item_topic_content);
        this.onPointChangeListener = onPointChangeListener;
        this.questionProtocol = questionProtocol;
    }

    private final OnPointChangeListener onPointChangeListener;

    @Override
    protected void convert(BaseViewHolder helper, TopicListBean item) {

        switch (item.getItemType()) {
            case 0:
                mEt_num = helper.getView(R.id.et_num);
                // A non-empty pointStart is applied and then cleared, so later rebinds from
                // scrolling or notifyDataSetChanged keep what the user typed instead of resetting
                // it.
                if (!TextUtils.isEmpty(questionProtocol.getPointStart())) {
                    mPointStart = questionProtocol.getPointStart();
                    mEt_num.setText(mPointStart);
                    mEt_num.setSelection(questionProtocol.getPointStart().length());//将光标移至文字末尾
                    questionProtocol.setPointStart("");
                }
                // Once an answer is accepted, the field can't take focus or input and is greyed,
                // and a tap only shows a toast.
                if (questionProtocol.isAcceptTrut()){
                    mEt_num.setFocusable(false);
                    mEt_num.setFocusableInTouchMode(false);
                    mEt_num.setTextColor(Color.GRAY);
                    mEt_num.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.toastOnMainThread("已采纳回答，无法修改积分");
                        }
                    });
                }
                helper.setText(R.id.point,"当前积分:"+point);
                // The current watcher is kept in the view's tag under R.id.et_num. Removing the
                // old watcher before adding a new one leaves a rebound field with one watcher from
                // this code, so each edit reaches pointChange once rather than once per past bind.
                Object oldWatcher = mEt_num.getTag(R.id.et_num);
                if (oldWatcher instanceof TextWatcher) {
                    mEt_num.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                TextWatcher pointWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Passes the raw text unparsed, and it may be empty.
                        onPointChangeListener.pointChange(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                mEt_num.setTag(R.id.et_num, pointWatcher);
                mEt_num.addTextChangedListener(pointWatcher);
                break;
            case 1:
                helper.setText(R.id.tv_topic_title, item.getTextString());
                break;
            case 2:
                TextView mView = (TextView)helper.getView(R.id.tv_topic_content);
                mView.setText(item.getTextString());
                // Preselection: when the protocol holds a topic id, the item with that id is
                // marked selected and the id is cleared. For example, topicId "7" selects the item
                // whose getId() is "7" once, and later binds go by the item's own flag.
                if (!TextUtils.isEmpty(questionProtocol.getTopicId())) {
                    if(TextUtils.equals(item.getId(),questionProtocol.getTopicId())){
                        item.setAllowCheck(true);
                        questionProtocol.setTopicId("");
                    }
                }
                boolean isAllowCheck = item.isAllowCheck();
                if (isAllowCheck) {
                    mView.setBackgroundResource(R.drawable.click_bg);
                    mView.setTextColor(mActivity.getResources().getColor(R.color.login_commit_hover));
                    int currentTextColor = topicListPresenter.tvRelease.getCurrentTextColor();
                    int disableColor = mActivity.getResources().getColor(R.color.tv_my_messages_text_content_color);
                    // The presenter's tvRelease changes from the disabled colour to the normal
                    // colour only when a topic is selected and the points field is non-blank.
                    // Comparing the colour values is how the disabled state is detected.
                    if(disableColor == currentTextColor && !TextUtils.isEmpty(mEt_num.getText().toString().trim())) {
                        topicListPresenter.tvRelease.setTextColor(mActivity.getResources().getColor(R.color.verification_text_normal_color));
                    }
                } else {
                    mView.setBackgroundResource(R.drawable.white_bg);
                    mView.setTextColor(mActivity.getResources().getColor(R.color.tv_my_messages_text_name_color));
                }
                break;
        }
    }

    /**
     * Only stores the value, which appears in the type 0 row on its next bind.
     */
    public void setPointTxt(String point) {
            this.point = point;
    }

    /**
     * Returns the trimmed text of the points field, so the type 0 row must already be bound.
     */
    public String getPoint() {
        return  mEt_num.getText().toString().trim();
    }

    /**
     * Hands the saved starting points back to the protocol and rebinds every row, so the type 0
     * binding writes them into the field again and clears the protocol value. If no start was ever
     * restored, mPointStart is null and the field is left as it is.
     */
    public void restore(){
        questionProtocol.setPointStart(mPointStart);
        notifyDataSetChanged();
    }
    public interface OnPointChangeListener {
        void pointChange(CharSequence s);
    }
}
