/*
 * Robolectric tests of the passenger confirm-booking screen against the application's in-memory
 * backend. open fills the shared booking and builds the activity, idle drains posted work, and
 * type answers the latest input dialog. Tests cover how the booking is shown, the vehicle-class
 * and coupon dialogs, the blurred requesting-drivers overlay with confirm, cancel and back, and
 * the blur fallback.
 */
package com.lanviren.taxi.passenger.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import lib.taxi.passenger.app.Booking;
import lib.taxi.passenger.app.PassengerApplication;
import lib.taxi.passenger.app.PassengerManager;
import lib.taxi.passenger.server.InMemoryPassengerBackend;
import sa.com.taxina.saudi.arabia.passenger.R;

@RunWith(RobolectricTestRunner.class)
public class PassengerConfirmBookingActivityTest {

    private final PassengerManager manager = ((PassengerApplication) RuntimeEnvironment.getApplication()).manager;
    private final InMemoryPassengerBackend backend = (InMemoryPassengerBackend) manager.backend;

    private PassengerConfirmBookingActivity open() {
        // The activity reads the booking from shared manager data, so the booking must be set
        // before the activity is built.
        Booking booking = manager.data.booking = new Booking();
        booking.pickup = backend.places.get(0);
        // The lookup is given in lower case, yet the screen shows the place's own name, King
        // Khalid Airport.
        booking.dropoff = backend.findPlace("king khalid airport");
        booking.vehicle = backend.vehicles.get(0);
        booking.paymentMethod = "Cash";
        // Blur tasks run on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PassengerConfirmBookingActivity activity = Robolectric.buildActivity(PassengerConfirmBookingActivity.class).setup().get();
        idle();
        return activity;
    }

    // Runs posted work; a second passes, so animations and the double-tap guard end.
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void type(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        // Clicking the positive button submits the typed text, and idle then lets the result reach
        // the screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void showsBookingOrFinishesWithoutOne() {
        PassengerConfirmBookingActivity activity = open();
        assertEquals("King Khalid Airport", text(activity.dropoffAddressView.findViewById(R.id.confirm_booking_address_line)));
        assertEquals("Add coupon", text(activity.couponTitleText));
        assertEquals("27.5 km · 55 min · 57.48 SAR", text(activity.tripInfoText));
        assertTrue(activity.confirmButton.isEnabled());

        manager.data.booking = null;
        // Without a booking, the activity is already finishing after create.
        assertTrue(Robolectric.buildActivity(PassengerConfirmBookingActivity.class).create().get().isFinishing());
    }

    @Test
    public void changesVehicleClassAndCoupon() {
        PassengerConfirmBookingActivity activity = open();
        activity.findViewById(R.id.confirm_booking_vehicle_class).performClick(); // Economy, Business, ...
        idle();
        // Item 1 is the second entry, Business, in the list order noted above.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Business", text(activity.vehicleClassNameText));
        assertEquals(R.drawable.ic_option_vc_business_a,
                shadowOf(activity.vehicleClassImage.getDrawable().getCurrent()).getCreatedFromResId());

        activity.couponLayout.performClick();
        type("welcome10");
        activity.couponLayout.performClick();
        // A second, rejected code must leave the accepted coupon and its discount in place.
        type("NOPE");
        assertEquals("10", text(activity.couponDiscountText));
        // After both changes the fare reads 84.71 SAR, against 57.48 SAR when the screen opened.
        assertEquals("27.5 km · 55 min · 84.71 SAR", text(activity.tripInfoText));
    }

    @Test
    public void confirmsOverBlurredSnapshotThenCancels() {
        PassengerConfirmBookingActivity activity = open();
        // The overlay image must hold the very bitmap that the blur produced.
        assertSame(activity.blurredBitmap, ((BitmapDrawable) activity.requestingDriversImage.getDrawable()).getBitmap());

        activity.confirmButton.performClick();
        // The loading dialog shows at once, before idle runs the request.
        assertTrue(activity.loadingDialog.isShowing());
        idle();
        assertEquals(1, backend.orders.size());
        assertEquals(View.VISIBLE, activity.requestingDriversContainer.getVisibility());

        activity.requestingDriversContainer.findViewById(R.id.toolbar_cancel).performClick();
        idle();
        assertTrue(backend.orders.isEmpty());
        // Cancel removes the order and hides the overlay as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.requestingDriversContainer.getVisibility());

        activity.confirmButton.performClick();
        idle();
        // While a request is pending, the first back press cancels it instead of leaving; only the
        // next press finishes the activity.
        activity.onBackPressed();
        idle();
        assertTrue(backend.orders.isEmpty());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void releasesRenderScriptWhenTheBlurFails() {
        PassengerConfirmBookingActivity activity = open();
        int unreleased = ShadowCloseGuard.getErrors().size();
        // RenderScript has no element for an RGBA_F16 snapshot; the software blur takes over.
        Bitmap snapshot = Bitmap.createBitmap(8, 8, Bitmap.Config.RGBA_F16);
        // Calling doInBackground directly runs the blur synchronously; ARGB_8888 is the config
        // that BitmapUtils.blur creates.
        assertEquals(Bitmap.Config.ARGB_8888, activity.new BlurTask(snapshot).doInBackground(snapshot).getConfig());
        // An unchanged count means no CloseGuard-tracked resource was reported unclosed after the
        // failure.
        assertEquals(unreleased, ShadowCloseGuard.getErrors().size());
    }
}
