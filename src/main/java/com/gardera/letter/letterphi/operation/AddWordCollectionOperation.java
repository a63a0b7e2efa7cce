/*
 * Sends a WordCollectionRequest for the article id fixed at construction and passes the
 * WordCollectionResponse to sendUIEvent; the id is final with no setter, so each article needs a
 * new operation instance.
 */
package com.gardera.letter.letterphi.operation;

import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.word.WordCollectionRequest;
import com.gardera.letter.letterphi.protocol.word.WordCollectionResponse;
import com.renraren.framework.operation.NormalOperation;

public class AddWordCollectionOperation extends NormalOperation {

    private final String articleId;

    public AddWordCollectionOperation(String articleId) {
        this.articleId = articleId;
    }

    @Override
    protected boolean startWorkFlow() {
        WordCollectionRequest wordCollectionRequest = new WordCollectionRequest();
        // Only the article id is set; the request carries no other value from this class.
        wordCollectionRequest.setArticleId(articleId);
        WordCollectionResponse wordCollectionResponse = new ProtocolWrapper<WordCollectionResponse>().send(wordCollectionRequest);
        sendUIEvent(wordCollectionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "AddWordCollectionOperation";
    }
}
