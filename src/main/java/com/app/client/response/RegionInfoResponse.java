/*
 * Models a region-info reply as a list of zones, each with its id, name, type, markers and items.
 */
package com.app.client.response;

import com.app.common.model.api.MarkerId;
import com.app.common.model.api.ZoneMarker;

import java.util.List;

public class RegionInfoResponse {
    public final List<Zone> zones;

    public RegionInfoResponse(List<Zone> zones) {
        this.zones = zones;
    }

    public static class Zone {
        public final String id;
        public final String name;
        public final String type;
        public final List<ZoneMarker> markers;
        public final List<MarkerId> markerIds;
        public final List<ItemInfo> items;

        public Zone(String id, String name, String type, List<ZoneMarker> markers, List<ItemInfo> items) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.markers = markers;
            // Derived once, in marker order, as an unmodifiable list; a null markers list throws
            // NullPointerException, and later changes to markers do not show here.
            this.markerIds = markers.stream().map(m -> m.id).toList();
            this.items = items;
        }
    }
}
