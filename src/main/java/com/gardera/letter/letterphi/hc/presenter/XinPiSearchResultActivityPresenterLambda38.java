/*
 * Forwards a view click to the static lambdaShowSelectorGangGuBanKuaiPopWindow38 with a captured
 * list and GangGuHangYePopAdapter, so the handler can work on both without a presenter instance.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.adapter.GangGuHangYePopAdapter;

import java.util.List;

@NBSInstrumented
final class XinPiSearchResultActivityPresenterLambda38 implements View.OnClickListener {
    /**
     * Both fields are final and fixed at construction, so each click passes the same list and
     * adapter pair.
     */
    private final List list;
    private final GangGuHangYePopAdapter adapter;

    XinPiSearchResultActivityPresenterLambda38(List list, GangGuHangYePopAdapter gangGuHangYePopAdapter) {
        this.list = list;
        this.adapter = gangGuHangYePopAdapter;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        XinPiSearchResultActivityPresenter.lambdaShowSelectorGangGuBanKuaiPopWindow38(this.list, this.adapter, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
