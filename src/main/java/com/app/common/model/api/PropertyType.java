/*
 * The kinds a marker property can have; PICKUP is the only one.
 */
package com.app.common.model.api;

public enum PropertyType {
    PICKUP
}
