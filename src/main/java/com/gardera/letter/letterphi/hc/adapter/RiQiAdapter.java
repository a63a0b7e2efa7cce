package com.gardera.letter.letterphi.hc.adapter;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.hc.bean.RiQiBean;

import java.util.List;

/**
 * Cells of the date grid in the plate popups (一周 … 全部). The popup keeps one option chosen; that
 * cell is highlighted like BanKuaiAdapter's chosen cells.
 */
public class RiQiAdapter extends ChoiceAdapter<RiQiBean> {

    public RiQiAdapter(List<RiQiBean> riQiBeans) {
        super(riQiBeans, R.layout.item_ban_kuai_layout);
    }

    @Override
    protected String getText(RiQiBean item) {
        return item.getData();
    }

    @Override
    protected String getIsClick(RiQiBean item) {
        return item.getIsClick();
    }
}
