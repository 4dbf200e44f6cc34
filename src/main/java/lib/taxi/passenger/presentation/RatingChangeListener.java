/*
 * Passes rating bar changes on to the trip summary's rating widget listener.
 */
package lib.taxi.passenger.presentation;

import android.widget.RatingBar;

import com.lanviren.taxi.passenger.presentation.PassengerTripSummaryActivity;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final PassengerTripSummaryActivity.RatingWidget widget;

    public RatingChangeListener(PassengerTripSummaryActivity.RatingWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // With no listener set, the change is dropped. fromUser is not checked, so changes made
        // from code are forwarded too.
        if (widget.listener != null) {
            widget.listener.accept(rating);
        }
    }
}
