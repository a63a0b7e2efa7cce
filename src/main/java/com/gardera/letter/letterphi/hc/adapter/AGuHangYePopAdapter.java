package com.gardera.letter.letterphi.hc.adapter;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.map.IndustryProtocol;

import java.util.List;

/**
 * Rows of the industry filter popup (A股 and 新三板): the industry name, with a check mark on the
 * chosen ones.
 */
public class AGuHangYePopAdapter extends ChoiceAdapter<IndustryProtocol> {

    public AGuHangYePopAdapter(List<IndustryProtocol> industryProtocols) {
        super(industryProtocols, R.layout.item_pop_one_list_layout);
    }

    @Override
    protected String getText(IndustryProtocol item) {
        return item.getIndustryName();
    }

    @Override
    protected String getIsClick(IndustryProtocol item) {
        return item.getIsClick();
    }
}
