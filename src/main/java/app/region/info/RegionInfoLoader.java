/*
 * Loads region info for each region state it receives. hasChanged decides whether a state needs
 * loading by comparing its location with currentPoint. load emits Optional responses in one of
 * three ways: a single empty value when there is no position, the cached response when it can be
 * used, or an empty value followed by a fresh load. The completion actions and RegionStateConsumer
 * read currentPoint back when they run, so load stores it before returning its source.
 */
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

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.Optional;

public class RegionInfoLoader extends StateController {
    public final ControllerHost<?> host;
    public Location currentPoint;

    public RegionInfoLoader(StateProvider<RegionState> regionStateProvider, ControllerHost<?> host,
            PositionProvider positionProvider) {
        // The provider is cast, so any provider other than a DefaultStateProvider makes the
        // constructor throw ClassCastException.
        init(((DefaultStateProvider) regionStateProvider).source,
                ((DefaultStateProvider) regionStateProvider).options,
                positionProvider);
        this.host = host;
    }

    @Override
    public boolean hasChanged(Object input) {
        RegionState state = (RegionState) input;
        // A state without a position always counts as changed. A state with a position counts as
        // changed only if its location differs from the last stored currentPoint.
        return StateChecks.hasPosition(state)
                ? !GeoUtils.locationsEqual(state.getLocationInfo().location, currentPoint, false)
                : true;
    }

    @Override
    public Observable load(Object input) {
        RegionState regionState = (RegionState) input;
        boolean hasPosition = StateChecks.hasPosition(regionState);
        RegionInfoResponse cachedResponse = null;
        Observable source;
        Action completion;
        // With no position, currentPoint is cleared, one empty value is emitted, and
        // ClearRegionAction runs on completion.
        if (!hasPosition) {
            this.currentPoint = null;
            source = emptyRegionInfo();
            completion = new ClearRegionAction(this);
        } else {
            Location location = regionState.getLocationInfo().location;
            this.currentPoint = location;
            RegionInfoCache cache = this.host.regionCache;
            // the cached response is only usable while no request is running
            boolean noPendingRequest;
            // A null location is treated as if a request were pending. The cache is then skipped
            // and the fresh-load path runs with a null point.
            if (location != null) {
                Disposable request = cache.request;
                noPendingRequest = request == null || request.isDisposed();
            } else {
                noPendingRequest = false;
            }
            // The cached response is used only when no request is running and the cache is not
            // outdated for this location.
            if (noPendingRequest && !cache.isOutdated(location)) {
                cachedResponse = cache.cachedResponse;
            }
            if (cachedResponse == null) {
                // The empty value goes out first and LoadingStateAction runs on its completion,
                // then the load result follows. On success, RegionStateConsumer sets the state. On
                // error, RegionInfoErrorHandler emits another empty value instead of failing the
                // stream.
                Observable emptyThenLoading = emptyRegionInfo().doOnComplete(new LoadingStateAction(this));
                Location point = this.currentPoint;
                return Observable.concat(emptyThenLoading, host.regionCache.load(point)
                        .map(Optional::of)
                        .doOnSuccess(new RegionStateConsumer(this))
                        .toObservable()
                        .onErrorResumeNext(new RegionInfoErrorHandler(this)));
            }
            // On a cache hit, one present value is emitted and RegionStateRunnable sets the state
            // from the cached response.
            source = Observable.just(Optional.of(cachedResponse));
            completion = new RegionStateRunnable(this, cachedResponse);
        }
        return source.doOnComplete(completion);
    }

    /**
     * @return a source emitting a single empty region info.
     */
    public final Observable<Optional<RegionInfoResponse>> emptyRegionInfo() {
        // Observable.just emits once and then completes, which triggers the doOnComplete actions
        // that callers chain onto it.
        return Observable.just(Optional.empty());
    }
}
