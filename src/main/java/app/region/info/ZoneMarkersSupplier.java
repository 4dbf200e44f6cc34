/*
 * Collects, without duplicates, the marker ids of every zone that has a marker containing the
 * container's point. RegionInfoContainer.getZones uses it to fill its cached zones list.
 */
package app.region.info;

import com.app.client.response.RegionInfoResponse;
import com.app.client.zone.ZoneMatcher;
import com.app.common.model.api.MarkerId;
import com.app.common.util.CollectionUtils;

import java.util.function.Supplier;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ZoneMarkersSupplier implements Supplier<List<MarkerId>> {
    public final RegionInfoContainer container;

    public ZoneMarkersSupplier(RegionInfoContainer container) {
        this.container = container;
    }

    @Override
    public List<MarkerId> get() {
        List<MarkerId> zoneMarkers = null;
        // For a null response, as in the EMPTY container, getZones logs an error and returns null,
        // and so does this method.
        List<RegionInfoResponse.Zone> zones = RegionInfoUtils.getZones(container.response);
        if (CollectionUtils.isNotEmpty(zones)) {
            Set<MarkerId> markerSet = new HashSet<>();
            for (RegionInfoResponse.Zone zone : CollectionUtils.nullToEmpty(zones)) {
                // A zone whose markerIds are null contributes nothing, even when the point lies
                // inside one of its markers.
                if (ZoneMatcher.isInAnyMarker(container.point, zone.markers) && zone.markerIds != null) {
                    markerSet.addAll(zone.markerIds);
                }
            }
            // When zones exist but none matches, the result is null rather than an empty list.
            if (!markerSet.isEmpty()) {
                // The list follows the HashSet's iteration order, not the order of the zones.
                zoneMarkers = new ArrayList<>(markerSet);
            }
        }
        return zoneMarkers;
    }
}
