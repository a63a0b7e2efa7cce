/*
 * Contract that lets pull-to-refresh logic reach its host list.
 */
package com.baidu.image.widget.pulllist;

import android.view.View;

public interface IPullToRefresh {
    void addBIHeaderView(View view);

    void addBIFooterView(View view);

    /**
     * Current vertical scroll distance of the host.
     */
    int getScrollCur();

    void biRequestLayout();
}
