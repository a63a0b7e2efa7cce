/*
 * Calls an instance method of the captured presenter with the captured list and the view on each
 * click, within trace enter and exit calls.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
final class XinSanBanGongGaoListClickListener implements View.OnClickListener {
    private final XinPiSearchResultActivityPresenter presenter;
    /**
     * Kept as passed, so the method receives the same list object on every click.
     */
    private final List list;

    XinSanBanGongGaoListClickListener(XinPiSearchResultActivityPresenter presenter, List list) {
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        presenter._lambda$showSelectorXinSanBanGongGaoPopWindow$7$XinPiSearchResultActivityPresenter(list, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
