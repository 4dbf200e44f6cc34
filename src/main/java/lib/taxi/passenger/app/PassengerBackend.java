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
}
