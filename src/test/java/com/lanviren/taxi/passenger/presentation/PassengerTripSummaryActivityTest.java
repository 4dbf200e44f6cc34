/*
 * Robolectric tests of the passenger trip summary screen. open writes a finished trip, with or
 * without a card name, into shared manager data, then starts the activity, which reads it. Tests
 * check the shown figures, switching between the general and detailed summaries, rating, and card
 * and cash payment against the in-memory backend.
 */
package com.lanviren.taxi.passenger.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.List;

import lib.base.android.ui.widget.list.RecyclerListWidget;
import lib.base.logic.view.common.list.item.PairItem;
import lib.base.model.Amount;
import lib.taxi.logic.model.FeeInfo;
import lib.taxi.passenger.app.FinishedTrip;
import lib.taxi.passenger.app.PassengerApplication;
import lib.taxi.passenger.app.PassengerManager;
import lib.taxi.passenger.server.InMemoryPassengerBackend;
import sa.com.taxina.saudi.arabia.passenger.R;

@RunWith(RobolectricTestRunner.class)
public class PassengerTripSummaryActivityTest {

    private final PassengerManager manager = ((PassengerApplication) RuntimeEnvironment.getApplication()).manager;
    private final InMemoryPassengerBackend backend = (InMemoryPassengerBackend) manager.backend;

    private static Amount sar(int value) {
        return new Amount(BigDecimal.valueOf(value), "SAR");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private PassengerTripSummaryActivity open(String card) {
        FinishedTrip trip = new FinishedTrip();
        trip.id = "t1";
        trip.dropoff = "Airport";
        trip.distanceKm = 12.5;
        trip.minutes = 25;
        trip.tripCost = sar(40);
        trip.extraCost = sar(0);
        // Fees are pairs of a label and an amount; here there is one airport fee of 10.
        trip.fees = List.of(new PairItem<>(new FeeInfo("Airport fee"), sar(10)));
        trip.tips = sar(3);
        trip.discount = sar(5);
        // A null card stands for a cash trip, as paysByCardOrCash asserts.
        trip.card = card;
        manager.data.trip = trip;
        return Robolectric.buildActivity(PassengerTripSummaryActivity.class).setup().get();
    }

    @Test
    public void opensCardTrip() {
        PassengerTripSummaryActivity a = open("Visa 4242");
        // The figure matches 40 + 0 + 10 + 3 - 5: trip cost, extra cost, fee and tips, less the
        // discount.
        assertEquals("SAR 48.00", text(a.totalCost.view));
        assertEquals("25 min, 12.5 km", text(a.durationAndDistance.view));
        assertEquals("Discount SAR 5.00", text(a.discount.view));
        assertEquals("Airport", text(a.dropoffWaypoint.second));
        // With a zero extra cost, the extra-cost row is expected to be gone.
        assertEquals(View.GONE, a.findViewById(R.id.trip_summary_extra_cost_widget).getVisibility());
        assertEquals("Trip finished", text(a.toolbarTitle.view));
        assertEquals("Visa 4242", text(a.paymentText.view));
        // A card trip labels its pay button with the same total.
        assertEquals("Pay SAR 48.00", text(a.findViewById(R.id.trip_summary_pay_with_card_text)));
    }

    @Test
    public void totalRowAndArrowSwitchSummaries() {
        PassengerTripSummaryActivity a = open(null);
        assertEquals(View.GONE, a.detailedSummaryContainer.view.getVisibility());
        // Tapping the total row opens the detailed summary and hides the general one as INVISIBLE.
        a.findViewById(R.id.trip_summary_total_info).performClick();
        assertEquals(View.VISIBLE, a.detailedSummaryContainer.view.getVisibility());
        assertEquals(View.INVISIBLE, a.generalSummaryContainer.view.getVisibility());
        // Idle lets the fee list lay out its rows before the first row is read.
        shadowOf(Looper.getMainLooper()).idle();
        View fee = ((RecyclerListWidget<?>) a.fees).view.getChildAt(0);
        assertEquals("SAR 10.00", text(fee.findViewById(R.id.labeled_text_value)));
        // The arrow switches back, leaving the detailed summary GONE and the general one VISIBLE.
        a.totalInfoArrow.view.performClick();
        assertEquals(View.GONE, a.detailedSummaryContainer.view.getVisibility());
        assertEquals(View.VISIBLE, a.generalSummaryContainer.view.getVisibility());
    }

    @Test
    public void ratesTrip() {
        PassengerTripSummaryActivity a = open(null);
        // Rating stays disabled until a value is chosen.
        assertFalse(a.rateButton.view.isEnabled());
        a.ratingBar.setValue(4f);
        assertTrue(a.rateButton.view.isEnabled());
        a.rateButton.view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After idle, the backend holds the rating under the trip id and the rating block is gone.
        assertEquals(4f, backend.ratings.get("t1"), 0);
        assertEquals(View.GONE, a.findViewById(R.id.trip_summary_rating_container).getVisibility());
    }

    @Test
    public void paysByCardOrCash() {
        PassengerTripSummaryActivity a = open("Visa 4242");
        a.payByCard.view.performClick();
        // Payment progress shows at once; idle then delivers the backend's answer.
        assertEquals(View.VISIBLE, a.paymentProgress.view.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // The backend declines card payment until acceptCardPayments is set, and the colour checks
        // pin the declined styling of the message and title.
        assertEquals("Declined: tap the card to try again", text(a.payment.view));
        assertEquals(0xFFD32F2F, a.payment.view.getCurrentTextColor());
        assertEquals(0xFFC62828, a.toolbarTitle.view.getCurrentTextColor());

        backend.acceptCardPayments = true;
        // Tapping the card name retries the payment, as the declined message asks.
        a.paymentText.view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Paid by card", text(a.payment.view));
        assertEquals(0xFF2E7D32, a.toolbarTitle.view.getCurrentTextColor());

        // Reopened with no card, the screen shows Cash and the cash block, with no card button.
        a = open(null);
        assertEquals("Cash", text(a.paymentText.view));
        assertEquals(View.VISIBLE, a.cashPayment.view.getVisibility());
        assertEquals(View.GONE, a.payByCard.view.getVisibility());
    }
}
