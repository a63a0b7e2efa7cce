package com.baidu.image.widget.walterfall;

import android.content.Context;

import com.baidu.image.widget.pulllist.pla.lib.MultiColumnListView;

/**
 * Waterfall grid: the column list, with ListView's scroll listener, headers and footers.
 */
public class StaggeredGridView extends MultiColumnListView {

    public StaggeredGridView(Context context) {
        super(context);
    }
}
