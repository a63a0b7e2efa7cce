/*
 * Forwards a view click to the static lambdaShowSelectXinSanBanHangYePopWindow33 with a captured
 * list and AGuHangYePopAdapter. It holds no presenter instance because the target method is
 * static.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.adapter.AGuHangYePopAdapter;

import java.util.List;

@NBSInstrumented
final class XinPiSearchResultActivityPresenterLambda33 implements View.OnClickListener {
    private final List list;
    private final AGuHangYePopAdapter adapter;

    XinPiSearchResultActivityPresenterLambda33(List list, AGuHangYePopAdapter aGuHangYePopAdapter) {
        this.list = list;
        this.adapter = aGuHangYePopAdapter;
    }

    @Override
    public void onClick(View view) {
        // The enter and exit calls bracket the static call for the trace engine. An exception from
        // that call propagates before the exit call runs.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        XinPiSearchResultActivityPresenter.lambdaShowSelectXinSanBanHangYePopWindow33(this.list, this.adapter, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
