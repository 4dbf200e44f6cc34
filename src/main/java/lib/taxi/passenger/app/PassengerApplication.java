package lib.taxi.passenger.app;

import android.app.Application;

import lib.taxi.passenger.server.InMemoryPassengerBackend;

/**
 * The app start: creates the passenger manager on the backend stand-in.
 */
public class PassengerApplication extends Application {
    public PassengerManager manager;

    @Override
    public void onCreate() {
        super.onCreate();
        manager = new PassengerManager(new InMemoryPassengerBackend());
    }
}
