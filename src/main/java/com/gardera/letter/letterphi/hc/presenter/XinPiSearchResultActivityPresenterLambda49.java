/*
 * Routes a view click to onXinSanBanBanKuaiPopupRootClick on the presenter supplied at
 * construction, bracketed by the trace engine's enter and exit calls.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class XinPiSearchResultActivityPresenterLambda49 implements View.OnClickListener {
    private final XinPiSearchResultActivityPresenter presenter;

    XinPiSearchResultActivityPresenterLambda49(XinPiSearchResultActivityPresenter xinPiSearchResultActivityPresenter) {
        this.presenter = xinPiSearchResultActivityPresenter;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Only the clicked view is passed, so any other state the presenter needs must already
        // live in the presenter itself.
        this.presenter.onXinSanBanBanKuaiPopupRootClick(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
