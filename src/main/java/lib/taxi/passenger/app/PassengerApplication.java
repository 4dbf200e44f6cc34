package lib.taxi.passenger.app;

import android.app.Application;

import lib.taxi.passenger.logic.booking.ConfirmBookingPresenter;
import lib.taxi.passenger.server.InMemoryPassengerBackend;
import shared.taxi.app.presentation.screen.ConfirmBookingScreen;

/**
 * The app start: creates the passenger manager on the backend stand-in.
 */
public class PassengerApplication extends Application {
    public PassengerManager manager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once per process. The manager reads the profile in its constructor.
        manager = new PassengerManager(new InMemoryPassengerBackend());
    }

    /** The presenter of a shared.* screen; null when it has nothing to show (no booking to confirm). */
    public Object createCallback(Object screen) {
        // Any other screen, and a confirm screen with no booking, gets null; BaseScreenActivity
        // then finishes.
        return screen instanceof ConfirmBookingScreen && manager.data.booking != null
                ? new ConfirmBookingPresenter((ConfirmBookingScreen) screen, manager) : null;
    }
}
