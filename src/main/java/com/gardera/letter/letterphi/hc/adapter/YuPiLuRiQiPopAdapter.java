package com.gardera.letter.letterphi.hc.adapter;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.hc.bean.YuPiLuRiQiBean;

import java.util.List;

/**
 * Rows of the date filter popup (一周 … 全部). Only one option carries isClick at a time, so one row
 * shows the check mark.
 */
public class YuPiLuRiQiPopAdapter extends ChoiceAdapter<YuPiLuRiQiBean> {

    public YuPiLuRiQiPopAdapter(List<YuPiLuRiQiBean> yuPiLuRiQiBeans) {
        super(yuPiLuRiQiBeans, R.layout.item_pop_one_list_layout);
    }

    @Override
    protected String getText(YuPiLuRiQiBean item) {
        return item.getData();
    }

    @Override
    protected String getIsClick(YuPiLuRiQiBean item) {
        return item.getIsClick();
    }
}
