package app.region.info;

import com.app.client.controller.ControllerHost;
import com.app.client.controller.cache.RegionInfoCache;
import com.app.client.controller.region.PositionProvider;
import com.app.client.controller.region.StateController;
import com.app.client.controller.region.StateProvider;
import com.app.client.controller.region.state.DefaultStateProvider;
import com.app.client.controller.region.state.model.RegionState;
import com.app.client.response.RegionInfoResponse;
import com.app.client.state.StateChecks;
import com.app.common.model.api.Location;
import com.app.common.util.GeoUtils;

import j$.util.Optional;

import java.util.Objects;

/**
 * Loads region info for the position in each region state, preferring the host's cached response.
 */
public class RegionInfoLoader extends StateController {
    public final ControllerHost<?> host;
    public Location currentPoint;

    public RegionInfoLoader(StateProvider<RegionState> regionStateProvider, ControllerHost<?> host,
            PositionProvider positionProvider) {
        init(((DefaultStateProvider) regionStateProvider).source,
                ((DefaultStateProvider) regionStateProvider).options,
                positionProvider);
        this.host = host;
    }

    @Override
    public boolean hasChanged(Object input) {
        RegionState state = (RegionState) input;
        // A state without a position always counts as changed, so load runs and clears the region.
        return StateChecks.hasPosition(state)
                ? !GeoUtils.locationsEqual(state.getLocationInfo().location, currentPoint, false)
                : true;
    }

    @Override
    public h.b.o load(Object input) {
        RegionState regionState = (RegionState) input;
        h.b.a0.a_2 emp = h.b.b0.b.a_2.c_4;
        h.b.a0.f_2<Object> empty = h.b.b0.b.a_2.d;
        boolean hasPosition = StateChecks.hasPosition(regionState);
        RegionInfoResponse cachedResponse = null;
        h.b.o source;
        h.b.a0.a_2 completion;
        // Without a position the current point is cleared before the empty value is emitted and
        // the region cleared.
        if (!hasPosition) {
            this.currentPoint = null;
            source = emptyRegionInfo();
            completion = new ClearRegionAction(this);
        } else {
            Location location = regionState.getLocationInfo().location;
            this.currentPoint = location;
            RegionInfoCache cache = this.host.regionCache;
            Objects.requireNonNull(cache);
            // the cached response is only usable while no request is running
            boolean noPendingRequest;
            // A null location never uses the cache and always starts a request.
            if (location != null) {
                h.b.y.c_2 request = cache.request;
                noPendingRequest = request == null || request.f();
            } else {
                noPendingRequest = false;
            }
            // The cache is used only when no request is in flight and it is not outdated for this
            // location.
            if (noPendingRequest && !cache.isOutdated(location)) {
                cachedResponse = cache.cachedResponse;
            }
            if (cachedResponse == null) {
                // With no usable cache, an empty value and loading state come first, then the
                // loaded response; concatenation keeps that order.
                h.b.o emptyThenLoading = emptyRegionInfo().q(empty, empty, new LoadingStateAction(this), emp);
                ControllerHost<?> host = this.host;
                // Captured here so the request uses the point set above even if currentPoint
                // changes later.
                Location point = this.currentPoint;
                return h.b.o.k(emptyThenLoading, host.regionCache.load(point)
                        .r(Optional::of)
                        .h(new RegionStateConsumer(this))
                        .y()
                        .B(new RegionInfoErrorHandler(this)));
            }
            // A cached hit emits the response at once and sets the state after completion.
            source = h.b.o.x(Optional.of(cachedResponse));
            completion = new RegionStateRunnable(this, cachedResponse);
        }
        return source.q(empty, empty, completion, emp);
    }

    /**
     * @return a source emitting a single empty region info.
     */
    public final h.b.o<Optional<RegionInfoResponse>> emptyRegionInfo() {
        return h.b.o.x(Optional.empty());
    }
}
