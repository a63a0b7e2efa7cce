/*
 * Builds a question-update request from the question id, topic id, title, description and reward
 * given to the setters, plus the current user's nickname. It passes the request to
 * ProtocolWrapper.send and forwards the response to sendUIEvent. Its request fields match those of
 * PublishQuestionOperation, with the question id added.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.quest.UpdateQuestionRequest;
import com.gardera.letter.letterphi.protocol.quest.UpdateQuestionResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * UpdateQuestionOperation
 * 修改提问操作
 */
public class UpdateQuestionOperation extends NormalOperation {

    /**
     * Id of the question being edited, sent as the request's ques id; if it is unset, null is
     * sent.
     */
    private String queId;
    private String topicId;
    private String questTitle; // 标题
    private String questDesc; // 描述
    /**
     * Reward kept as a String and sent unparsed as the point start value.
     */
    private String pointScore; // 酬劳

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setQuestTitle(String questTitle) {
        this.questTitle = questTitle;
    }

    public void setQuestDesc(String questDesc) {
        this.questDesc = questDesc;
    }

    public void setPointScore(String pointScore) {
        this.pointScore = pointScore;
    }

    public void setQueId(String queId) {
        this.queId = queId;
    }

    @Override
    protected boolean startWorkFlow() {
        UpdateQuestionRequest request = new UpdateQuestionRequest();
        // The nickname comes from the UserManager singleton at the time the workflow runs.
        request.setNickName(UserManager.getInstance().getUserInfo().getNickName());
        request.setPointStart(pointScore);
        request.setQuestionDesc(questDesc);
        request.setTopicId(topicId);
        request.setQuestionTitle(questTitle);
        // Type is always "0", the same fixed value that PublishQuestionOperation uses.
        request.setType("0");
        request.setQuesId(queId);

        ProtocolWrapper<UpdateQuestionResponse> wrapper = new ProtocolWrapper<>();
        UpdateQuestionResponse response = wrapper.send(request);
        sendUIEvent(response);
        return true;
    }

    @Override
    public String getName() {
        return "UpdateQuestionOperation";
    }

}
