package app.region.info;

import com.app.client.controller.region.state.model.RegionState;
import com.app.client.response.RegionInfoResponse;
import com.app.client.state.StateChecks;
import com.app.common.util.GeoUtils;
import com.app.common.util.Pair;

import h.b.b0.e.e.x;

import j$.util.Optional;

/**
 * Turns a pair of region state and optional response into a container source; the first element
 * must be a RegionState and the second an Optional.
 */
public final class RegionInfoMapper implements h.b.a0.j_2<Pair, h.b.o<RegionInfoContainer>> {
    public static final RegionInfoMapper INSTANCE = new RegionInfoMapper();

    @Override
    public h.b.o<RegionInfoContainer> apply(Pair pair) {
        RegionInfoContainer emptyRegionInfoContainer = RegionInfoContainer.EMPTY;
        RegionState regionState = (RegionState) pair.first;
        h.b.o<RegionInfoContainer> ret;
        // Without a position the response is ignored and the shared EMPTY container is emitted.
        if (!StateChecks.hasPosition(regionState)) {
            ret = new x<>(emptyRegionInfoContainer);
        } else {
            RegionInfoResponse regionInfo = (RegionInfoResponse) ((Optional) pair.second).orElse(null);
            // A present response is paired with the state's location so later zone matching uses
            // the same point.
            if (regionInfo != null) {
                return h.b.e0.a_2
                        .h(new x<>(new RegionInfoContainer(GeoUtils.toPoint(regionState.getLocationInfo()), regionInfo)));
            }
            ret = new x<>(emptyRegionInfoContainer);
        }
        return h.b.e0.a_2.h(ret);
    }
}
