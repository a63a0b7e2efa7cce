/*
 * Sends a click, with the list and AGuGongGaoPopAdapter captured at construction, to a static
 * presenter method for the AGuGongGao pop window. No presenter is stored. NBSEventTraceEngine
 * enter and exit calls wrap the call.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.adapter.AGuGongGaoPopAdapter;

import java.util.List;

@NBSInstrumented
final class ShowSelectorAGuGongGaoPopWindowWithAdapterClickListener implements View.OnClickListener
{
    private final List list;
    private final AGuGongGaoPopAdapter adapter;

    ShowSelectorAGuGongGaoPopWindowWithAdapterClickListener(final List list, final AGuGongGaoPopAdapter adapter) {
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The list and adapter are the constructor's own objects, not copies. The static handler
        // receives them with the clicked view, and any change it makes is shared with the creator.
        XinPiSearchResultActivityPresenter._lambda$showSelectorAGuGongGaoPopWindow$3$XinPiSearchResultActivityPresenter(this.list, this.adapter, view);
        NBSEventTraceEngine.onClickEventExit();

    }
}
