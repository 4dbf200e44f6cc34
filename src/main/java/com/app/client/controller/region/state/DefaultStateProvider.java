/*
 * Pairs an observable source of region states with the predicate that picks which of them are
 * followed; these match the source and options arguments of StateController.init.
 */
package com.app.client.controller.region.state;

import com.app.client.controller.region.StateProvider;
import com.app.client.controller.region.state.model.RegionState;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

public class DefaultStateProvider implements StateProvider<RegionState> {
    public final Observable<RegionState> source;
    /** Which states the controllers follow. */
    public final Predicate<RegionState> options;

    public DefaultStateProvider(Observable<RegionState> source, Predicate<RegionState> options) {
        this.source = source;
        this.options = options;
    }
}
