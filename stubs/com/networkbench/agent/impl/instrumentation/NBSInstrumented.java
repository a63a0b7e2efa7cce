// Stand-in for the Tingyun (NetworkBench) APM agent: the marker annotation its bytecode
// instrumentation puts on instrumented classes. It carries no behaviour.
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface NBSInstrumented {
}
