/*
 * Drives a filter screen whose activity holds six condition views: area, industry, notice and
 * plate filters, plus two file filters. Each bindData overload hides the other group and fills its
 * own views from a response, so the overload that is called decides which group the user sees. The
 * commit button gathers the selections into a ConditionEvent, broadcasts it through the
 * application and finishes the activity. The reset button clears the selection on all six views.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.LetterPhiApplication;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.event.ConditionEvent;
import com.gardera.letter.letterphi.protocol.file.BrowseSearchFileResponse;
import com.gardera.letter.letterphi.protocol.map.BrowseQueryConditionListResponse;
import com.gardera.letter.letterphi.view.CommConditionView;

@NBSInstrumented
public class ConditionListPresenter implements View.OnClickListener {
    private Activity activity;
    private CommConditionView areaConditionView;
    private CommConditionView industryConditionView;
    private CommConditionView noticeConditionView;
    private CommConditionView plateConditionView;
    private CommConditionView fileTypeConditionView;
    private CommConditionView fileFormatConditionView;

    public ConditionListPresenter(Activity activity) {
        this.activity = activity;
        areaConditionView = (CommConditionView) activity.findViewById(R.id.area_condition_view);
        industryConditionView = (CommConditionView) activity.findViewById(R.id.industry_condition_view);
        noticeConditionView = (CommConditionView) activity.findViewById(R.id.notice_condition_view);
        plateConditionView = (CommConditionView) activity.findViewById(R.id.plate_condition_view);
        fileTypeConditionView = (CommConditionView) activity.findViewById(R.id.file_type_condition_view);
        fileFormatConditionView = (CommConditionView) activity.findViewById(R.id.file_format_condition_view);
        activity.findViewById(R.id.condition_commit).setOnClickListener(this);
        activity.findViewById(R.id.reset_btn).setOnClickListener(this);
    }

    /**
     * This hides the two file views but does not set the four other views visible, so they show
     * only if they are visible already.
     */
    public void bindData(BrowseQueryConditionListResponse response) {
        setFIleInfoViewIsGone();
        areaConditionView.bindList(response.getAreaList(), "地区类型");
        industryConditionView.bindList(response.getIndustryTypeList(), "行业名称");
        noticeConditionView.bindList(response.getNoticeTypeList(), "公告类型");
        plateConditionView.bindList(response.getPlateTypeList(), "板块类型");
    }

    private void setXinpiInfoViewIsGone() {
        areaConditionView.setVisibility(View.GONE);
        industryConditionView.setVisibility(View.GONE);
        noticeConditionView.setVisibility(View.GONE);
        plateConditionView.setVisibility(View.GONE);
    }

    private void setFIleInfoViewIsGone() {
        fileFormatConditionView.setVisibility(View.GONE);
        fileTypeConditionView.setVisibility(View.GONE);
    }

    /**
     * fileFormatConditionView is filled from the file class list and fileTypeConditionView from
     * the file type list, each with the label string passed beside it.
     */
    public void bindData(BrowseSearchFileResponse response) {
        setXinpiInfoViewIsGone();
        fileFormatConditionView.setVisibility(View.VISIBLE);
        fileTypeConditionView.setVisibility(View.VISIBLE);
        fileFormatConditionView.bindList(response.getFileClassList(), "文件类型");
        fileTypeConditionView.bindList(response.getFileTypeList(), "文件格式");
    }


    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.condition_commit:
                // Ids from five views are joined with no separator, in the order area, industry,
                // notice, plate, file type. The file format view is left out here and is used for
                // names below. For example, if only area returns "3" and plate returns "7", the
                // ids become "37".
                StringBuilder builder = new StringBuilder();
                // TextUtils.isEmpty is true for null as well as for an empty string, so a null
                // result becomes an empty string instead of StringBuilder appending the text
                // "null".
                builder.append(TextUtils.isEmpty(areaConditionView.getSelectedProtocolIds()) ? "" : areaConditionView.getSelectedProtocolIds());
                builder.append(TextUtils.isEmpty(industryConditionView.getSelectedProtocolIds()) ? "" : industryConditionView.getSelectedProtocolIds());
                builder.append(TextUtils.isEmpty(noticeConditionView.getSelectedProtocolIds()) ? "" : noticeConditionView.getSelectedProtocolIds());
                builder.append(TextUtils.isEmpty(plateConditionView.getSelectedProtocolIds()) ? "" : plateConditionView.getSelectedProtocolIds());
                builder.append(TextUtils.isEmpty(fileTypeConditionView.getSelectedProtocolIds()) ? "" : fileTypeConditionView.getSelectedProtocolIds());

                String names = "";
                // Names come from the notice view; only when those are null or empty does the file
                // format view's selected id string take their place.
                names =  noticeConditionView.getNoticeNames();
                if (TextUtils.isEmpty(names)) {
                    names =  TextUtils.isEmpty(fileFormatConditionView.getSelectedProtocolIds()) ? "" : fileFormatConditionView.getSelectedProtocolIds();
                }
                ConditionEvent event = new ConditionEvent();
                event.setIds(builder.toString());
                event.setNames(names);
                // The result leaves this screen only through this broadcast, and finish then
                // closes the filter activity.
                LetterPhiApplication.getInstance().broadcastUIEvent(event);
                activity.finish();
                break;
            case R.id.reset_btn:
                // Reset clears all six views, including those hidden by the last bindData, and
                // leaves the screen open so the user can choose again.
                areaConditionView.setSelecState(false);
                industryConditionView.setSelecState(false);
                noticeConditionView.setSelecState(false);
                plateConditionView.setSelecState(false);
                fileFormatConditionView.setSelecState(false);
                fileTypeConditionView.setSelecState(false);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
