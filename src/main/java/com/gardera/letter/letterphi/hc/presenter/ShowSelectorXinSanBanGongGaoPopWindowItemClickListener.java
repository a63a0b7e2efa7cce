/*
 * Sends a row tap to a static presenter method for the XinSanBanGongGao pop window. It passes the
 * stored list and an AGuGongGaoPopAdapter, the adapter type the AGuGongGao click listeners also
 * carry, plus the adapter view, row view, position and id. NBSEventTraceEngine item enter and exit
 * calls bracket the tap.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.adapter.AGuGongGaoPopAdapter;

import java.util.List;

@NBSInstrumented
final class ShowSelectorXinSanBanGongGaoPopWindowItemClickListener implements AdapterView.OnItemClickListener
{
    private final List list;
    /**
     * This XinSanBanGongGao listener uses the AGuGongGaoPopAdapter type, stored by reference and
     * unchecked.
     */
    private final AGuGongGaoPopAdapter adapter;

    ShowSelectorXinSanBanGongGaoPopWindowItemClickListener(final List list, final AGuGongGaoPopAdapter adapter) {
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(final AdapterView adapterView,final View view,final int position,final long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Position and id are forwarded exactly as the AdapterView reports them. There is no
        // bounds check against the list here, and an exception skips the item exit trace.
        XinPiSearchResultActivityPresenter._lambda$showSelectorXinSanBanGongGaoPopWindow$10$XinPiSearchResultActivityPresenter(this.list, this.adapter, adapterView, view, position, id);
        NBSEventTraceEngine.onItemClickExit();

    }
}
