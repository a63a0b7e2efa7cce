/*
 * Posts a comment on a document. The caller fills the fields through the setters before the
 * operation runs. startWorkFlow then copies them into a CommentDocRequest, sends it through
 * ProtocolWrapper and passes the CommentDocResponse to the UI. Any field left unset goes out as
 * null, except the label id.
 */
package com.gardera.letter.letterphi.operation;

import android.text.TextUtils;

import com.gardera.letter.letterphi.doc.CommentDocResponse;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.doc.CommentDocRequest;
import com.renraren.framework.operation.NormalOperation;

public class CommentDocOperation extends NormalOperation {
    private String stock_code;
    private String title;
    private String content;
    private String down_code;
    private String lable_id;
    private String module_code;
    /**
     * Sent as "1" when true and "0" when false; an unset flag defaults to false and so sends "0".
     */
    private boolean type;


    public void setDown_code(String down_code) {
        this.down_code = down_code;
    }

    public void setLable_id(String lable_id) {
        this.lable_id = lable_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public void setModule_code(String module_code) {
        this.module_code = module_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected boolean startWorkFlow() {
        CommentDocRequest questionRequest = new CommentDocRequest();
        questionRequest.setType(type ? "1" : "0");
        questionRequest.setContent(content);
        questionRequest.setModuleCode(module_code);
        questionRequest.setDownCode(down_code);
        questionRequest.setStockCode(stock_code);
        questionRequest.setTitle(title);
        // A null or empty label id becomes "", so this field of the request never carries null.
        questionRequest.setLableId(TextUtils.isEmpty(lable_id) ? "" : lable_id);
        CommentDocResponse questionResponse = (CommentDocResponse) new ProtocolWrapper().send(questionRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "QuestAttionOperation";
    }
}
