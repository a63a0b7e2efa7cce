/*
 * Sends a click, with the stored list and AGuDiQuPopAdapter, to a static presenter method for the
 * SiBanDiQu pop window. No presenter is held. NBSEventTraceEngine enter and exit calls bracket the
 * call.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.adapter.AGuDiQuPopAdapter;

import java.util.List;

@NBSInstrumented
final class ShowSelectSiBanDiQuPopWindowWithAdapterClickListener implements View.OnClickListener
{
    private final List list;
    private final AGuDiQuPopAdapter adapter;

    ShowSelectSiBanDiQuPopWindowWithAdapterClickListener(final List list, final AGuDiQuPopAdapter adapter) {
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The list and adapter are the constructor's objects, shared by reference, passed with the
        // clicked view.
        XinPiSearchResultActivityPresenter._lambda$showSelectSiBanDiQuPopWindow$23$XinPiSearchResultActivityPresenter(this.list, this.adapter, view);
        NBSEventTraceEngine.onClickEventExit();

    }
}
