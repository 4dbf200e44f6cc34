/*
 * Turns a failed region info load into one empty result, so the stream goes on instead of ending
 * with an error. It logs according to the kind of error. Once the empty value completes, it runs
 * ErrorStateAction with the throwable.
 */
package app.region.info;

import com.app.client.response.RegionInfoResponse;
import com.app.common.base.errors.RequestErrors;
import com.app.common.log.LogMessage;
import com.app.common.logging.LogLevel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Optional;

public final class RegionInfoErrorHandler implements Function<Throwable, Observable<Optional<RegionInfoResponse>>> {
    public final RegionInfoLoader loader;

    public RegionInfoErrorHandler(RegionInfoLoader loader) {
        this.loader = loader;
    }

    @Override
    public Observable<Optional<RegionInfoResponse>> apply(Throwable throwable) {
        // CANCELED and IGNORED are matched by identity. A cancel is logged only when debug is
        // enabled, IGNORED is not logged, and every other error is logged as an error.
        if (throwable == RequestErrors.CANCELED) {
            if (loader.logger.isDebugEnabled()) {
                loader.logger.logLazy(LogLevel.DEBUG, throwable,
                        new LogMessage("Region info future (request message) have canceled"));
            }
        } else if (throwable != RequestErrors.IGNORED) {
            loader.logger.error(throwable, "Error on receiving region info");
        }
        // The error state is set only after the empty value has been emitted and completed.
        return loader.emptyRegionInfo().doOnComplete(new ErrorStateAction(loader, throwable));
    }
}
