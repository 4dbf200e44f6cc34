package app.region.info;

import com.app.client.response.ItemInfo;
import com.app.client.response.RegionInfoResponse;
import com.app.client.response.RegionItem;
import com.app.client.zone.ZoneMatcher;
import com.app.common.log.Logger;
import com.app.common.log.Loggers;
import com.app.common.logging.LogLevel;
import com.app.common.model.api.GeoPoint;
import com.app.common.model.api.MarkerId;
import com.app.common.model.api.ZoneMarker;
import com.app.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RegionInfoUtils {

    public static final Logger LOG = Loggers.get(RegionInfoUtils.class);

    /**
     * Collects region items of the zones whose items reference a zone marker containing the point.
     *
     * @param regionInfoResponse Region info response to filter
     * @param point              Point with position used to match region info state
     * @return List of region items, or null if no items were found.
     */
    public static List<RegionItem> findMatchingItems(RegionInfoResponse regionInfoResponse, GeoPoint point) {
        // Returns null, not an empty list, when no item matched; duplicates are removed by the
        // set.
        List<RegionItem> regionItems = null;
        List<RegionInfoResponse.Zone> zoneList = getZones(regionInfoResponse);
        if (CollectionUtils.isNotEmpty(zoneList)) {
            Set<RegionItem> items = new HashSet<>();
            for (RegionInfoResponse.Zone zone : zoneList) {
                for (ItemInfo info : CollectionUtils.nullToEmpty(zone.items)) {
                    Collection<ZoneMarker> markers = zone.markers;
                    boolean matches = false;

                    // An item matches if any of its marker ids names a marker of the same zone
                    // containing the point.
                    for (MarkerId id : CollectionUtils.nullToEmpty(info.markerIds)) {
                        if (matchesMarker(markers, id, point)) {
                            matches = true;
                            break;
                        }
                    }

                    if (matches) {
                        // The item carries every marker id of its zone, not only those that
                        // matched.
                        RegionItem regionItem = new RegionItem(info, zone.id, zone.name, zone.type, null);
                        regionItem.markerIds = zone.markerIds;
                        items.add(regionItem);
                    }
                }
            }

            if (!items.isEmpty()) {
                regionItems = new ArrayList<>(items);
            }
        }
        return regionItems;
    }

    /**
     * Logs an error and returns null for a null response; a response with null zones also gives
     * null.
     */
    public static List<RegionInfoResponse.Zone> getZones(RegionInfoResponse regionInfoResponse) {
        if (regionInfoResponse == null) {
            LOG.log(LogLevel.ERROR, null,
                    "Incorrect input parameter for getZones: regionInfoResponse = null.");
            return null;
        }
        return regionInfoResponse.zones;
    }

    private static boolean matchesMarker(Collection<ZoneMarker> markers, MarkerId id, GeoPoint point) {
        // only the first marker with this id is checked; null is passed on when there is none
        ZoneMarker found = null;
        for (ZoneMarker zoneMarker : markers == null ? Collections.<ZoneMarker>emptyList() : markers) {
            // Marker ids must be non-null, since equals is called on them.
            if (zoneMarker.id.equals(id)) {
                found = zoneMarker;
                break;
            }
        }
        return ZoneMatcher.isInMarker(point, found);
    }

    /**
     * Check if current position is in any zone that has items.
     *
     * @param point              Point with position used to match region info state
     * @param regionInfoResponse The region info response
     * @return If current position is in a zone or not
     */
    public static boolean hasZoneAt(GeoPoint point, RegionInfoResponse regionInfoResponse) {
        // Only zones with a non-null item list count; a null response or zone list yields false.
        for (Iterator<RegionInfoResponse.Zone> iterator = CollectionUtils.nullToEmpty(getZones(regionInfoResponse)).iterator();
             iterator.hasNext();
        ) {
            RegionInfoResponse.Zone zone = iterator.next();
            if (zone.items != null && ZoneMatcher.isInAnyMarker(point, zone.markers)) {
                return true;
            }
        }
        return false;
    }
}
