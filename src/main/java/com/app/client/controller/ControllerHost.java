/*
 * A plain holder for the RegionInfoCache passed in at construction; it adds no behavior of its
 * own.
 */
package com.app.client.controller;

import com.app.client.controller.cache.RegionInfoCache;

public class ControllerHost<T> {
    public final RegionInfoCache regionCache;

    public ControllerHost(RegionInfoCache regionCache) {
        this.regionCache = regionCache;
    }
}
