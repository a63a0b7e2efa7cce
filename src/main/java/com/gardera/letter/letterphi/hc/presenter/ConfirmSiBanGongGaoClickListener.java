/*
 * Routes a click to confirmSiBanGongGaoSelection on the captured presenter, passing the two
 * captured lists and the view. The trace enter call runs first and the exit call last, so the
 * handler runs inside the traced click.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
final class ConfirmSiBanGongGaoClickListener implements View.OnClickListener {
    private final XinPiSearchResultActivityPresenter presenter;
    /**
     * Both lists are stored as given and passed on in this order: first, then second.
     */
    private final List firstList;
    private final List secondList;

    ConfirmSiBanGongGaoClickListener(XinPiSearchResultActivityPresenter presenter, List firstList, List secondList) {
        this.presenter = presenter;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        presenter.confirmSiBanGongGaoSelection(firstList, secondList, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
