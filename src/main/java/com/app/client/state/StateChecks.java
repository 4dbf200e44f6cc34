/*
 * Tells whether a region state carries a position, meaning that both its LocationInfo and that
 * info's location are non-null.
 */
package com.app.client.state;

import com.app.client.controller.region.state.model.RegionState;

public final class StateChecks {
    public static boolean hasPosition(RegionState state) {
        return state.getLocationInfo() != null && state.getLocationInfo().location != null;
    }
}
