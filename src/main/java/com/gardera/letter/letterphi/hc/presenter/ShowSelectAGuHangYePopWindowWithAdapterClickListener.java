/*
 * Sends a click, plus the list and AGuHangYePopAdapter captured at construction, to a static
 * presenter method. No presenter instance is kept. NBSEventTraceEngine enter and exit calls
 * surround the forwarding.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.adapter.AGuHangYePopAdapter;

import java.util.List;

@NBSInstrumented
final class ShowSelectAGuHangYePopWindowWithAdapterClickListener implements View.OnClickListener
{
    private final List list;
    private final AGuHangYePopAdapter adapter;

    ShowSelectAGuHangYePopWindowWithAdapterClickListener(final List list, final AGuHangYePopAdapter adapter) {
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Both arguments are the constructor's own objects, unchecked for null, and are passed
        // with the clicked view.
        XinPiSearchResultActivityPresenter._lambda$showSelectAGuHangYePopWindow$28$XinPiSearchResultActivityPresenter(this.list, this.adapter, view);
        NBSEventTraceEngine.onClickEventExit();

    }
}
