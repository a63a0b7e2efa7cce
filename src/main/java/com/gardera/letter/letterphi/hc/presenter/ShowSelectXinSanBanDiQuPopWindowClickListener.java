/*
 * Sends a click to a presenter instance method for the XinSanBanDiQu pop window.
 * NBSEventTraceEngine enter and exit calls sit on either side.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class ShowSelectXinSanBanDiQuPopWindowClickListener implements View.OnClickListener
{
    private final XinPiSearchResultActivityPresenter presenter;

    ShowSelectXinSanBanDiQuPopWindowClickListener(final XinPiSearchResultActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // An exception from the handler propagates out of onClick and leaves the exit trace call
        // unrun.
        this.presenter._lambda$showSelectXinSanBanDiQuPopWindow$16$XinPiSearchResultActivityPresenter(view);
        NBSEventTraceEngine.onClickEventExit();

    }
}
