// Stand-in for SmartRefreshLayout's load-more listener: called when loading the next page starts
// (content scrolled to its end, or pulled up there).
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
