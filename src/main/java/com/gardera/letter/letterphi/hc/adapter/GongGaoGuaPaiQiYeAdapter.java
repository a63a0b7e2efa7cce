package com.gardera.letter.letterphi.hc.adapter;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.map.NoticeGpqyListProtocol;

import java.util.List;

/**
 * Cells of the 四板 notice popup's listed-company (挂牌企业) grid: the notice name, highlighted when
 * chosen, drawn like BanKuaiAdapter's cells.
 */
public class GongGaoGuaPaiQiYeAdapter extends ChoiceAdapter<NoticeGpqyListProtocol> {

    public GongGaoGuaPaiQiYeAdapter(List<NoticeGpqyListProtocol> noticeGpqyListProtocols) {
        super(noticeGpqyListProtocols, R.layout.item_ban_kuai_layout);
    }

    @Override
    protected String getText(NoticeGpqyListProtocol item) {
        return item.getNoticeName();
    }

    @Override
    protected String getIsClick(NoticeGpqyListProtocol item) {
        return item.getIsClick();
    }
}
