/*
 * Data of the finished trip that the summary screen shows; the screen logic updates its payment
 * state and rated flag.
 */
package lib.taxi.passenger.app;

import java.util.List;

import lib.base.logic.view.common.list.item.PairItem;
import lib.base.model.Amount;
import lib.taxi.logic.model.FeeInfo;

public class FinishedTrip {
    public String id;
    public String pickup;
    public String dropoff;
    public String driver;
    public String vehicleClass;
    public double distanceKm;
    public int minutes;
    public Amount tripCost;
    public Amount extraCost;
    public List<PairItem<FeeInfo, Amount>> fees;
    public Amount tips;
    public Amount discount;
    public String card; // null for a cash trip
    /**
     * The summary logic sets PAID or DECLINED from the card charge result.
     */
    public PaymentState paymentState = PaymentState.UNPAID;
    public boolean rated;

    public enum PaymentState {
        UNPAID, PAID, DECLINED
    }
}
