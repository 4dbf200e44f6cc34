package lib.taxi.passenger.app;

public class FinishedTrip {
}
