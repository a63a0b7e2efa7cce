/*
 * Forwards a row click to an instance method of the captured presenter. The captured list and
 * YuPiLuRiQiPopAdapter come ahead of the parent, row view, position and id.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.adapter.YuPiLuRiQiPopAdapter;

import java.util.List;

@NBSInstrumented
final class SelectYuPiLuRiQiItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The presenter, list and adapter are fixed at construction, and the same three go to every
     * click on this listener.
     */
    private final XinPiSearchResultActivityPresenter presenter;
    private final List list;
    private final YuPiLuRiQiPopAdapter adapter;

    SelectYuPiLuRiQiItemClickListener(XinPiSearchResultActivityPresenter presenter, List list, YuPiLuRiQiPopAdapter adapter) {
        this.presenter = presenter;
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position recorded by the trace call is the same one handed to the presenter.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        presenter._lambda$showSelectorYuPiLuRiQiPopWindow$61$XinPiSearchResultActivityPresenter(list, adapter, parent, view, position, id);
        NBSEventTraceEngine.onItemClickExit();
    }
}
