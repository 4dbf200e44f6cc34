/*
 * Maps a pair of region state and optional response to a single RegionInfoContainer. It gives
 * EMPTY when the state has no position or the response is absent. Otherwise it builds a container
 * from the state's location, converted to a point, and the response.
 */
package app.region.info;

import com.app.client.controller.region.state.model.RegionState;
import com.app.client.response.RegionInfoResponse;
import com.app.client.state.StateChecks;
import com.app.common.util.GeoUtils;
import com.app.common.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Optional;

public final class RegionInfoMapper implements Function<Pair, Observable<RegionInfoContainer>> {
    /**
     * The mapper holds no state, so one shared instance serves every caller.
     */
    public static final RegionInfoMapper INSTANCE = new RegionInfoMapper();

    @Override
    public Observable<RegionInfoContainer> apply(Pair pair) {
        // The pair must hold a RegionState first and an Optional second, otherwise the casts
        // throw.
        RegionState regionState = (RegionState) pair.first;
        Observable<RegionInfoContainer> ret;
        if (!StateChecks.hasPosition(regionState)) {
            ret = Observable.just(RegionInfoContainer.EMPTY);
        } else {
            RegionInfoResponse regionInfo = (RegionInfoResponse) ((Optional) pair.second).orElse(null);
            if (regionInfo != null) {
                return Observable.just(new RegionInfoContainer(GeoUtils.toPoint(regionState.getLocationInfo()), regionInfo));
            }
            ret = Observable.just(RegionInfoContainer.EMPTY);
        }
        return ret;
    }
}
