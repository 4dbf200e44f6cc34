/*
 * An RxJava Action that, when run, sets the given loader's state to the region-info clear state
 * string.
 */
package app.region.info;

import io.reactivex.functions.Action;

public final class ClearRegionAction implements Action {
    public final RegionInfoLoader loader;

    public ClearRegionAction(RegionInfoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.setState("STATE_REGION_INFO_CLEAR");
    }
}
