package com.gardera.letter.letterphi.hc.adapter;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.map.AreaProtocol;

import java.util.List;

/**
 * Rows of the area filter popup (A股, 新三板 and 四板): the area name, with a check mark on the chosen
 * ones.
 */
public class AGuDiQuPopAdapter extends ChoiceAdapter<AreaProtocol> {

    public AGuDiQuPopAdapter(List<AreaProtocol> areaProtocols) {
        super(areaProtocols, R.layout.item_pop_one_list_layout);
    }

    @Override
    protected String getText(AreaProtocol item) {
        return item.getAreaName();
    }

    @Override
    protected String getIsClick(AreaProtocol item) {
        return item.getIsClick();
    }
}
