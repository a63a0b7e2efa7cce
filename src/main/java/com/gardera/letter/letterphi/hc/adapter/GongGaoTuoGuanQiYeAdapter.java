package com.gardera.letter.letterphi.hc.adapter;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.map.NoticeTgqyListProtocol;

import java.util.List;

/**
 * Cells of the 四板 notice popup's hosted-company (托管企业) grid: the notice name, highlighted when
 * chosen, drawn like BanKuaiAdapter's cells.
 */
public class GongGaoTuoGuanQiYeAdapter extends ChoiceAdapter<NoticeTgqyListProtocol> {

    public GongGaoTuoGuanQiYeAdapter(List<NoticeTgqyListProtocol> noticeTgqyListProtocols) {
        super(noticeTgqyListProtocols, R.layout.item_ban_kuai_layout);
    }

    @Override
    protected String getText(NoticeTgqyListProtocol item) {
        return item.getNoticeName();
    }

    @Override
    protected String getIsClick(NoticeTgqyListProtocol item) {
        return item.getIsClick();
    }
}
