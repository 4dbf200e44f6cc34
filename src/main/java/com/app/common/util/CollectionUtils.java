/*
 * Null-tolerant collection helpers: a null collection counts as empty, and nullToEmpty swaps null
 * for an immutable empty list.
 */
package com.app.common.util;

import java.util.Collection;
import java.util.Collections;

public final class CollectionUtils {
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }

    public static <T> Collection<T> nullToEmpty(Collection<T> c) {
        return c == null ? Collections.emptyList() : c;
    }
}
