/*
 * Bundles a point with a region info response and derives data from them on demand. getZones and
 * hasPickups pass their cached field and a supplier to ObjectUtils.getOrCompute, and write the
 * result back into that field. getRegionItems recomputes its result on every call. Equality and
 * hashing use only the point and the response, never the cached fields.
 */
package app.region.info;

import com.app.client.response.RegionInfoResponse;
import com.app.client.response.RegionItem;
import com.app.common.model.api.GeoPoint;
import com.app.common.model.api.MarkerId;
import com.app.common.model.api.MarkerProperty;
import com.app.common.util.GeoUtils;
import com.lib.util.ObjectUtils;

import java.util.List;
import java.util.Set;

public class RegionInfoContainer {

    /**
     * EMPTY has a null point and a null response, so isIncomplete is true for it. It is one shared
     * instance, so its mutable cache fields are shared by every caller that receives it.
     */
    public static final RegionInfoContainer EMPTY = new RegionInfoContainer(null, null);

    public final GeoPoint point;

    public final RegionInfoResponse response;

    public List<MarkerId> zones;

    public Boolean hasPickupsCache = null;

    public Set<MarkerProperty> pickups = null;

    public RegionInfoContainer(GeoPoint point, RegionInfoResponse response) {
        this.point = point;
        this.response = response;
    }

    public List<MarkerId> getZones() {
        return this.zones = ObjectUtils.getOrCompute(zones, new ZoneMarkersSupplier(this));
    }

    public List<RegionItem> getRegionItems() {
        return RegionInfoUtils.findMatchingItems(response, point);
    }

    public boolean isIncomplete() {
        return point == null || response == null;
    }

    public boolean hasPickups() {
        return hasPickupsCache = ObjectUtils.getOrCompute(hasPickupsCache, new HasPickupsSupplier(this));
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // This compares exact classes, so an instance of a subclass is never equal to a plain
        // container.
        if (o == null || RegionInfoContainer.class != o.getClass()) {
            return false;
        }

        RegionInfoContainer that = (RegionInfoContainer) o;

        return GeoUtils.pointsEqual(point, that.point) && ObjectUtils.equal(response, that.response);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(point, response);
    }

    @Override
    public String toString() {
        return "RegionInfoContainer{" + "point=" + point + ", regionInfoResponse=" + response + '}';
    }
}
