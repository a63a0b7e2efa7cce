/*
 * Item-click listener for an AdapterView. It hands the captured list and AGuHangYePopAdapter, plus
 * the AdapterView, the clicked row view, the position and the row id, to the static
 * lambdaShowSelectXinSanBanHangYePopWindow35.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.adapter.AGuHangYePopAdapter;

import java.util.List;

@NBSInstrumented
final class XinPiSearchResultActivityPresenterLambda35 implements AdapterView.OnItemClickListener {
    private final List list;
    private final AGuHangYePopAdapter adapter;

    XinPiSearchResultActivityPresenterLambda35(List list, AGuHangYePopAdapter aGuHangYePopAdapter) {
        this.list = list;
        this.adapter = aGuHangYePopAdapter;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Position i and row id j reach the handler unchanged, so a tap on the third row arrives
        // as i = 2.
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        XinPiSearchResultActivityPresenter.lambdaShowSelectXinSanBanHangYePopWindow35(this.list, this.adapter, adapterView, view, i, j);
        NBSEventTraceEngine.onItemClickExit();
    }
}
