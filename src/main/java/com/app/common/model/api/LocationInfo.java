/*
 * Wraps one Location, which may be null; StateChecks treats a null location as no position.
 */
package com.app.common.model.api;

public class LocationInfo {
    public final Location location;

    public LocationInfo(Location location) {
        this.location = location;
    }
}
