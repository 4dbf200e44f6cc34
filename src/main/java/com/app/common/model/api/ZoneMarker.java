/*
 * One marker of a zone: its id, the polygon of corner points that ZoneMatcher tests against, and
 * its properties.
 */
package com.app.common.model.api;

import java.util.List;

public class ZoneMarker {
    public final MarkerId id;
    public final List<GeoPoint> polygon;
    public final List<MarkerProperty> properties;

    public ZoneMarker(MarkerId id, List<GeoPoint> polygon, List<MarkerProperty> properties) {
        this.id = id;
        this.polygon = polygon;
        this.properties = properties;
    }
}
