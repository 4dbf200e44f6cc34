/*
 * Finds the pickup properties for a container's point. It reads the container's response and point
 * when get is called, walks every zone's markers, and keeps markers whose id is in the given id
 * set and that contain the point. From those markers it collects each property whose types include
 * PICKUP.
 */
package app.region.info;

import com.app.client.response.RegionInfoResponse;
import com.app.client.zone.ZoneMatcher;
import com.app.common.model.api.GeoPoint;
import com.app.common.model.api.MarkerId;
import com.app.common.model.api.MarkerProperty;
import com.app.common.model.api.PropertyType;
import com.app.common.model.api.ZoneMarker;
import com.app.common.util.CollectionUtils;

import java.util.function.Supplier;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class PickupItemsSupplier implements Supplier<Set<MarkerProperty>> {
    public final RegionInfoContainer container;
    public final Set<MarkerId> ids;

    public PickupItemsSupplier(RegionInfoContainer container, Set<MarkerId> ids) {
        this.container = container;
        this.ids = ids;
    }

    @Override
    public Set<MarkerProperty> get() {
        RegionInfoResponse regionInfoResponse = container.response;
        GeoPoint currentPoint = container.point;
        Set<MarkerProperty> pickupItems = null;
        // A null or empty id set, a missing response or a missing point gives an immutable empty
        // set, never null. A mutable HashSet is built only when all three are present.
        if (!CollectionUtils.isEmpty(ids) && regionInfoResponse != null && currentPoint != null) {
            pickupItems = new HashSet<>();

            for (RegionInfoResponse.Zone zone : CollectionUtils.nullToEmpty(regionInfoResponse.zones)) {
                for (ZoneMarker currentZoneMarker : CollectionUtils.nullToEmpty(zone.markers)) {
                    // Both tests must pass. For example, a marker whose id is in ids but whose
                    // area does not contain the point is skipped, and so are all of its
                    // properties.
                    if (ids.contains(currentZoneMarker.id) && ZoneMatcher.isInMarker(currentPoint, currentZoneMarker)) {
                        for (MarkerProperty zoneMarkerProp : CollectionUtils.nullToEmpty(currentZoneMarker.properties)) {
                            boolean isPickup = false;
                            // A property with null types counts as not a pickup instead of
                            // failing.
                            if (zoneMarkerProp.types != null) {
                                isPickup = zoneMarkerProp.types.contains(PropertyType.PICKUP);
                            }
                            if (isPickup) {
                                // Because the result is a set, the same property object reached
                                // through several matching markers is stored once.
                                pickupItems.add(zoneMarkerProp);
                            }
                        }
                    }
                }
            }
        } else {
            pickupItems = Collections.emptySet();
        }
        return pickupItems;
    }
}
