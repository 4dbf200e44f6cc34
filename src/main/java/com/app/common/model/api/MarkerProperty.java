/*
 * A named property of a zone marker with its set of types, such as PICKUP; toString gives only the
 * name.
 */
package com.app.common.model.api;

import java.util.Set;

public class MarkerProperty {
    public final String name;
    public final Set<PropertyType> types;

    public MarkerProperty(String name, Set<PropertyType> types) {
        this.name = name;
        this.types = types;
    }

    @Override
    public String toString() {
        return name;
    }
}
