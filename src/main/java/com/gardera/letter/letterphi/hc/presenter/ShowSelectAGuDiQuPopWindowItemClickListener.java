/*
 * Handles a row tap in an AdapterView. The list and AGuDiQuPopAdapter captured at construction,
 * plus all four tap arguments, go to a static presenter method, so no presenter instance is held.
 * NBSEventTraceEngine item enter and exit calls bracket the tap.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.adapter.AGuDiQuPopAdapter;

import java.util.List;

@NBSInstrumented
final class ShowSelectAGuDiQuPopWindowItemClickListener implements AdapterView.OnItemClickListener
{
    /**
     * The caller's own list object, not a copy, so the handler sees its contents as they are at
     * tap time.
     */
    private final List list;
    private final AGuDiQuPopAdapter adapter;

    ShowSelectAGuDiQuPopWindowItemClickListener(final List list, final AGuDiQuPopAdapter adapter) {
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(final AdapterView adapterView,final View view,final int position,final long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Position and id come straight from the AdapterView and are not checked here against the
        // list size.
        XinPiSearchResultActivityPresenter._lambda$showSelectAGuDiQuPopWindow$15$XinPiSearchResultActivityPresenter(this.list, this.adapter, adapterView, view, position, id);
        NBSEventTraceEngine.onItemClickExit();

    }
}
