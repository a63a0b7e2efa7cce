/*
 * Shows question search results in a two-layout list, with type 0 rows for a question and type 1
 * rows for a no-data layout; the multi-item base adapter reads each row's type from the item
 * itself.
 */
package com.gardera.letter.letterphi.hc.adapter;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.GetSearchByHotkeyResponse2;

import java.util.List;

public class SearchQueAdapter extends BaseMultiItemQuickAdapter<GetSearchByHotkeyResponse2.ResultBean, BaseViewHolder> {


    public SearchQueAdapter(int layoutResId, @Nullable List<GetSearchByHotkeyResponse2.ResultBean> data) {
        super(data);
        addItemType(0, R.layout.item_search_que);
        addItemType(1, R.layout.item_no_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSearchByHotkeyResponse2.ResultBean item) {
        switch (helper.getItemViewType()) {
            // Only question rows are filled: the title is parsed as HTML so that markup in it
            // renders, and the stats line joins answer count and view count, e.g. 3 and 10 give
            // "3回答·10浏览".
            case 0:
                helper.setText(R.id.tv_title, Html.fromHtml(item.ques_title));
                helper.setText(R.id.tv_watch_ans, item.app_total_answer + "回答·" + item.app_ques_view + "浏览");
                break;
        }
    }
}
