/*
 * Holds two fixed Throwable instances: a CancellationException for canceled requests and an
 * IllegalStateException for ignored ones.
 */
package com.app.common.base.errors;

import java.util.concurrent.CancellationException;

public final class RequestErrors {
    public static final Throwable CANCELED = new CancellationException("request canceled");
    public static final Throwable IGNORED = new IllegalStateException("request ignored");
}
