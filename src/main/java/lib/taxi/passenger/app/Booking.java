package lib.taxi.passenger.app;

import shared.taxi.app.model.VehicleClass;

/** The booking the passenger confirms: what the order sends, and its order id once sent. */
public class Booking {
    public Place pickup;
    public Place dropoff;
    public Vehicle vehicle;
    /**
     * A value from getPaymentMethods. Confirming needs this and vehicle set; dropoff is optional.
     */
    public String paymentMethod;
    /** Epoch milliseconds; 0 means now. */
    public long pickupTime;
    public String notes;
    public Coupon coupon;
    /**
     * Null until createOrder answers, and null again after a cancel.
     */
    public String orderId;

    /**
     * The confirm screen shows only the name.
     */
    public record Place(String name, double latitude, double longitude) {
    }

    /** A vehicle class the backend offers, with its tariff. */
    public record Vehicle(VehicleClass vehicleClass, String name, String subName, double baseFare, double perKm) {
    }

    /** currency is null for a percent discount. */
    public record Coupon(String code, int discount, String currency) {
    }

    /**
     * The confirm screen formats all four values into its trip info line.
     */
    public record Estimate(double km, int minutes, double price, String currency) {
    }
}
