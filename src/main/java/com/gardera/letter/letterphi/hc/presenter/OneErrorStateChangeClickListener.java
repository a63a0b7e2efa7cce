/*
 * Sends a click to the presenter's oneErrorStateChange handler, with NBSEventTraceEngine enter and
 * exit calls on either side of it so the click is traced.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class OneErrorStateChangeClickListener implements View.OnClickListener
{
    private final XinPiSearchResultActivityPresenter presenter;

    OneErrorStateChangeClickListener(final XinPiSearchResultActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The constructor does not check the presenter, so a null one fails only here, with a
        // NullPointerException on the first click.
        this.presenter._lambda$oneErrorStateChange$0$XinPiSearchResultActivityPresenter(view);
        NBSEventTraceEngine.onClickEventExit();

    }
}
