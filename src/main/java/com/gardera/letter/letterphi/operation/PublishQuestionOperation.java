/*
 * Builds a question-publishing request from the values given to the four setters plus the current
 * user's nickname, passes it to ProtocolWrapper.send, and hands the returned response to
 * sendUIEvent. The fields are read only inside startWorkFlow, so the setters must run before the
 * workflow starts. Any field left unset is put into the request as null.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.quest.PublishQuestionRequest;
import com.gardera.letter.letterphi.protocol.quest.PublishQuestionResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * PublishQuestionOperation
 * 发布提问操作
 */
public class PublishQuestionOperation extends NormalOperation {

    /**
     * Topic the new question is filed under; it is copied into the request unchanged.
     */
    private String topicId;
    private String questTitle; // 标题
    private String questDesc; // 描述
    /**
     * Reward kept as a String and sent as the request's point start value, with no parsing or
     * range check.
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

    @Override
    protected boolean startWorkFlow() {
        PublishQuestionRequest request = new PublishQuestionRequest();
        // The nickname is read from the UserManager singleton when the workflow runs, so it
        // reflects the user at send time rather than when the setters were called.
        request.setNickName(UserManager.getInstance().getUserInfo().getNickName());
        request.setPointStart(pointScore);
        request.setQuestionDesc(questDesc);
        request.setTopicId(topicId);
        request.setQuestionTitle(questTitle);
        // Type is always "0" for a publish request; no setter lets a caller change it.
        request.setType("0");

        ProtocolWrapper<PublishQuestionResponse> wrapper = new ProtocolWrapper<>();
        PublishQuestionResponse response = wrapper.send(request);
        sendUIEvent(response);
        return true;
    }

    @Override
    public String getName() {
        return "PublishQuestionOperation";
    }

}
