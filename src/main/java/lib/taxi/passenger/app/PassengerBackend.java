package lib.taxi.passenger.app;

import java.util.List;

import lib.base.model.Amount;

/**
 * The passenger server's calls that the screens make.
 */
public interface PassengerBackend {
    /**
     * Read once, by PassengerManager's constructor.
     */
    PassengerData.Profile getProfile();

    /**
     * Whether the profile screen offers the email field.
     */
    boolean isEmailEnabled();

    /**
     * The answered profile replaces PassengerData.profile.
     */
    PassengerData.Profile saveProfile(String email, String referralCode) throws Exception;

    /**
     * Also answers a profile, which replaces the stored one.
     */
    PassengerData.Profile deleteProfile() throws Exception;

    void rateTrip(String tripId, float rating) throws Exception;

    /**
     * Charges the trip to the passenger's card and answers the trip's payment state.
     */
    FinishedTrip.PaymentState payByCard(String tripId, Amount amount) throws Exception;

    List<Booking.Vehicle> getVehicles();

    List<String> getPaymentMethods();

    /** The known place of that name, or null. */
    Booking.Place findPlace(String name);

    /** The coupon of that code, or null. */
    Booking.Coupon findCoupon(String code);

    /**
     * ConfirmBookingPresenter calls this only when dropoff and vehicle are both set.
     */
    Booking.Estimate estimateTrip(Booking booking);

    /** Sends the order and returns its id. */
    String createOrder(Booking booking) throws Exception;

    /** False when no such order is open. */
    boolean cancelOrder(String orderId) throws Exception;
}
