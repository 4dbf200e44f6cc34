package lib.taxi.passenger.app;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

/**
 * Holds the passenger's data and runs backend requests for the screens.
 */
public class PassengerManager {
    public final PassengerBackend backend;
    public final PassengerData data = new PassengerData();
    /**
     * A main-looper handler, so both the call and its callbacks run on the UI thread and may touch
     * views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PassengerManager(PassengerBackend backend) {
        this.backend = backend;
        data.profile = backend.getProfile();
    }

    /**
     * Runs the request after the current UI event, then hands its result or error to the caller on the main thread.
     */
    public <T> void request(Callable<T> call, Consumer<T> onResult, Consumer<Exception> onError) {
        // Because the call runs on the main thread too, a blocking backend call holds the UI until
        // it returns.
        handler.post(() -> {
            T result;
            try {
                result = call.call();
            } catch (Exception e) {
                // On error only onError runs. An exception thrown by onResult is not passed to
                // onError, because it is outside the try.
                onError.accept(e);
                return;
            }
            onResult.accept(result);
        });
    }
}
