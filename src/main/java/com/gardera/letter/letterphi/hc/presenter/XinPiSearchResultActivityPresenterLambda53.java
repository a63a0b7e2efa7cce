/*
 * Item-click listener that hands its captured list and GongGaoGuaPaiQiYeAdapter, with the
 * AdapterView, row view, position and row id, to the static onSiBanGongGaoGuaPaiItemClick.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.adapter.GongGaoGuaPaiQiYeAdapter;

import java.util.List;

@NBSInstrumented
final class XinPiSearchResultActivityPresenterLambda53 implements AdapterView.OnItemClickListener {
    private final List list;
    private final GongGaoGuaPaiQiYeAdapter adapter;

    XinPiSearchResultActivityPresenterLambda53(List list, GongGaoGuaPaiQiYeAdapter gongGaoGuaPaiQiYeAdapter) {
        this.list = list;
        this.adapter = gongGaoGuaPaiQiYeAdapter;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The row view and position go to the trace engine before the handler runs. If the handler
        // throws, the exception propagates and the exit call is not reached.
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        XinPiSearchResultActivityPresenter.onSiBanGongGaoGuaPaiItemClick(this.list, this.adapter, adapterView, view, i, j);
        NBSEventTraceEngine.onItemClickExit();
    }
}
