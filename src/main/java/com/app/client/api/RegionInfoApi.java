package com.app.client.api;

import com.app.client.response.RegionInfoResponse;
import com.app.common.model.api.Location;

import io.reactivex.Single;

/** The region-info server: the zones near a location. */
public interface RegionInfoApi {
    /**
     * The Single emits one response for the location, or an error.
     */
    Single<RegionInfoResponse> regionInfo(Location location);
}
