/*
 * Item-click listener that sends a captured list and RiQiAdapter, with the tapped row's
 * AdapterView, view, position and row id, to the static onXinSanBanRiQiItemClick.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.adapter.RiQiAdapter;

import java.util.List;

@NBSInstrumented
final class XinPiSearchResultActivityPresenterLambda48 implements AdapterView.OnItemClickListener {
    /**
     * Kept by reference from construction, so on a tap the handler sees the caller's live list
     * rather than a snapshot.
     */
    private final List list;
    private final RiQiAdapter adapter;

    XinPiSearchResultActivityPresenterLambda48(List list, RiQiAdapter riQiAdapter) {
        this.list = list;
        this.adapter = riQiAdapter;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        XinPiSearchResultActivityPresenter.onXinSanBanRiQiItemClick(this.list, this.adapter, adapterView, view, i, j);
        NBSEventTraceEngine.onItemClickExit();
    }
}
