package lib.taxi.passenger.app;

public class Booking {
}
