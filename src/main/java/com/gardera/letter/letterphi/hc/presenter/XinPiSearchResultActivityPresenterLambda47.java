/*
 * Item-click listener that hands its captured list and BanKuaiAdapter, along with the AdapterView,
 * row view, position and row id, to the static onXinSanBanBanKuaiItemClick.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.adapter.BanKuaiAdapter;

import java.util.List;

@NBSInstrumented
final class XinPiSearchResultActivityPresenterLambda47 implements AdapterView.OnItemClickListener {
    private final List list;
    private final BanKuaiAdapter adapter;

    XinPiSearchResultActivityPresenterLambda47(List list, BanKuaiAdapter banKuaiAdapter) {
        this.list = list;
        this.adapter = banKuaiAdapter;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The trace engine records the row view and position on entry. The exit call runs only
        // after the static handler returns normally.
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        XinPiSearchResultActivityPresenter.onXinSanBanBanKuaiItemClick(this.list, this.adapter, adapterView, view, i, j);
        NBSEventTraceEngine.onItemClickExit();
    }
}
