/*
 * Passes a click to the presenter's onSiBanGongGaoPopupRootClick with the view, wrapped in trace
 * enter and exit calls.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class SelectSiBanGongGaoClickListener implements View.OnClickListener {
    private final XinPiSearchResultActivityPresenter presenter;

    SelectSiBanGongGaoClickListener(XinPiSearchResultActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // Enter receives the view and this listener before the handler runs.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        presenter.onSiBanGongGaoPopupRootClick(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
