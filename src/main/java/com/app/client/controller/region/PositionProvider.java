package com.app.client.controller.region;

import com.app.common.model.api.Location;

/** The device's last known position, or null. */
public interface PositionProvider {
    /**
     * StateController wraps whatever this returns, null included, in a new state.
     */
    Location position();
}
