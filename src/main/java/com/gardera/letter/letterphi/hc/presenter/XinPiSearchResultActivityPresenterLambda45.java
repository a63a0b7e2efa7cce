/*
 * Forwards a view click to the static onAGuBanKuaiCancelClick with two captured lists, a
 * RiQiAdapter and a BanKuaiAdapter. It holds no presenter, since the target is static and needs
 * only these four objects.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.adapter.BanKuaiAdapter;
import com.gardera.letter.letterphi.hc.adapter.RiQiAdapter;

import java.util.List;

@NBSInstrumented
final class XinPiSearchResultActivityPresenterLambda45 implements View.OnClickListener {
    private final List list;
    private final List list2;
    private final RiQiAdapter riQiAdapter;
    private final BanKuaiAdapter banKuaiAdapter;

    XinPiSearchResultActivityPresenterLambda45(List list, List list2, RiQiAdapter riQiAdapter, BanKuaiAdapter banKuaiAdapter) {
        this.list = list;
        this.list2 = list2;
        this.riQiAdapter = riQiAdapter;
        this.banKuaiAdapter = banKuaiAdapter;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The four captured values are passed in constructor order (list, list2, riQiAdapter,
        // banKuaiAdapter), followed by the clicked view.
        XinPiSearchResultActivityPresenter.onAGuBanKuaiCancelClick(this.list, this.list2, this.riQiAdapter, this.banKuaiAdapter, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
