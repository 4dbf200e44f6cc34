// Stand-in for the passenger server: runs in process and holds what the app sends it.
package lib.taxi.passenger.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lib.base.model.Amount;
import lib.taxi.passenger.app.Booking;
import lib.taxi.passenger.app.Booking.Coupon;
import lib.taxi.passenger.app.Booking.Estimate;
import lib.taxi.passenger.app.Booking.Place;
import lib.taxi.passenger.app.Booking.Vehicle;
import lib.taxi.passenger.app.FinishedTrip.PaymentState;
import lib.taxi.passenger.app.PassengerBackend;
import lib.taxi.passenger.app.PassengerData.Profile;
import shared.taxi.app.model.VehicleClass;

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

    public final Map<String, Float> ratings = new HashMap<>();
    /**
     * Billing: card payments are declined unless a test sets this.
     */
    public boolean acceptCardPayments;

    @Override
    public void rateTrip(String tripId, float rating) {
        ratings.put(tripId, rating);
    }

    @Override
    public PaymentState payByCard(String tripId, Amount amount) {
        return acceptCardPayments ? PaymentState.PAID
                : PaymentState.DECLINED;
    }

    // Confirm booking: the classes (with tariffs), coupons and places it knows, and the open orders.
    public List<Vehicle> vehicles = List.of(new Vehicle(VehicleClass.ECONOMY, "Economy", "Up to 4 seats", 8, 1.8),
            new Vehicle(VehicleClass.BUSINESS, "Business", "Premium sedan", 15, 2.9),
            new Vehicle(VehicleClass.MINIVAN, "Minivan", "Up to 7 seats", 12, 2.4));
    public List<Coupon> coupons = List.of(new Coupon("WELCOME10", 10, "SAR"), new Coupon("RIDE15", 15, null));
    public List<Place> places = List.of(new Place("Kingdom Centre", 24.7114, 46.6744),
            new Place("King Khalid Airport", 24.9576, 46.6988), new Place("Riyadh Park", 24.7553, 46.6297));
    public final Map<String, Booking> orders = new LinkedHashMap<>();
    private int orderCount;

    @Override
    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    @Override
    public List<String> getPaymentMethods() {
        return List.of("Cash", "Card");
    }

    @Override
    public Place findPlace(String name) {
        return places.stream().filter(p -> p.name().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    @Override
    public Coupon findCoupon(String code) {
        return coupons.stream().filter(c -> c.code().equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    /** Haversine distance driven at 30 km/h, priced by the class's tariff less the coupon. */
    @Override
    public Estimate estimateTrip(Booking b) {
        Place from = b.pickup, to = b.dropoff;
        double lat1 = Math.toRadians(from.latitude()), lat2 = Math.toRadians(to.latitude());
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
                * Math.pow(Math.sin(Math.toRadians(to.longitude() - from.longitude()) / 2), 2);
        double km = 2 * 6371 * Math.asin(Math.sqrt(a));
        double price = b.vehicle.baseFare() + b.vehicle.perKm() * km;
        Coupon c = b.coupon;
        if (c != null) {
            price = c.currency() == null ? price * (100 - c.discount()) / 100 : Math.max(0, price - c.discount());
        }
        return new Estimate(km, (int) Math.ceil(km * 2), price, "SAR");
    }

    @Override
    public String createOrder(Booking booking) {
        String id = "order-" + ++orderCount;
        orders.put(id, booking);
        return id;
    }

    @Override
    public boolean cancelOrder(String orderId) {
        return orders.remove(orderId) != null;
    }
}
