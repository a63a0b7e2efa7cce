/*
 * Handles a row click by calling the static onSiBanGongGaoTuoGuanItemClick with the captured list
 * and GongGaoTuoGuanQiYeAdapter. The AdapterView, row view, position and id follow exactly as
 * received.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.adapter.GongGaoTuoGuanQiYeAdapter;

import java.util.List;

@NBSInstrumented
final class SelectSiBanGongGaoItemClickListener implements AdapterView.OnItemClickListener {
    private final List list;
    private final GongGaoTuoGuanQiYeAdapter adapter;

    SelectSiBanGongGaoItemClickListener(List list, GongGaoTuoGuanQiYeAdapter adapter) {
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The item form of the trace call records the view and position, and onItemClickExit
        // closes it after the handler returns.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        XinPiSearchResultActivityPresenter.onSiBanGongGaoTuoGuanItemClick(list, adapter, parent, view, position, id);
        NBSEventTraceEngine.onItemClickExit();
    }
}
