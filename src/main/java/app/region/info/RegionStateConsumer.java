/*
 * After a successful load, sets the loader's state to OK or OK_EMPTY. The choice depends on
 * whether the loader's current point lies in a zone of the received response that has items.
 */
package app.region.info;

import com.app.client.response.RegionInfoResponse;
import com.app.common.util.GeoUtils;

import io.reactivex.functions.Consumer;

import java.util.Optional;

public final class RegionStateConsumer implements Consumer<Optional<RegionInfoResponse>> {
    public final RegionInfoLoader loader;

    public RegionStateConsumer(RegionInfoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void accept(Optional<RegionInfoResponse> regionInfo) {
        // get() needs a present value. The load path wraps each response with Optional.of before
        // this consumer runs.
        boolean zoneExist = RegionInfoUtils.hasZoneAt(GeoUtils.locationToPoint(loader.currentPoint),
                regionInfo.get());
        loader.setState(zoneExist ? "STATE_REGION_INFO_OK" : "STATE_REGION_INFO_OK_EMPTY");
    }
}
