/*
 * Sets the loader's state from a cached response when the cached source completes. currentPoint is
 * read when run is called, not when the action is constructed.
 */
package app.region.info;

import com.app.client.response.RegionInfoResponse;
import com.app.common.util.GeoUtils;

import io.reactivex.functions.Action;

public final class RegionStateRunnable implements Action {
    public final RegionInfoLoader loader;
    public final RegionInfoResponse response;

    public RegionStateRunnable(RegionInfoLoader loader, RegionInfoResponse response) {
        this.loader = loader;
        this.response = response;
    }

    @Override
    public void run() {
        // hasZoneAt is true only for a zone with non-null items and a marker containing the point.
        // Otherwise the state becomes OK_EMPTY.
        loader.setState(RegionInfoUtils.hasZoneAt(GeoUtils.locationToPoint(loader.currentPoint), response) ?
                "STATE_REGION_INFO_OK" :
                "STATE_REGION_INFO_OK_EMPTY");
    }
}
