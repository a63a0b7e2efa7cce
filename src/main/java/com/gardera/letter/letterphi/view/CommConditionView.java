/*
 * Shows a titled group of checkbox tags in a FlowLayout, one tag per item of a bound list of
 * protocol objects. notifyDataChanged inflates each tag and stores its source object as the
 * checkbox tag. The getters then walk the children, read the checked state on demand and join a
 * value per checked tag, each followed by the literal "DOT". setSelecState checks or clears all
 * tags at once.
 */
package com.gardera.letter.letterphi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.image.utils.Check;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.FileFormatProtocol;
import com.gardera.letter.letterphi.protocol.FileTypeProtocol;
import com.gardera.letter.letterphi.protocol.map.AreaProtocol;
import com.gardera.letter.letterphi.protocol.map.IndustryProtocol;
import com.gardera.letter.letterphi.protocol.map.NoticeProtocol;
import com.gardera.letter.letterphi.protocol.map.PlateProtocol;

import java.util.ArrayList;
import java.util.List;

public class CommConditionView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {

    private FlowLayout conditionLayout;
    private TextView conditionTxtName;
    /**
     * Holds the last non-empty list given to bindList; an empty bind leaves it unchanged.
     */
    private List params = new ArrayList();
    private Context context;

    public CommConditionView(Context context) {
        super(context);
        initView(context);
    }

    public CommConditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommConditionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.comm_condition_layout, this);
        conditionTxtName = (TextView)findViewById(R.id.condition_name);
        conditionLayout = (FlowLayout)findViewById(R.id.condition_layout);
    }

    /**
     * When Check.isEmpty reports the list empty, hides this view and its root layout but keeps any
     * earlier tags. Otherwise it sets the title and rebuilds the tags.
     */
    public void bindList(List params, String txtName) {
        if (Check.isEmpty(params)) {
            setVisibility(GONE);
            findViewById(R.id.condition_root_view).setVisibility(GONE);
        } else {
            this.params = params;
            conditionTxtName.setText(txtName);
            notifyDataChanged(conditionLayout, params, null);
        }
    }

    public String getNoticeNames() {

        // Returns an empty string when there are no tags. Only checked NoticeProtocol tags count,
        // using their notice names; checked notices A and B give "ADOTBDOT".
        int size = conditionLayout.getChildCount();
        String temp = "";
        if (size <= 0) {
            return temp;
        }
        StringBuffer filterBuffer = new StringBuffer();
        for (int i = 0; i < size; i++) {
            View view = conditionLayout.getChildAt(i);
            // Relies on each child being a gov_flow_tag_layout holding tag_view, as
            // notifyDataChanged builds it.
            CheckBox tagView = (CheckBox)view.findViewById(R.id.tag_view);
            if (tagView.isChecked() && tagView.getTag() instanceof NoticeProtocol) {
                NoticeProtocol protocol = (NoticeProtocol)tagView.getTag();
                temp = protocol.getNoticeName();
                filterBuffer.append(temp);
                filterBuffer.append("DOT");
            }
        }
        return filterBuffer.toString();
    }

    public void setSelecState(boolean isSelec) {
        // Applies the same checked state to every tag, with no per-type filter.
        int size = conditionLayout.getChildCount();
        if (size <= 0)
            return ;

        for (int i = 0; i < size; i++) {
            View view = conditionLayout.getChildAt(i);
            CheckBox tagView = (CheckBox)view.findViewById(R.id.tag_view);
            tagView.setChecked(isSelec);
        }

    }

    public String getSelectedProtocolIds() {

        // Unlike the name getters, this returns null when there are no tags. Each checked tag adds
        // a value, with a prefix digit only for the first four types.
        int size = conditionLayout.getChildCount();
        String temp = null;
        if (size <= 0) {
            return temp;
        }
        StringBuffer filterBuffer = new StringBuffer();
        for (int i = 0; i < size; i++) {
            View view = conditionLayout.getChildAt(i);
            CheckBox tagView = (CheckBox)view.findViewById(R.id.tag_view);
            if (tagView.isChecked()) {
                Object object = tagView.getTag();
                if (object instanceof IndustryProtocol) {
                    IndustryProtocol protocol = (IndustryProtocol)object;
                    temp = protocol.getIndustryName();
                    // Example: a checked industry named X and a checked plate with code P give
                    // "1XDOT2PDOT". File type and file format values carry no prefix.
                    filterBuffer.append("1");
                    filterBuffer.append(temp);
                } else if (object instanceof AreaProtocol) {
                    AreaProtocol protocol = (AreaProtocol)object;
                    temp = protocol.getAreaName();
                    filterBuffer.append("4");
                    filterBuffer.append(temp);
                } else if (object instanceof NoticeProtocol) {
                    NoticeProtocol protocol = (NoticeProtocol)object;
                    temp = protocol.getNoticeCode();
                    filterBuffer.append("3");
                    filterBuffer.append(temp);
                } else if (object instanceof PlateProtocol) {
                    PlateProtocol protocol = (PlateProtocol)object;
                    temp = protocol.getPlateCode();
                    filterBuffer.append("2");
                    filterBuffer.append(temp);
                } else if (object instanceof FileTypeProtocol) {
                    FileTypeProtocol protocol = (FileTypeProtocol)object;
                    temp = protocol.getValue();
                    filterBuffer.append(temp);
                } else if (object instanceof FileFormatProtocol) {
                    FileFormatProtocol protocol = (FileFormatProtocol)object;
                    temp = protocol.getClassId();
                    filterBuffer.append(temp);
                }
                // Added for every checked tag, even one of no listed type, so the result has one
                // segment per checked tag.
                filterBuffer.append("DOT");
            }
        }
        return filterBuffer.toString();
    }

    public String getFileNames() {
        // Returns an empty string when there are no tags. A checked format gives its class name
        // and a checked type gives its value.
        int size = conditionLayout.getChildCount();
        String temp = "";
        if (size <= 0) {
            return temp;
        }
        StringBuffer filterBuffer = new StringBuffer();
        for (int i = 0; i < size; i++) {
            View view = conditionLayout.getChildAt(i);
            CheckBox tagView = (CheckBox)view.findViewById(R.id.tag_view);
            if (tagView.isChecked()) {
                // Reset per tag, so a tag of another type adds an empty segment rather than the
                // previous tag's text.
                temp = "";
                if (tagView.getTag() instanceof FileFormatProtocol) {
                    FileFormatProtocol protocol = (FileFormatProtocol)tagView.getTag();
                    temp = protocol.getClassName();
                } else if (tagView.getTag() instanceof FileTypeProtocol) {
                    FileTypeProtocol protocol = (FileTypeProtocol)tagView.getTag();
                    temp = protocol.getValue();
                }
                filterBuffer.append(temp);
                filterBuffer.append("DOT");
            }
        }
        return filterBuffer.toString();
    }

    public void notifyDataChanged(FlowLayout labelFlowView, List govProtocols, String[] selectNames) {
        // An empty list does nothing, so old tags stay; otherwise all views are removed and one
        // tag is inflated per item. An item of no listed type gets a null label.
        if (!Check.isEmpty(govProtocols)) {
            labelFlowView.removeAllViews();

            for (int i = 0; i < govProtocols.size(); i++) {
                String tagName = null;
                Object object = govProtocols.get(i);
                if (object instanceof IndustryProtocol) {
                    IndustryProtocol protocol = (IndustryProtocol)object;
                    tagName = protocol.getIndustryName();
                } else if (object instanceof AreaProtocol) {
                    AreaProtocol protocol = (AreaProtocol)object;
                    tagName = protocol.getAreaName();
                } else if (object instanceof NoticeProtocol) {
                    NoticeProtocol protocol = (NoticeProtocol)object;
                    tagName = protocol.getNoticeName();
                } else if (object instanceof PlateProtocol) {
                    PlateProtocol protocol = (PlateProtocol)object;
                    tagName = protocol.getPlateName();
                } else if (object instanceof FileFormatProtocol) {
                    FileFormatProtocol protocol = (FileFormatProtocol)object;
                    tagName = protocol.getClassName();
                } else if (object instanceof FileTypeProtocol) {
                    FileTypeProtocol protocol = (FileTypeProtocol)object;
                    tagName = protocol.getLabel();
                }
                View tempTagView = View.inflate(context, R.layout.gov_flow_tag_layout, null);
                CheckBox tagView = (CheckBox)tempTagView.findViewById(R.id.tag_view);
                // Storing the source object is what lets the getters recover the item and its type
                // from a checked box.
                tagView.setTag(object);
                tagView.setOnCheckedChangeListener(this);
                tagView.setText(tagName);
                labelFlowView.addView(tempTagView);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
