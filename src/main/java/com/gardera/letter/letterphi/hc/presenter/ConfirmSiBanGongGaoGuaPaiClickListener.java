/*
 * Sends a click to the static resetSiBanGongGaoSelection of XinPiSearchResultActivityPresenter. It
 * passes two captured lists, the GongGaoGuaPaiQiYeAdapter, the GongGaoTuoGuanQiYeAdapter and the
 * clicked view.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.adapter.GongGaoGuaPaiQiYeAdapter;
import com.gardera.letter.letterphi.hc.adapter.GongGaoTuoGuanQiYeAdapter;

import java.util.List;

@NBSInstrumented
final class ConfirmSiBanGongGaoGuaPaiClickListener implements View.OnClickListener {
    /**
     * The four fields are fixed at construction and passed on in constructor order: list, sList,
     * guaPaiAdapter, tuoGuanAdapter.
     */
    private final List list;
    private final List sList;
    private final GongGaoGuaPaiQiYeAdapter guaPaiAdapter;
    private final GongGaoTuoGuanQiYeAdapter tuoGuanAdapter;

    ConfirmSiBanGongGaoGuaPaiClickListener(List list, List sList, GongGaoGuaPaiQiYeAdapter guaPaiAdapter, GongGaoTuoGuanQiYeAdapter tuoGuanAdapter) {
        this.list = list;
        this.sList = sList;
        this.guaPaiAdapter = guaPaiAdapter;
        this.tuoGuanAdapter = tuoGuanAdapter;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Each click runs the reset again with the same captured objects.
        XinPiSearchResultActivityPresenter.resetSiBanGongGaoSelection(list, sList, guaPaiAdapter, tuoGuanAdapter, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
