/*
 * Sends a click and a list captured at construction to a presenter instance method for the
 * AGuGongGao pop window. NBSEventTraceEngine traces the click on entry and exit.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
final class ShowSelectorAGuGongGaoPopWindowWithListClickListener implements View.OnClickListener
{
    private final XinPiSearchResultActivityPresenter presenter;
    /**
     * Kept by reference without a null check, so the list's state at click time is what the
     * handler sees.
     */
    private final List list;

    ShowSelectorAGuGongGaoPopWindowWithListClickListener(final XinPiSearchResultActivityPresenter presenter, final List list) {
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public void onClick(final View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // An instance call, so the presenter must be non-null. A throw here skips
        // onClickEventExit.
        this.presenter._lambda$showSelectorAGuGongGaoPopWindow$2$XinPiSearchResultActivityPresenter(this.list, view);
        NBSEventTraceEngine.onClickEventExit();

    }
}
