/*
 * Builds one page of a filtered search from a HotTagSubProtocol and the current page number, sends
 * it through a ProtocolWrapper and passes the BrowseXinPiCopyResponse returned to sendUIEvent.
 * Each text filter that is null or empty is sent as "", the page type falls back to "1", the
 * market code is URL-encoded as UTF-8, and the page size is fixed at 20. Callers set the filter
 * and page number before start. Without a filter, the request is sent with none of its fields
 * assigned, page number included.
 */
package com.gardera.letter.letterphi.operation;

import android.text.TextUtils;

import com.gardera.letter.letterphi.protocol.HotTagSubProtocol;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.doc.BrowseXinPiCopyResponse;
import com.gardera.letter.letterphi.protocol.doc.BrowseXinPiRequest;
import com.renraren.framework.operation.NormalOperation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class XinPiSearchOperation extends NormalOperation {
    private HotTagSubProtocol hotTagProtocol;
    /**
     * Passed through as text to setPageNo without parsing; it stays null if setPageNum is never
     * called.
     */
    private String pageNum;
    /**
     * Never changed in this class, so every request asks for 20 rows, sent as the string "20".
     */
    private int pageSize = 20;
    public void setHotTagProtocol(HotTagSubProtocol hotTagProtocol) {
        this.hotTagProtocol = hotTagProtocol;
    }
    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    protected boolean startWorkFlow() {
        BrowseXinPiRequest  questionRequest = new BrowseXinPiRequest();
        // With no filter set, this whole block is skipped and the bare request is still sent.
        if(null!=hotTagProtocol){
            questionRequest.setModuleCode(TextUtils.isEmpty(hotTagProtocol.getModuleCode())?"":hotTagProtocol.getModuleCode());
            try {
                // Writing "" back into the caller's protocol ensures URLEncoder.encode never gets
                // null, which it would reject; a market code such as "a b" goes out as "a+b".
                if(TextUtils.isEmpty(hotTagProtocol.getMarketCode()))hotTagProtocol.setMarketCode("");
                questionRequest.setMarketCode(URLEncoder.encode(hotTagProtocol.getMarketCode(),"UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            questionRequest.setPageNo(pageNum);
            questionRequest.setPageSize(String.valueOf(pageSize));
            // Page type is the one filter with a non-empty default: a missing value sends "1",
            // while the others send "".
            questionRequest.setPageType(TextUtils.isEmpty(hotTagProtocol.getPageType())?"1":hotTagProtocol.getPageType());
            questionRequest.setNoticeCode(TextUtils.isEmpty(hotTagProtocol.getNoticeCode())?"":hotTagProtocol.getNoticeCode());
            questionRequest.setStartDate(TextUtils.isEmpty(hotTagProtocol.getStartDate())?"":hotTagProtocol.getStartDate());
            questionRequest.setEndDate(TextUtils.isEmpty(hotTagProtocol.getEndDate())?"":hotTagProtocol.getEndDate());
            questionRequest.setKeywordC(TextUtils.isEmpty(hotTagProtocol.getKeywordC())?"":hotTagProtocol.getKeywordC());
            questionRequest.setNotkeywordC(TextUtils.isEmpty(hotTagProtocol.getNotkeywordC())?"":hotTagProtocol.getNotkeywordC());
            questionRequest.setOrkeywordC(TextUtils.isEmpty(hotTagProtocol.getOrkeywordC())?"":hotTagProtocol.getOrkeywordC());
            questionRequest.setKeyword(TextUtils.isEmpty(hotTagProtocol.getKeyword())?"":hotTagProtocol.getKeyword());
            questionRequest.setNotkeyword(TextUtils.isEmpty(hotTagProtocol.getNotkeyword())?"":hotTagProtocol.getNotkeyword());
            questionRequest.setOrkeyword(TextUtils.isEmpty(hotTagProtocol.getOrkeyword())?"":hotTagProtocol.getOrkeyword());
            questionRequest.setStockCode(TextUtils.isEmpty(hotTagProtocol.getStockCode())?"":hotTagProtocol.getStockCode());
            // A literal marker string, the same for every search.
            questionRequest.setNewVersions("newVersions");
            // These five request fields are always sent as null, whatever the filter holds.
            questionRequest.setIndustryCode(null);
            questionRequest.setAreaCode(null);
            questionRequest.setCommStr(null);
            questionRequest.setPalteCode(null);
            questionRequest.setSortName(null);
        }
        ProtocolWrapper<BrowseXinPiCopyResponse> questionResponseProtocolWrapper = new ProtocolWrapper<BrowseXinPiCopyResponse>();
        BrowseXinPiCopyResponse questionResponse =  questionResponseProtocolWrapper.send(questionRequest);
        sendUIEvent(questionResponse);
        return true;
    }

    @Override
    public String getName() {
        return "XinPiSearchOperation";
    }
}
