/*
 * Binds search history entries to rows through the quick adapter library, showing each keyword and
 * passing delete taps out through OnDeleteClickListener with the entry and its row position.
 */
package com.gardera.letter.letterphi.hc.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.hc.db.SearchHistoryInfo;

import java.util.List;

public class SearchHistoryItemAdapter extends BaseQuickAdapter<SearchHistoryInfo, BaseViewHolder> {
    private OnDeleteClickListener onDeleteClickListener;

    public SearchHistoryItemAdapter(int layoutResId, @Nullable List<SearchHistoryInfo> data, OnDeleteClickListener onDeleteClickListener) {
        super(layoutResId, data);
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SearchHistoryInfo searchHistoryInfo) {
        holder.setText(R.id.tv_history_name, searchHistoryInfo.getKeyword());
        // The position is read once at bind time and captured by the listener, so it reflects
        // where the row was when it was last bound.
        final int position = holder.getPosition();
        holder.setOnClickListener(R.id.iv_history_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClickListener.setOnDeleteClick(searchHistoryInfo, position);
            }
        });
    }

    /**
     * Implemented by the host to remove the entry; the adapter does not change its own data here.
     */
    public interface OnDeleteClickListener {
        void setOnDeleteClick(SearchHistoryInfo searchHistoryInfo, int position);
    }
}
