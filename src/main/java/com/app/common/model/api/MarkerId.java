/*
 * A record around a marker id string, whose toString gives the bare value.
 */
package com.app.common.model.api;

public record MarkerId(String value) {
    @Override
    public String toString() {
        return value;
    }
}
