package lib.taxi.passenger.app;

/**
 * What the app knows of the passenger: the profile, the booking to confirm and the finished trip.
 */
public class PassengerData {
    public Profile profile;
    /**
     * Null when there is nothing to confirm; the confirm screen then gets no presenter.
     */
    public Booking booking;
    /**
     * Must be set before the trip summary screen is created.
     */
    public FinishedTrip trip;

    public static class Profile {
        public String email;
        public String referralCode;
        /**
         * False for a passenger who has not finished registration yet.
         */
        public boolean registered;

        public Profile(String email, String referralCode, boolean registered) {
            this.email = email;
            this.referralCode = referralCode;
            this.registered = registered;
        }
    }
}
