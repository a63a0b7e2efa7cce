/*
 * Item-click listener that passes its captured list and GangGuHangYePopAdapter, together with
 * every argument Android supplies for the tapped row, to the static
 * lambdaShowSelectorGangGuBanKuaiPopWindow40.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.adapter.GangGuHangYePopAdapter;

import java.util.List;

@NBSInstrumented
final class XinPiSearchResultActivityPresenterLambda40 implements AdapterView.OnItemClickListener {
    private final List list;
    private final GangGuHangYePopAdapter adapter;

    XinPiSearchResultActivityPresenterLambda40(List list, GangGuHangYePopAdapter gangGuHangYePopAdapter) {
        this.list = list;
        this.adapter = gangGuHangYePopAdapter;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The trace engine is told which row view and position were tapped before the static
        // handler runs. The exit call follows once the handler returns.
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        XinPiSearchResultActivityPresenter.lambdaShowSelectorGangGuBanKuaiPopWindow40(this.list, this.adapter, adapterView, view, i, j);
        NBSEventTraceEngine.onItemClickExit();
    }
}
