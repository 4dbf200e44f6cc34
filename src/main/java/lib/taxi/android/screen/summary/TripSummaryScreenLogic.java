/*
 * Drives the trip summary screen from the finished trip in the manager's data. The constructor
 * sums the total and wires the view's listeners, start fills every widget, and rating and card
 * payment go to the backend through manager.request. The handlers share three mutable fields:
 * rating from the rating widget, paying while a charge is running, and total, which is both shown
 * and sent as the charge amount. showPayment rebuilds the whole payment area and page title from
 * trip.card, trip.paymentState and paying, so every payment change ends by calling it.
 */
package lib.taxi.android.screen.summary;

import android.content.Context;

import lib.base.logic.view.common.list.item.PairItem;
import lib.base.logic.view.widget.StatusTextWidget.Status;
import lib.base.logic.view.widget.TextWidget;
import lib.base.model.Amount;
import lib.taxi.logic.model.FeeInfo;
import lib.taxi.logic.screen.ScreenLogic;
import lib.taxi.passenger.app.FinishedTrip;
import lib.taxi.passenger.app.FinishedTrip.PaymentState;
import lib.taxi.passenger.app.PassengerManager;
import lib.taxi.passenger.ui.summary.TripSummaryView;
import sa.com.taxina.saudi.arabia.passenger.R;

/**
 * Shows the finished trip (PassengerData.trip), sends the passenger's rating and pays a card trip.
 */
public class TripSummaryScreenLogic implements ScreenLogic {
    public final Context context;
    public final TripSummaryView view;
    public final PassengerManager manager;
    public final FinishedTrip trip;
    public Amount total;
    public float rating;
    public boolean paying;

    /**
     * manager.data.trip and its fee list must be set before construction. The total starts from
     * the trip cost, adds extra cost and tips, subtracts the discount, then adds each fee's
     * amount. It is computed once here, so later changes to the trip do not change it.
     */
    public TripSummaryScreenLogic(Context context, TripSummaryView view, PassengerManager manager) {
        this.context = context;
        this.view = view;
        this.manager = manager;
        trip = manager.data.trip;
        total = trip.tripCost.plus(trip.extraCost).plus(trip.tips).minus(trip.discount);
        for (PairItem<FeeInfo, Amount> fee : trip.fees) {
            total = total.plus(fee.second);
        }
        view.getTotalInfoArrow().setOnChangeListener(this::showDetails);
        view.getRating().setOnChangeListener(rating -> {
            this.rating = rating;
            view.getRateButton().setEnabled(rating > 0);
        });
        view.getRateButton().setOnClickListener(this::rate);
        view.getPayWithCardButton().setOnClickListener(this::pay);
        view.getPaymentText().setOnClickListener(() -> {
            // A tap on the payment text retries only after a decline, and only while no charge is
            // running, so a second charge is not started on top of one in flight.
            if (trip.paymentState == PaymentState.DECLINED && !paying) {
                pay();
            }
        });
    }

    @Override
    public void start() {
        view.getPickupWaypoint().setValues(s(R.string.TripSummary_Pickup), trip.pickup);
        view.getDropoffWaypoint().setValues(s(R.string.TripSummary_Dropoff), trip.dropoff);
        view.getDriverInfo().setValues(s(R.string.TripSummary_Driver), trip.driver);
        view.getVehicleClass().setValues(s(R.string.TripSummary_VehicleClass), trip.vehicleClass);
        String distance = s(R.string.TripSummary_Km, trip.distanceKm);
        String duration = s(R.string.TripSummary_Minutes, trip.minutes);
        show(view.getDistance(), trip.distanceKm > 0, distance);
        show(view.getDuration(), trip.minutes > 0, duration);
        view.getDurationAndDistance().setValue(duration + ", " + distance);
        show(view.getTripCost(), trip.tripCost, "");
        show(view.getExtraCost(), trip.extraCost, "");
        show(view.getTips(), trip.tips, "");
        show(view.getDiscount(), trip.discount, "");
        show(view.getGeneralDiscount(), trip.discount, s(R.string.General_Discount) + " ");
        view.getFees().setItems(trip.fees);
        view.getFees().setVisible(!trip.fees.isEmpty());
        view.getTotalCost().setValue(total.toString());
        // Reuses the arrow's current expanded state, so a restart keeps the detailed or general
        // view the passenger chose.
        showDetails(view.getTotalInfoArrow().expanded);
        view.getRating().setVisible(!trip.rated);
        view.getRateButton().setVisible(!trip.rated);
        // rating keeps its last value across restarts, so the button stays enabled once a star
        // value above zero was picked.
        view.getRateButton().setEnabled(rating > 0);
        showPayment();
    }

    @Override
    public void stop() {
    }

    private String s(int id, Object... args) {
        return context.getString(id, args);
    }

    private static void show(TextWidget widget, boolean visible, String text) {
        widget.setValue(text);
        widget.setVisible(visible);
    }

    private static void show(TextWidget widget, Amount amount, String label) {
        // Hidden when the amount's value is zero. The label goes in front, so the general discount
        // line reads the discount label, a space, then the amount.
        show(widget, amount.value.signum() != 0, label + amount);
    }

    private void showDetails(boolean detailed) {
        view.getDetailedSummary().setVisible(detailed);
        view.getGeneralSummary().setVisible(!detailed);
    }

    private void rate() {
        // Disabled while the request runs so a second tap cannot send the rating twice. An error
        // turns it back on, and a success hides both rating and button.
        view.getRateButton().setEnabled(false);
        manager.request(() -> {
            manager.backend.rateTrip(trip.id, rating);
            return trip.rated = true;
        }, rated -> {
            view.getRating().setVisible(false);
            view.getRateButton().setVisible(false);
        }, error -> view.getRateButton().setEnabled(true));
    }

    private void pay() {
        // paying is set and shown before the request, which hides the pay button and hint and
        // shows the progress. Any exception is reported as DECLINED.
        paying = true;
        showPayment();
        manager.request(() -> manager.backend.payByCard(trip.id, total), this::paid, error -> paid(PaymentState.DECLINED));
    }

    private void paid(PaymentState state) {
        trip.paymentState = state;
        paying = false;
        showPayment();
    }

    private void showPayment() {
        boolean card = trip.card != null;
        boolean paid = trip.paymentState == PaymentState.PAID;
        boolean declined = trip.paymentState == PaymentState.DECLINED;
        // Example: a card trip that is UNPAID and not paying shows the pay button and hint, and
        // after DECLINED both are hidden. A cash trip, with card null, never shows them and shows
        // the pay-directly text instead.
        boolean unpaid = card && !paid && !declined && !paying;
        Status status = paid ? Status.SUCCESS : declined ? Status.ERROR : Status.NORMAL;
        view.getPaymentText().setValue(card ? trip.card : s(R.string.TripSummary_Cash));
        view.getPayWithCardButton().setValue(s(R.string.TripSummary_Pay, total));
        view.getPayWithCardButton().setVisible(unpaid);
        view.getPayWithCardHint().setVisible(unpaid);
        view.getPayDirectlyToDriver().setVisible(!card);
        view.getPaymentProgress().setVisible(paying);
        // Any state other than PAID gets the declined text here. The line is only made visible for
        // a card trip that has a result and no charge running.
        view.getPayment().setValue(s(paid ? R.string.TripSummary_Paid : R.string.TripSummary_Declined));
        view.getPayment().setStatus(status);
        view.getPayment().setVisible(card && !paying && (paid || declined));
        view.getPageTitle().setValue(s(paid ? R.string.TripSummary_TitlePaid
                : declined ? R.string.TripSummary_TitleDeclined : R.string.TripSummary_Title));
        view.getPageTitle().setStatus(status);
    }
}
