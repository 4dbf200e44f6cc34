// Stands in for the region-info server: answers a location with the held zones that contain it or have a marker corner within radiusKm.
package com.app.client.api;

import com.app.client.response.RegionInfoResponse;
import com.app.client.response.RegionInfoResponse.Zone;
import com.app.client.zone.ZoneMatcher;
import com.app.common.model.api.GeoPoint;
import com.app.common.model.api.Location;
import com.app.common.util.GeoUtils;

import io.reactivex.Single;

import java.util.List;

public class RegionInfoServer implements RegionInfoApi {
    public final List<Zone> zones;
    public final double radiusKm;

    public RegionInfoServer(List<Zone> zones, double radiusKm) {
        this.zones = zones;
        this.radiusKm = radiusKm;
    }

    @Override
    public Single<RegionInfoResponse> regionInfo(Location location) {
        return Single.fromCallable(() -> {
            GeoPoint p = GeoUtils.locationToPoint(location);
            return new RegionInfoResponse(zones.stream().filter(z -> ZoneMatcher.isInAnyMarker(p, z.markers)
                    || z.markers.stream().flatMap(m -> m.polygon.stream()).anyMatch(c -> km(p, c) <= radiusKm)).toList());
        });
    }

    static double km(GeoPoint a, GeoPoint b) {
        double x = Math.toRadians(b.lon() - a.lon()) * Math.cos(Math.toRadians((a.lat() + b.lat()) / 2));
        return Math.hypot(x, Math.toRadians(b.lat() - a.lat())) * 6371;
    }
}
