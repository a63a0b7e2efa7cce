/*
 * Item-click listener that sends a captured list and BanKuaiAdapter, with the AdapterView, row
 * view, position and row id, to the static lambdaShowSelectAGuBanKuaiPopWindow41.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.adapter.BanKuaiAdapter;

import java.util.List;

@NBSInstrumented
final class XinPiSearchResultActivityPresenterLambda41 implements AdapterView.OnItemClickListener {
    /**
     * The list and adapter are the objects the creator passed and are reused on every tap, so
     * changes the handler makes to them persist between taps.
     */
    private final List list;
    private final BanKuaiAdapter adapter;

    XinPiSearchResultActivityPresenterLambda41(List list, BanKuaiAdapter banKuaiAdapter) {
        this.list = list;
        this.adapter = banKuaiAdapter;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        XinPiSearchResultActivityPresenter.lambdaShowSelectAGuBanKuaiPopWindow41(this.list, this.adapter, adapterView, view, i, j);
        NBSEventTraceEngine.onItemClickExit();
    }
}
