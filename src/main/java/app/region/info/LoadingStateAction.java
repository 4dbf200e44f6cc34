/*
 * An RxJava Action that, when run, sets the given loader's state to the region-info loading state
 * string.
 */
package app.region.info;

import io.reactivex.functions.Action;

public final class LoadingStateAction implements Action {
    public final RegionInfoLoader loader;

    public LoadingStateAction(RegionInfoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.setState("STATE_REGION_INFO_LOADING");
    }
}
