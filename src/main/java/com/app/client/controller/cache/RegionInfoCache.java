/*
 * Wraps the region-info API with a one-entry cache of the last successful response and the
 * location it was fetched for. isOutdated compares a location against that entry, and load
 * refreshes it.
 */
package com.app.client.controller.cache;

import com.app.client.api.RegionInfoApi;
import com.app.client.response.RegionInfoResponse;
import com.app.common.model.api.Location;
import com.app.common.util.GeoUtils;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/** Keeps the last region-info response and the location it is for. */
public class RegionInfoCache {
    public final RegionInfoApi api;
    public RegionInfoResponse cachedResponse;
    public Location cachedLocation;
    /** The running request; null or disposed when none runs. */
    public Disposable request;

    public RegionInfoCache(RegionInfoApi api) {
        this.api = api;
    }

    /**
     * True when nothing is cached or the location differs; nulls never match here, so a null
     * location is always outdated.
     */
    public boolean isOutdated(Location location) {
        return cachedResponse == null || !GeoUtils.locationsEqual(location, cachedLocation, false);
    }

    /**
     * Nothing runs until the returned Single is subscribed, and a failed request leaves the
     * previous response and location in place.
     */
    public Single<RegionInfoResponse> load(Location location) {
        return api.regionInfo(location)
                .doOnSubscribe(d -> request = d)
                .doOnSuccess(r -> {
                    cachedResponse = r;
                    cachedLocation = location;
                })
                .doFinally(() -> request = null);
    }
}
