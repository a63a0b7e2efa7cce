/*
 * Asks the server whether an article is already collected. The article id fixed at construction
 * goes into a FindCollectionRequest, and the response is passed to the UI.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.word.FindCollectionRequest;
import com.gardera.letter.letterphi.protocol.word.FindCollectionResponse;
import com.renraren.framework.operation.NormalOperation;

/**
 * Word 是否已收藏
 */

public class FindWordCollectionOperation extends NormalOperation {


    /**
     * Final, so one instance checks a single article; a different article needs a new operation.
     */
    private final String articleId;
    public FindWordCollectionOperation(String articleId) {
        this.articleId=articleId;
    }

    @Override
    protected boolean startWorkFlow() {
        FindCollectionRequest findCollectionRequest = new FindCollectionRequest();
        findCollectionRequest.setArticleId(articleId);
        FindCollectionResponse findCollectionResponse = (FindCollectionResponse) new ProtocolWrapper().send(findCollectionRequest);
        sendUIEvent(findCollectionResponse);
        return true;
    }


    @Override
    public String getName() {
        return "FindWordCollectionOperation";
    }
}
