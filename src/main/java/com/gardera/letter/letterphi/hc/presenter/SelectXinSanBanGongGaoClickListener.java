/*
 * Sends a click to an instance method of the captured XinPiSearchResultActivityPresenter, passing
 * only the clicked view, between NBSEventTraceEngine enter and exit calls.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class SelectXinSanBanGongGaoClickListener implements View.OnClickListener {
    /**
     * This is the only state, and it must be non-null because onClick calls a method on it
     * directly.
     */
    private final XinPiSearchResultActivityPresenter presenter;

    SelectXinSanBanGongGaoClickListener(XinPiSearchResultActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        presenter._lambda$showSelectorXinSanBanGongGaoPopWindow$6$XinPiSearchResultActivityPresenter(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
