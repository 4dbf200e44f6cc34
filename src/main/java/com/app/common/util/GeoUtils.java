/*
 * Null-aware comparisons and conversions between Location, LocationInfo and GeoPoint.
 */
package com.app.common.util;

import com.app.common.model.api.GeoPoint;
import com.app.common.model.api.Location;
import com.app.common.model.api.LocationInfo;

import java.util.Objects;

public final class GeoUtils {
    public static boolean pointsEqual(GeoPoint a, GeoPoint b) {
        return Objects.equals(a, b);
    }

    /** Two nulls count as equal only when nullsEqual is set. */
    public static boolean locationsEqual(Location a, Location b, boolean nullsEqual) {
        // When either side is null the result is nullsEqual && a == b, so with false any null
        // gives false; two non-null records compare component by component.
        return a == null || b == null ? nullsEqual && a == b : a.equals(b);
    }

    public static GeoPoint locationToPoint(Location location) {
        return location == null ? null : new GeoPoint(location.lat(), location.lon());
    }

    public static GeoPoint toPoint(LocationInfo info) {
        // info itself must be non-null; only a null location inside it yields null.
        return locationToPoint(info.location);
    }
}
