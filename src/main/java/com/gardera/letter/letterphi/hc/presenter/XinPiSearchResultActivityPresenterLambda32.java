/*
 * Forwards a view click, together with a list captured at construction, to
 * lambdaShowSelectXinSanBanHangYePopWindow32 on the held presenter.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
final class XinPiSearchResultActivityPresenterLambda32 implements View.OnClickListener {
    private final XinPiSearchResultActivityPresenter presenter;
    /**
     * Raw list stored by reference, so the presenter gets whatever the caller's list holds at
     * click time, not its contents when this listener was made.
     */
    private final List list;

    XinPiSearchResultActivityPresenterLambda32(XinPiSearchResultActivityPresenter xinPiSearchResultActivityPresenter, List list) {
        this.presenter = xinPiSearchResultActivityPresenter;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.presenter.lambdaShowSelectXinSanBanHangYePopWindow32(this.list, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
