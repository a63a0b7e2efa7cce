/*
 * Forwards a click to a static XinPiSearchResultActivityPresenter method with the list and
 * AGuGongGaoPopAdapter captured at construction and the clicked view. The call sits between
 * NBSEventTraceEngine enter and exit calls.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.adapter.AGuGongGaoPopAdapter;

import java.util.List;

@NBSInstrumented
final class AGuGongGaoClickListener implements View.OnClickListener {
    /**
     * The list is stored as given, so the handler sees the caller's current contents.
     */
    private final List list;

    private final AGuGongGaoPopAdapter adapter;

    AGuGongGaoClickListener(List list, AGuGongGaoPopAdapter adapter) {
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        XinPiSearchResultActivityPresenter._lambda$showSelectorXinSanBanGongGaoPopWindow$8$XinPiSearchResultActivityPresenter(list, adapter, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
