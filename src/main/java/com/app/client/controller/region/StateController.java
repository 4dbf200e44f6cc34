package com.app.client.controller.region;

import com.app.client.controller.region.state.model.RegionState;
import com.app.client.state.StateChecks;
import com.app.common.log.Logger;
import com.app.common.log.Loggers;
import com.app.common.model.api.LocationInfo;
import com.app.common.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

/** Runs each followed state that hasChanged through load; stream pairs it with each value load emits. */
public abstract class StateController {
    public final Logger logger = Loggers.get(getClass());
    public final BehaviorSubject<String> state = BehaviorSubject.create();
    /** The failure behind the last error state. */
    public Throwable error;
    /**
     * Null until init runs.
     */
    public Observable<Pair> stream;

    /** A state without a position takes the position provider's, if it has one. */
    public void init(Observable<RegionState> source, Predicate<RegionState> options, PositionProvider positionProvider) {
        // The options filter runs before the position is filled in. Only states that pass it call
        // the position provider, and the provider is read at that moment.
        stream = source.filter(options)
                .map(s -> StateChecks.hasPosition(s) ? s : new RegionState(new LocationInfo(positionProvider.position())))
                .filter(this::hasChanged)
                .switchMap(s -> ((Observable<?>) load(s)).map(v -> new Pair(s, v)));
    }

    public abstract boolean hasChanged(Object input);

    public abstract Observable load(Object input);

    public void setState(String state) {
        // A BehaviorSubject replays the last state to each new subscriber.
        this.state.onNext(state);
    }
}
