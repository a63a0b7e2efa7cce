/*
 * Turns a click into a call on an instance method of the captured presenter with just the view,
 * inside trace enter and exit calls.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class SelectYuPiLuRiQiClickListener implements View.OnClickListener {
    /**
     * Must be non-null, since onClick dereferences it with no check.
     */
    private final XinPiSearchResultActivityPresenter presenter;

    SelectYuPiLuRiQiClickListener(XinPiSearchResultActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        presenter._lambda$showSelectorYuPiLuRiQiPopWindow$59$XinPiSearchResultActivityPresenter(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
