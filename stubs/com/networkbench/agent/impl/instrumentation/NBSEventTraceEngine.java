// Stand-in for the Tingyun (NetworkBench) APM agent: user-event trace hooks placed around
// click, item-click, menu-click and page-select handlers. No monitoring runs here, so every hook
// does nothing.
package com.networkbench.agent.impl.instrumentation;

import android.view.MenuItem;
import android.view.View;

public class NBSEventTraceEngine {

    private NBSEventTraceEngine() {
    }

    public static void onClickEventEnter(View view, Object owner) {
    }

    public static void onClickEventExit() {
    }

    public static void onItemClickEnter(View view, int position, Object owner) {
    }

    public static void onItemClickExit() {
    }

    public static void onMenuItemClickEnter(MenuItem item, Object owner) {
    }

    public static void onMenuItemClickExit() {
    }

    public static void onPageSelectedEnter(int position, Object owner) {
    }

    public static void onPageSelectedExit() {
    }
}
