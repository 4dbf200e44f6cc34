/*
 * Small null-tolerant helpers: getOrCompute calls the supplier only when the value is null, and
 * the rest delegate to Objects.
 */
package com.lib.util;

import java.util.Objects;
import java.util.function.Supplier;

public final class ObjectUtils {
    public static <T> T getOrCompute(T value, Supplier<? extends T> supplier) {
        return value != null ? value : supplier.get();
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return Objects.hash(values);
    }
}
