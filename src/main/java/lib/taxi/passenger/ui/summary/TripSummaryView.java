/*
 * The widgets that the trip summary logic reads and drives: text, list, button, input and
 * visibility widgets for each part of the screen.
 */
package lib.taxi.passenger.ui.summary;

import lib.base.android.ui.widget.ExpandArrowWidget;
import lib.base.logic.view.common.TwoSectionWidget;
import lib.base.logic.view.common.list.item.PairItem;
import lib.base.logic.view.widget.ButtonWidget;
import lib.base.logic.view.widget.InputWidget;
import lib.base.logic.view.widget.ListWidget;
import lib.base.logic.view.widget.StatusTextWidget;
import lib.base.logic.view.widget.TextWidget;
import lib.base.logic.view.widget.VisibilityWidget;
import lib.base.model.Amount;
import lib.taxi.logic.model.FeeInfo;

public interface TripSummaryView {
    VisibilityWidget getDetailedSummary();
    VisibilityWidget getGeneralSummary();
    TextWidget getDurationAndDistance();
    TextWidget getDistance();
    TextWidget getDuration();
    TextWidget getExtraCost();
    TextWidget getTripCost();
    TextWidget getGeneralDiscount();
    TwoSectionWidget getDropoffWaypoint();
    TwoSectionWidget getPickupWaypoint();
    TwoSectionWidget getVehicleClass();
    TwoSectionWidget getDriverInfo();
    TextWidget getDiscount();
    TextWidget getTips();
    ListWidget<PairItem<FeeInfo, Amount>> getFees();
    TextWidget getTotalCost();
    ButtonWidget getRateButton();
    /**
     * Reports star values to the logic; a value above zero enables the rate button.
     */
    InputWidget<Float> getRating();
    StatusTextWidget getPageTitle();
    StatusTextWidget getPayment();
    VisibilityWidget getPaymentProgress();
    /**
     * A button, so that a tap after a decline can retry the card payment.
     */
    ButtonWidget getPaymentText();
    ButtonWidget getPayWithCardButton();
    TextWidget getPayWithCardHint();
    TextWidget getPayDirectlyToDriver();
    /**
     * Its expanded state chooses between the detailed and the general summary.
     */
    ExpandArrowWidget getTotalInfoArrow();
}
