// Stand-in for the Tingyun (NetworkBench) APM agent: page trace hooks called when an activity or
// fragment starts. No monitoring runs here, so they do nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {

    private NBSTraceEngine() {
    }

    public static void startTracing(String name) {
    }

    public static void startTracingInFragment(String name) {
    }
}
