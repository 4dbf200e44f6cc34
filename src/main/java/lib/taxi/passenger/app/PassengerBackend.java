package lib.taxi.passenger.app;

/**
 * The passenger server's calls that the screens make.
 */
public interface PassengerBackend {
    PassengerData.Profile getProfile();

    /**
     * Whether the profile screen offers the email field.
     */
    boolean isEmailEnabled();

    PassengerData.Profile saveProfile(String email, String referralCode) throws Exception;

    PassengerData.Profile deleteProfile() throws Exception;

    void rateTrip(String tripId, float rating) throws Exception;

    /**
     * Charges the trip to the passenger's card and answers the trip's payment state.
     */
    FinishedTrip.PaymentState payByCard(String tripId, lib.base.model.Amount amount) throws Exception;
}
