// Stand-in for the passenger server: runs in process and holds what the app sends it.
package lib.taxi.passenger.server;

import lib.taxi.passenger.app.PassengerBackend;
import lib.taxi.passenger.app.PassengerData.Profile;

public class InMemoryPassengerBackend implements PassengerBackend {
    public Profile profile = new Profile(null, null, false);
    public boolean emailEnabled = true;

    @Override
    public Profile getProfile() {
        return profile;
    }

    @Override
    public boolean isEmailEnabled() {
        return emailEnabled;
    }

    @Override
    public Profile saveProfile(String email, String referralCode) {
        return profile = new Profile(email, referralCode, true);
    }

    @Override
    public Profile deleteProfile() {
        return profile = new Profile(null, null, false);
    }

    public final java.util.Map<String, Float> ratings = new java.util.HashMap<>();
    /**
     * Billing: card payments are declined unless a test sets this.
     */
    public boolean acceptCardPayments;

    @Override
    public void rateTrip(String tripId, float rating) {
        ratings.put(tripId, rating);
    }

    @Override
    public lib.taxi.passenger.app.FinishedTrip.PaymentState payByCard(String tripId, lib.base.model.Amount amount) {
        return acceptCardPayments ? lib.taxi.passenger.app.FinishedTrip.PaymentState.PAID
                : lib.taxi.passenger.app.FinishedTrip.PaymentState.DECLINED;
    }
}
