package com.gardera.letter.letterphi.hc.operation;

import com.gardera.letter.letterphi.protocol.GetSearchByHotkeyResponse2;
import com.gardera.letter.letterphi.protocol.ProtocolWrapper;
import com.gardera.letter.letterphi.protocol.quest.GetSearchByHotkeyRequest;
import com.renraren.framework.operation.NormalOperation;

/**
 * 按关键词搜索（getSearchByHotkey）
 * type: 0 问答, 1 文库, 2 话题, 3 用户, 4 热搜标签, 5 文章
 */
public class GetSearchByHotkeyOperation extends NormalOperation {

    private String keyword;//关键词
    private String type;//搜索类型
    private String pageNo;//页码
    private String pageSize;//每页条数

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The values are read when the workflow runs, so a presenter may set them again and restart
     * the same instance for the next page or a new keyword.
     */
    @Override
    protected boolean startWorkFlow() {
        GetSearchByHotkeyRequest request = new GetSearchByHotkeyRequest();
        request.setKeyword(keyword);
        request.setType(type);
        request.setPageNo(pageNo);
        request.setPageSize(pageSize);
        GetSearchByHotkeyResponse2 response = new ProtocolWrapper<GetSearchByHotkeyResponse2>().send(request);
        sendUIEvent(response);
        return true;
    }

    @Override
    public String getName() {
        return "GetSearchByHotkeyOperation";
    }
}
