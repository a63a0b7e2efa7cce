/*
 * Deletes a tag. startWorkFlow sends the tag id and type given to the setters in a
 * DelMyTagRequest, then copies the tag id onto the response before sendUIEvent.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.tag.DelMyTagRequest;
import com.gardera.letter.letterphi.protocol.tag.DelMyTagResponse;
import com.renraren.framework.operation.NormalOperation;

public class DelMyTagOperation extends NormalOperation {

    private String tagId;
    /**
     * Passed through unchanged as a string; it is null if setType was never called.
     */
    private String type;

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected boolean startWorkFlow() {
        DelMyTagRequest questionRequest = new DelMyTagRequest();
        questionRequest.setTagId(tagId);
        questionRequest.setType(type);
        DelMyTagResponse questionResponse = (DelMyTagResponse) new ProtocolWrapper().send(questionRequest);
        // Lets the UI receiver match the result to the tag it removed.
        questionResponse.setTagId(tagId);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }



}
