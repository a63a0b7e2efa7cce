/*
 * Binds the stock search hot-search list, where each StockHotSearchBean is either a title row
 * (type 1) or a content row (type 2), and both rows show the bean's getTextString text.
 */
package com.gardera.letter.letterphi.hc.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.hc.bean.StockHotSearchBean;

import java.util.List;

/**
 * 股市互动- 搜索- 热门搜索
 *
 */
public class StockHotSearchTAllAdapter extends BaseMultiItemQuickAdapter<StockHotSearchBean,BaseViewHolder> {

    /**
     * Type numbers here must match StockHotSearchBean.getItemType: 1 inflates the title layout and
     * 2 the content layout. The activity argument is not kept.
     */
    public StockHotSearchTAllAdapter(List<StockHotSearchBean> data, Activity activity) {
        super(data);
        addItemType(1, R.layout.item_stock_hot_search_title);
        addItemType(2, R.layout.item_stock_hot_search_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockHotSearchBean stockHotSearchBean) {

        // Any type other than 1 or 2 falls to default and no text is set on the row.
        switch (stockHotSearchBean.getItemType()) {
            case 1:
                helper.setText(R.id.tv_stock_hot_search_title,stockHotSearchBean.getTextString());
                break;
            case 2:
                TextView mView = (TextView)helper.getView(R.id.tv_hot_search_label_content);
                mView.setText(stockHotSearchBean.getTextString());
                break;
            default:
                break;
        }
    }
}
