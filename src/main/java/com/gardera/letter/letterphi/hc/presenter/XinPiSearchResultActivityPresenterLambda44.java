/*
 * Forwards a view click and two captured lists to onAGuBanKuaiConfirmClick on the held presenter,
 * keeping the lists in the order the constructor received them.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
final class XinPiSearchResultActivityPresenterLambda44 implements View.OnClickListener {
    private final XinPiSearchResultActivityPresenter presenter;
    private final List list;
    private final List list2;

    XinPiSearchResultActivityPresenterLambda44(XinPiSearchResultActivityPresenter xinPiSearchResultActivityPresenter, List list, List list2) {
        this.presenter = xinPiSearchResultActivityPresenter;
        this.list = list;
        this.list2 = list2;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Argument order matters: list goes first and list2 second, matching the constructor
        // order. Swapping them at creation swaps them here.
        this.presenter.onAGuBanKuaiConfirmClick(this.list, this.list2, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
