/*
 * A fixed log text exposed as a Supplier, for the lazy logging overload.
 */
package com.app.common.log;

import java.util.function.Supplier;

public record LogMessage(String text) implements Supplier<String> {
    @Override
    public String get() {
        return text;
    }
}
