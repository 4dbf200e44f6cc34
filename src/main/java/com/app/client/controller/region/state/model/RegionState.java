/*
 * Holds one LocationInfo, which may be null or have a null location; StateChecks.hasPosition
 * checks both cases.
 */
package com.app.client.controller.region.state.model;

import com.app.common.model.api.LocationInfo;

public class RegionState {
    private final LocationInfo locationInfo;

    public RegionState(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }
}
