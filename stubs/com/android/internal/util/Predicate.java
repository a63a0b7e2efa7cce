/*
 * Stand-in for the platform's hidden com.android.internal.util.Predicate, which Fresco 0.9.0 uses and
 * which the API 35 android-all jar (the Robolectric host) no longer has.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
