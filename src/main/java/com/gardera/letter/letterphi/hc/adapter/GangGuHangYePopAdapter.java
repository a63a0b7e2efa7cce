package com.gardera.letter.letterphi.hc.adapter;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.map.PlateProtocol;

import java.util.List;

/**
 * Rows of the 港股 plate filter popup: the plate name, with a check mark on the chosen ones.
 */
public class GangGuHangYePopAdapter extends ChoiceAdapter<PlateProtocol> {

    public GangGuHangYePopAdapter(List<PlateProtocol> plateProtocols) {
        super(plateProtocols, R.layout.item_pop_one_list_layout);
    }

    @Override
    protected String getText(PlateProtocol item) {
        return item.getPlateName();
    }

    @Override
    protected String getIsClick(PlateProtocol item) {
        return item.getIsClick();
    }
}
