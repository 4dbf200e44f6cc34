/*
 * Toggles the summary's total-info arrow on any click; TripSummaryScreenLogic listens to that
 * arrow to switch between summaries.
 */
package lib.taxi.passenger.presentation;

import android.view.View;

import java.util.function.Consumer;

import lib.taxi.passenger.ui.summary.TripSummaryView;

public class TotalInfoClickAction implements Consumer<View> {
    public final TripSummaryView summary;

    public TotalInfoClickAction(TripSummaryView summary) {
        this.summary = summary;
    }

    @Override
    public void accept(View view) {
        summary.getTotalInfoArrow().toggle();
    }
}
