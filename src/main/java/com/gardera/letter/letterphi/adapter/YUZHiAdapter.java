package com.gardera.letter.letterphi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 占位用的空适配器：推荐列表首次加载成功前挂在 ListView 上，
 * RecommendPresenter 以 instanceof YUZHiAdapter 判断"还未加载过"。它没有任何行。
 */
public class YUZHiAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Never called: the adapter has no rows.
        return convertView;
    }
}
