/*
 * Forwards a view click plus a list captured at construction to
 * lambdaShowSelectorGangGuBanKuaiPopWindow37 on the held presenter.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
final class XinPiSearchResultActivityPresenterLambda37 implements View.OnClickListener {
    private final XinPiSearchResultActivityPresenter presenter;
    /**
     * This is the same list object the creator passed, so items added or removed before the click
     * are what the presenter receives.
     */
    private final List list;

    XinPiSearchResultActivityPresenterLambda37(XinPiSearchResultActivityPresenter xinPiSearchResultActivityPresenter, List list) {
        this.presenter = xinPiSearchResultActivityPresenter;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.presenter.lambdaShowSelectorGangGuBanKuaiPopWindow37(this.list, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
