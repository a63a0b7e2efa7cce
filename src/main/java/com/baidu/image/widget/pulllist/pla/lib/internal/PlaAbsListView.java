package com.baidu.image.widget.pulllist.pla.lib.internal;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Base of the PLA lists: a ListView whose scroll callbacks name the PLA list itself.
 */
public class PlaAbsListView extends ListView {

    /**
     * Scroll callbacks of a PLA list; the values and positions are those of ListView's own
     * listener.
     */
    public interface OnScrollListener {
        void onScrollStateChanged(PlaAbsListView view, int scrollState);

        void onScroll(PlaAbsListView view, int firstVisibleItem, int visibleItemCount,
                      int totalItemCount);
    }

    public PlaAbsListView(Context context) {
        super(context);
    }

    /**
     * Replaces any scroll listener set before, as ListView's own setter does.
     */
    public void setOnScrollListener(final OnScrollListener l) {
        if (l == null) {
            super.setOnScrollListener((AbsListView.OnScrollListener) null);
            return;
        }
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                l.onScrollStateChanged(PlaAbsListView.this, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                l.onScroll(PlaAbsListView.this, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
    }
}
