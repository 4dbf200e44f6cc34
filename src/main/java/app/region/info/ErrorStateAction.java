/*
 * An RxJava Action that, when run, stores the failure on the loader first and only then sets the
 * loader's region-info error state.
 */
package app.region.info;

import io.reactivex.functions.Action;

public final class ErrorStateAction implements Action {
    public final RegionInfoLoader loader;
    public final Throwable error;

    public ErrorStateAction(RegionInfoLoader loader, Throwable error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public void run() {
        loader.error = error;
        loader.setState("STATE_REGION_INFO_ERROR");
    }
}
