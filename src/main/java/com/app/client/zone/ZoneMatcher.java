/*
 * Point-in-polygon tests for zone markers, either against one marker or against any marker in a
 * collection.
 */
package com.app.client.zone;

import com.app.common.model.api.GeoPoint;
import com.app.common.model.api.ZoneMarker;

import java.util.Collection;
import java.util.List;

public final class ZoneMatcher {
    /** Even-odd ray casting over the marker's polygon; false for a null point or marker. */
    public static boolean isInMarker(GeoPoint p, ZoneMarker marker) {
        if (p == null || marker == null) {
            return false;
        }
        List<GeoPoint> poly = marker.polygon;
        boolean in = false;
        for (int i = 0, j = poly.size() - 1; i < poly.size(); j = i++) {
            GeoPoint a = poly.get(i);
            GeoPoint b = poly.get(j);
            // Only edges that straddle the point's latitude count, which also keeps b.lat() -
            // a.lat() non-zero; the crossing must lie at a larger longitude than the point.
            if ((a.lat() > p.lat()) != (b.lat() > p.lat())
                    && p.lon() < (b.lon() - a.lon()) * (p.lat() - a.lat()) / (b.lat() - a.lat()) + a.lon()) {
                in = !in;
            }
        }
        // For (24.96, 46.70) in the example square, only the edges at longitudes 46.69 and 46.71
        // straddle that latitude, and only 46.71 lies beyond 46.70, so one flip gives true.
        return in;
    }

    public static boolean isInAnyMarker(GeoPoint p, Collection<ZoneMarker> markers) {
        return markers != null && markers.stream().anyMatch(m -> isInMarker(p, m));
    }
}
