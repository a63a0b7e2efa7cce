// Stand-in for the Tingyun (NetworkBench) APM agent: the fragment session tracker that fragments
// report their start and stop to. No monitoring runs here, so the reports are dropped.
package com.networkbench.agent.impl.instrumentation;

public class NBSFragmentSession {

    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    private NBSFragmentSession() {
    }

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public void fragmentSessionStarted(String name) {
    }

    public void fragmentSessionStopped(String name, boolean visible) {
    }
}
