/*
 * Shows the booking held in the manager's data and edits it in place. Each click opens a list or
 * text dialog or asks the backend, stores the choice in the booking, and calls onStart again so
 * the whole screen is redrawn from the booking. Backend calls go through manager.request, which
 * posts them to the main thread's handler and hands back the result or error there. The private
 * request adds shared error handling. The order id kept in the booking links confirming and
 * cancelling.
 */
package lib.taxi.passenger.logic.booking;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.format.DateFormat;
import android.widget.EditText;
import android.widget.Toast;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;

import lib.taxi.passenger.app.Booking;
import lib.taxi.passenger.app.PassengerBackend;
import lib.taxi.passenger.app.PassengerManager;
import sa.com.taxina.saudi.arabia.passenger.R;
import shared.taxi.app.presentation.activity.BackEvent;
import shared.taxi.app.presentation.activity.CancelRequestEvent;
import shared.taxi.app.presentation.screen.ConfirmBookingScreen;

/** Shows the booking to confirm, lets the passenger change it in dialogs, and sends or cancels the order. */
public class ConfirmBookingPresenter implements ConfirmBookingScreen.Callback {
    private final ConfirmBookingScreen screen;
    private final Activity activity;
    private final PassengerManager manager;
    private final PassengerBackend backend;
    private final Booking booking;

    /**
     * The screen must be an Activity, and manager.data.booking must be set, as
     * PassengerApplication checks before creating this presenter.
     */
    public ConfirmBookingPresenter(ConfirmBookingScreen screen, PassengerManager manager) {
        this.screen = screen;
        activity = (Activity) screen;
        this.manager = manager;
        backend = manager.backend;
        booking = manager.data.booking;
    }

    @Override
    public void onStart() {
        // Needs a pickup. The drop-off may be null, which also shows the add-drop-off control.
        screen.getPickupAddressView().setAddress(booking.pickup.name());
        screen.getDropoffAddressView().setAddress(booking.dropoff == null ? null : booking.dropoff.name());
        screen.setAddDropoffVisible(booking.dropoff == null);
        screen.setVehicleClassVisible(booking.vehicle != null);
        if (booking.vehicle != null) {
            screen.setVehicleClass(booking.vehicle.name(), booking.vehicle.subName(), booking.vehicle.vehicleClass());
        }
        screen.setPaymentMethod(booking.paymentMethod);
        screen.setPickupTimeVisible(true);
        // 0 reads as now; any other value is an epoch-millisecond time shown in the device's time
        // format.
        screen.setPickupTime(booking.pickupTime == 0 ? activity.getString(R.string.ConfirmBooking_Now)
                : DateFormat.getTimeFormat(activity).format(booking.pickupTime));
        boolean noNotes = booking.notes == null || booking.notes.isEmpty();
        screen.setNotes(noNotes ? activity.getString(R.string.ConfirmBooking_AddNotes) : booking.notes, noNotes);
        Booking.Coupon c = booking.coupon;
        // A coupon without a currency is a percent, so discount 10 shows as "10%" with a null
        // currency. One with a currency passes the bare number and the currency separately.
        screen.setCouponInfo(true, c == null ? null : c.discount() + (c.currency() == null ? "%" : ""),
                c == null ? null : c.currency());
        screen.setConfirmEnabled(booking.vehicle != null && booking.paymentMethod != null);
        // Cleared first so an estimate from an earlier booking state does not stay on screen while
        // a new one is fetched, or when none is.
        screen.setTripInfo(null);
        if (booking.dropoff != null && booking.vehicle != null) {
            request(() -> backend.estimateTrip(booking), e -> screen.setTripInfo(activity.getString(
                    R.string.ConfirmBooking_TripInfo, e.km(), e.minutes(), e.price(), e.currency())));
        }
    }

    @Override
    public void onEvent(Object event) {
        if (event == CancelRequestEvent.INSTANCE) {
            // The order id is cleared and the requesting view hidden whatever cancelOrder answers,
            // including false for an order that is not open.
            request(() -> backend.cancelOrder(booking.orderId), cancelled -> {
                booking.orderId = null;
                screen.showRequestingDrivers(false, null);
            });
        } else if (event == BackEvent.INSTANCE) {
            activity.finish();
        }
    }

    @Override
    public void onConfirmClick() {
        screen.setLoadingDialogVisible(true);
        // The loading dialog stays up until the order id arrives. On failure the shared error
        // handler hides it and shows a toast.
        request(() -> backend.createOrder(booking), id -> {
            booking.orderId = id;
            screen.setLoadingDialogVisible(false);
            screen.showRequestingDrivers(true, activity.getString(R.string.ConfirmBooking_RequestingDrivers));
        });
    }

    @Override
    public void onVehicleClassClick() {
        request(backend::getVehicles, list -> choose(R.string.ConfirmBooking_VehicleClass, list, Booking.Vehicle::name,
                v -> booking.vehicle = v));
    }

    @Override
    public void onPaymentMethodsClick() {
        request(backend::getPaymentMethods, list -> choose(R.string.ConfirmBooking_PaymentMethod, list, m -> m,
                m -> booking.paymentMethod = m));
    }

    @Override
    public void onPickupTimeClick() {
        // Offsets are minutes, and the time is fixed when picked: 30 gives now plus 1,800,000 ms,
        // while 0 keeps the now marker.
        choose(R.string.ConfirmBooking_PickupTime, List.of(0, 15, 30, 60), m -> activity.getString(m == 0
                ? R.string.ConfirmBooking_Now : R.string.ConfirmBooking_InMinutes, m),
                m -> booking.pickupTime = m == 0 ? 0 : System.currentTimeMillis() + m * 60000L);
    }

    @Override
    public void onNotesClick() {
        // The text is trimmed. An empty result is stored as it is, and onStart then shows the
        // add-notes prompt again.
        type(R.string.ConfirmBooking_AddNotes, booking.notes, notes -> {
            booking.notes = notes;
            onStart();
        });
    }

    @Override
    public void onCouponClick() {
        lookup(R.string.General_CouponRoundView_Title, backend::findCoupon, c -> booking.coupon = c);
    }

    @Override
    public void onDropoffAddressClick() {
        lookup(R.string.ConfirmBooking_AddDropoff, backend::findPlace, place -> booking.dropoff = place);
    }

    @Override
    public void onAddDropoffClick() {
        // Adding and changing the drop-off use the same lookup dialog.
        onDropoffAddressClick();
    }

    private <T> void choose(int title, List<T> items, Function<T, String> label, Consumer<T> picked) {
        new AlertDialog.Builder(activity).setTitle(title)
                .setItems(items.stream().map(label).toArray(String[]::new), (dialog, which) -> {
                    // which is the tapped row's index, the same index in items because the labels
                    // are built in list order.
                    picked.accept(items.get(which));
                    onStart();
                }).show();
    }

    private void type(int title, String text, Consumer<String> typed) {
        EditText edit = new EditText(activity);
        edit.setText(text);
        // Only the positive button stores the text; dismissing the dialog leaves the value
        // unchanged.
        new AlertDialog.Builder(activity).setTitle(title).setView(edit).setPositiveButton(R.string.ConfirmBooking_Ok,
                (dialog, which) -> typed.accept(edit.getText().toString().trim())).show();
    }

    // Asks the backend for what the typed text names; an unknown name changes nothing.
    private <T> void lookup(int title, Function<String, T> find, Consumer<T> store) {
        // The lookup runs through request, so a failing lookup shows the error toast.
        type(title, null, text -> request(() -> find.apply(text), found -> {
            if (found != null) {
                store.accept(found);
                onStart();
            }
        }));
    }

    private <T> void request(Callable<T> call, Consumer<T> onResult) {
        manager.request(call, onResult, e -> {
            // Hiding the loading dialog here also covers requests that never showed it.
            screen.setLoadingDialogVisible(false);
            Toast.makeText(activity, R.string.ConfirmBooking_Error, Toast.LENGTH_SHORT).show();
        });
    }
}
