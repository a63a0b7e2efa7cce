// Stand-in for the Tingyun (NetworkBench) APM agent: the URLConnection wrapper. Without
// monitoring the connection is handed back as it is.
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public class NBSInstrumentation {

    private NBSInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
