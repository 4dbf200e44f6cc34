/*
 * Robolectric tests of the passenger profile screen. open stores a profile in shared manager data
 * before building the activity, which reads it. Tests cover the layout for a new and a registered
 * passenger, saving typed details, and deleting the profile through the in-memory backend.
 */
package com.lanviren.taxi.passenger.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.taxi.passenger.app.PassengerApplication;
import lib.taxi.passenger.app.PassengerData.Profile;
import lib.taxi.passenger.app.PassengerManager;
import lib.taxi.passenger.server.InMemoryPassengerBackend;
import sa.com.taxina.saudi.arabia.passenger.R;

@RunWith(RobolectricTestRunner.class)
public class PassengerUserInfoActivityTest {

    private final PassengerManager manager = ((PassengerApplication) RuntimeEnvironment.getApplication()).manager;
    private final InMemoryPassengerBackend backend = (InMemoryPassengerBackend) manager.backend;

    private PassengerUserInfoActivity open(Profile profile) {
        manager.data.profile = profile;
        return Robolectric.buildActivity(PassengerUserInfoActivity.class).setup().get();
    }

    @Test
    public void opensForNewAndRegisteredPassenger() {
        // An unregistered profile with no email gets a close icon, the referral field and no
        // delete button.
        PassengerUserInfoActivity activity = open(new Profile(null, null, false));
        assertEquals(R.drawable.ic_header_close_a, activity.getNavigationIcon());
        assertTrue(activity.toolbar.getNavigationIcon() != null);
        assertEquals(View.VISIBLE, activity.referralCodeEdit.getVisibility());
        assertEquals(View.GONE, activity.deleteProfileButton.getVisibility());
        assertEquals(ContextCompat.getColor(activity, R.color.orange), activity.toolbarActionText.getCurrentTextColor());

        // With email turned off in the backend, the email field and its description are hidden,
        // though the field still holds the stored address.
        backend.emailEnabled = false;
        activity = open(new Profile("ann@example.com", null, true));
        assertEquals(R.drawable.ic_header_back_arrow_a, activity.getNavigationIcon());
        assertEquals("ann@example.com", activity.emailWidget.view.getText().toString());
        assertEquals(View.GONE, activity.referralCodeEdit.getVisibility());
        assertEquals(View.VISIBLE, activity.deleteProfileButton.getVisibility());
        assertEquals(View.GONE, activity.emailWidget.view.getVisibility());
        assertEquals(View.GONE, activity.emailDescription.getVisibility());
    }

    @Test
    public void savesTypedEmailAndReferralCode() {
        PassengerUserInfoActivity activity = open(new Profile(null, null, false));
        activity.emailWidget.view.setText("bob@example.com");
        activity.referralCodeEdit.setText("FRIEND5");
        // While the save runs, the referral field and the delete button are disabled and the
        // screen stays open.
        activity.toolbarActionText.performClick();
        assertFalse(activity.referralCodeEdit.isEnabled());
        assertFalse(activity.deleteProfileButton.isEnabled());
        assertFalse(activity.isFinishing());

        // Once idle delivers the result, both values are in the backend, the profile is marked
        // registered, the field is enabled again and the screen finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bob@example.com", backend.profile.email);
        assertEquals("FRIEND5", backend.profile.referralCode);
        assertTrue(manager.data.profile.registered);
        assertTrue(activity.referralCodeEdit.isEnabled());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletesProfile() {
        // Saves a profile in the backend first, then opens the screen on that same object, which
        // the delete then clears.
        backend.saveProfile("ann@example.com", null);
        PassengerUserInfoActivity activity = open(backend.profile);
        activity.deleteProfileButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting leaves the backend profile unregistered with no email and closes the screen.
        assertFalse(backend.profile.registered);
        assertEquals(null, backend.profile.email);
        assertTrue(activity.isFinishing());
    }
}
