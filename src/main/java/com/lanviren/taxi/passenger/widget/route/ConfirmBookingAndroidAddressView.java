/*
 * Inflates its layout into itself and shows the address in one TextView, hiding the whole view
 * when the address is null.
 */
package com.lanviren.taxi.passenger.widget.route;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import sa.com.taxina.saudi.arabia.passenger.R;
import shared.taxi.app.presentation.route.AddressView;

/** One address line of the confirm-booking screen. */
public class ConfirmBookingAndroidAddressView extends FrameLayout implements AddressView {
    private final TextView line;

    public ConfirmBookingAndroidAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflate attaches the layout under this view, so the line can be looked up on this view
        // right after.
        inflate(context, R.layout.confirm_booking_address, this);
        line = findViewById(R.id.confirm_booking_address_line);
    }

    @Override
    public void setAddress(String address) {
        line.setText(address);
        // GONE, so a missing address takes no space; an empty string still shows.
        setVisibility(address == null ? GONE : VISIBLE);
    }
}
