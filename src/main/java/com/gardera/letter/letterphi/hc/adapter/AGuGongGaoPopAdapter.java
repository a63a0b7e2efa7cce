package com.gardera.letter.letterphi.hc.adapter;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.map.NoticeProtocol;

import java.util.List;

/**
 * Rows of the notice-type filter popup (A股 and 新三板): the notice name, with a check mark on the
 * chosen ones. Rows toggle in place; the popup writes them to storage on confirm.
 */
public class AGuGongGaoPopAdapter extends ChoiceAdapter<NoticeProtocol> {

    public AGuGongGaoPopAdapter(List<NoticeProtocol> noticeProtocols) {
        super(noticeProtocols, R.layout.item_pop_one_list_layout);
    }

    @Override
    protected String getText(NoticeProtocol item) {
        return item.getNoticeName();
    }

    @Override
    protected String getIsClick(NoticeProtocol item) {
        return item.getIsClick();
    }
}
