/*
 * Shows the passenger the summary of a finished trip and hands each part of it to the screen logic
 * as a widget object through the TripSummaryView getters. onCreate inflates the layout and builds
 * every widget field by view id, and each getter returns one of those fields, so they are usable
 * only after onCreate has run. TripSummaryScreenLogic, created in createScreenLogic, drives what
 * the widgets show. The opened flag, true between onStart and onStop, is shared by the two summary
 * containers: while the screen is started they animate when shown or hidden, otherwise they switch
 * visibility at once. The toolbar back button is hidden and back presses are swallowed.
 */
package com.lanviren.taxi.passenger.presentation;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import lib.base.android.ui.listener.ClickListenerAdapter;
import lib.base.android.ui.widget.ButtonViewWidget;
import lib.base.android.ui.widget.ExpandArrowWidget;
import lib.base.android.ui.widget.StatusTextViewWidget;
import lib.base.android.ui.widget.TextViewWidget;
import lib.base.android.ui.widget.VisibilityViewWidget;
import lib.base.android.ui.widget.list.RecyclerListWidget;
import lib.base.logic.view.common.TwoSectionWidget;
import lib.base.logic.view.common.list.item.PairItem;
import lib.base.logic.view.widget.ButtonWidget;
import lib.base.logic.view.widget.InputWidget;
import lib.base.logic.view.widget.ListWidget;
import lib.base.logic.view.widget.StatusTextWidget;
import lib.base.logic.view.widget.TextWidget;
import lib.base.logic.view.widget.VisibilityWidget;
import lib.base.model.Amount;
import lib.taxi.android.WidgetFactory;
import lib.taxi.android.screen.BaseScreenActivity;
import lib.taxi.android.screen.fee.FeeItemBinder;
import lib.taxi.android.screen.summary.TripSummaryScreenLogic;
import lib.taxi.android.util.ActivityUtils;
import lib.taxi.android.util.AnimationHelper;
import lib.taxi.logic.model.FeeInfo;
import lib.taxi.logic.screen.ScreenLogic;
import lib.taxi.passenger.app.PassengerData;
import lib.taxi.passenger.app.PassengerManager;
import lib.taxi.passenger.presentation.RatingChangeListener;
import lib.taxi.passenger.presentation.TotalInfoClickAction;
import lib.taxi.passenger.ui.summary.TripSummaryView;
import lib.util.view.ViewUtils;

import com.lanviren.taxi.android.presentation.widget.AlphaChangeLinearLayout;
import com.lanviren.taxi.passenger.presentation.widget.TwoSectionContainerWidget;

import java.util.function.Consumer;

import sa.com.taxina.saudi.arabia.passenger.R;

public class PassengerTripSummaryActivity extends BaseScreenActivity<PassengerManager, PassengerData, Object> implements TripSummaryView {

    public TwoSectionContainerWidget pickupWaypoint;
    public TwoSectionContainerWidget dropoffWaypoint;
    public TwoSectionContainerWidget driverInfo;
    public TwoSectionContainerWidget vehicleClass;

    public TextViewWidget<TextView> distance;
    public TextViewWidget<TextView> duration;
    public TextViewWidget<TextView> tripCost;
    public TextViewWidget<TextView> extraCost;
    public TextViewWidget<TextView> detailedDiscount;
    public TextViewWidget<TextView> tips;
    public ListWidget<PairItem<FeeInfo, Amount>> fees;

    public StatusTextViewWidget<TextView> payment;

    public ButtonViewWidget<View> paymentText;
    public VisibilityViewWidget paymentProgress;

    public ButtonViewWidget<LinearLayout> payByCard;
    public TextViewWidget cardPaymentHint;
    public TextViewWidget<TextView> cashPayment;
    /**
     * Read by the setVisible overrides of both summary containers to choose between animated and
     * immediate changes; it is false during onCreate and after onStop, so calls made then change
     * visibility without animation.
     */
    public boolean opened;

    public TextViewWidget totalCost;
    public TotalInfoArrow totalInfoArrow;

    public VisibilityViewWidget generalSummaryContainer;
    public TextViewWidget durationAndDistance;
    public TextViewWidget discount;

    public VisibilityViewWidget detailedSummaryContainer;

    public ButtonViewWidget<Button> rateButton;
    public InputWidget<Float> ratingBar;

    public StatusTextViewWidget<TextView> toolbarTitle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setContent(this, R.layout.trip_summary);
        ActivityUtils.initToolbar(this);
        // Together with the empty onBackPressed, this leaves no back navigation from the toolbar
        // or the system back key.
        ActivityUtils.setBackButtonVisible(this, false);

        totalCost = new TextViewWidget<>(this, R.id.trip_summary_total_info_cost);
        totalInfoArrow = new TotalInfoArrow();

        // Hides with INVISIBLE rather than GONE in both branches, so the general summary keeps its
        // layout space when hidden.
        generalSummaryContainer = new VisibilityViewWidget(this, R.id.trip_summary_general_summary_container) {
            @Override
            public void setVisible(boolean visible) {
                if (opened) {
                    // The duration is read from resources on each call, and the same resource also
                    // times the detailed container.
                    final int animationDuration = getResources().getInteger(R.integer.confirm_booking_animation_duration);
                    if (visible) {
                        AnimationHelper.showAnimated(PassengerTripSummaryActivity.this, view, animationDuration, true);
                    } else {
                        AnimationHelper.hideAnimated(PassengerTripSummaryActivity.this, view, animationDuration, View.INVISIBLE, true);
                    }
                } else {
                    view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                }
            }
        };
        durationAndDistance = new TextViewWidget<>(this, R.id.trip_summary_general_summary_duration_and_distance);
        discount = new TextViewWidget<>(this, R.id.trip_summary_general_summary_discount);

        LinearLayout totalInfo = findViewById(R.id.trip_summary_total_info);
        totalInfo.setOnClickListener(new ClickListenerAdapter(new TotalInfoClickAction(this)));

        View detailedSummary = findViewById(R.id.trip_summary_detailed_summary_container);
        // Unlike the general summary, this container expands and collapses when opened; when not
        // opened it delegates to ViewUtils.setVisible.
        detailedSummaryContainer = new VisibilityViewWidget(detailedSummary) {
            @Override
            public void setVisible(boolean visible) {
                if (opened) {
                    final int animationDuration = getResources().getInteger(R.integer.confirm_booking_animation_duration);
                    if (visible) {
                        AnimationHelper.expandAnimated(view, animationDuration);
                    } else {
                        AnimationHelper.collapseAnimated(view, animationDuration);
                    }
                } else {
                    ViewUtils.setVisible(view, visible);
                }
            }
        };
        // These are looked up inside the detailed container and cast to TwoSectionContainerWidget
        // by the generic findViewById, so the layout must place views of that exact type under it
        // or a ClassCastException follows.
        pickupWaypoint = detailedSummary.findViewById(R.id.trip_summary_pickup_waypoint);
        dropoffWaypoint = detailedSummary.findViewById(R.id.trip_summary_dropoff_waypoint);
        driverInfo = detailedSummary.findViewById(R.id.trip_summary_driver_info_widget);
        vehicleClass = detailedSummary.findViewById(R.id.trip_summary_vehicle_class_widget);
        // Each row is a labelled text built by WidgetFactory from a view id and a string resource
        // for its label.
        distance = WidgetFactory.createLabeledText(this, R.id.trip_summary_distance_widget, R.string.TripSummary_Distance);
        duration = WidgetFactory.createLabeledText(this, R.id.trip_summary_duration_widget, R.string.TripSummary_Duration);
        tripCost = WidgetFactory.createLabeledText(this, R.id.trip_summary_trip_cost_widget, R.string.General_TripCost);
        extraCost = WidgetFactory.createLabeledText(this, R.id.trip_summary_extra_cost_widget, R.string.General_ExtraCost);
        detailedDiscount = WidgetFactory.createLabeledText(this, R.id.trip_summary_discount_widget, R.string.General_Discount);
        tips = WidgetFactory.createLabeledText(this, R.id.trip_summary_tips_widget, R.string.General_Tips);

        RecyclerView tripFeesRecycler = detailedSummary.findViewById(R.id.trip_summary_fees_recycler);
        // Fee lines come from the screen logic as (FeeInfo, Amount) pairs and are drawn by
        // FeeItemBinder.
        fees = new RecyclerListWidget<>(tripFeesRecycler, new FeeItemBinder(), 1, false, null);

        payment = new StatusTextViewWidget<TextView>(this, R.id.trip_summary_payment) {
            @Override
            public int getStyle(StatusTextWidget.Status status) {
                // Styles are chosen by the enum's ordinal, so the result depends on the
                // declaration order of StatusTextWidget.Status: ordinals 0 and 1 share the plain
                // style, 2 gets the error style, and any other returns 0.
                switch (status.ordinal()) {
                    case 0:
                    case 1:
                        return R.style.style_text;
                    case 2:
                        return R.style.style_text_error;
                    default:
                        return 0;
                }
            }

            @Override
            public void setVisible(boolean visible) {
                // INVISIBLE keeps the payment line's space, so hiding it does not shift the views
                // around it.
                view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        };

        paymentProgress = new VisibilityViewWidget(this, R.id.trip_summary_payment_progress);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitleView = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle = new StatusTextViewWidget<TextView>(this, toolbarTitleView) {
            @Override
            public int getStyle(StatusTextWidget.Status status) {
                // Unlike the payment line, each of the three ordinals gets its own title style;
                // for example, ordinal 1 gives the success title style.
                switch (status.ordinal()) {
                    case 0:
                        return R.style.style_text_page_title;
                    case 1:
                        return R.style.style_text_page_title_success;
                    case 2:
                        return R.style.style_text_page_title_error;
                    default:
                        return 0;
                }
            }
        };

        paymentText = new ButtonViewWidget<>(this, R.id.trip_summary_payment_text);

        payByCard = new ButtonViewWidget<LinearLayout>(this, R.id.trip_summary_pay_with_card) {

            // Field initializers run after the ButtonViewWidget constructor returns, so this
            // lookup relies on view already being set by then.
            public TextView payByCardText = view.findViewById(R.id.trip_summary_pay_with_card_text);

            @Override
            public void setValue(String value) {
                payByCardText.setText(value);
            }
        };

        cardPaymentHint = new TextViewWidget<>(this, R.id.trip_summary_pay_with_card_hint);
        cashPayment = new TextViewWidget<>(this, R.id.trip_summary_pay_directly_to_driver);

        rateButton = new ButtonViewWidget<Button>(this, R.id.trip_summary_button_rate) {
            @Override
            public void setVisible(boolean visible) {
                // Hiding with INVISIBLE keeps the button's space in the layout.
                view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        };

        // The rating bar is wrapped in a custom InputWidget that also swaps a spacer view in and
        // out with the rating row.
        ratingBar = new RatingWidget(R.id.trip_summary_rating_container,
                R.id.trip_summary_rating_bar,
                R.id.trip_summary_bottom_separate_space);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set after super.onStart so that visibility changes from now on are animated.
        opened = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared so that visibility changes made while stopped are applied directly.
        opened = false;
    }

    @Override
    public void onBackPressed() {
        //no-op
    }

    @Override
    public ScreenLogic createScreenLogic() {
        return new TripSummaryScreenLogic(this, this, getApp());
    }

    @Override
    public VisibilityWidget getDetailedSummary() {
        return detailedSummaryContainer;
    }

    @Override
    public VisibilityWidget getGeneralSummary() {
        return generalSummaryContainer;
    }

    @Override
    public TextWidget getDurationAndDistance() {
        return durationAndDistance;
    }

    @Override
    public TextWidget getDistance() {
        return distance;
    }

    @Override
    public TextWidget getDuration() {
        return duration;
    }

    @Override
    public TextWidget getExtraCost() {
        return extraCost;
    }

    @Override
    public TextWidget getTripCost() {
        return tripCost;
    }

    @Override
    public TextWidget getGeneralDiscount() {
        return discount;
    }

    @Override
    public TwoSectionWidget getDropoffWaypoint() {
        return dropoffWaypoint;
    }

    @Override
    public TwoSectionWidget getPickupWaypoint() {
        return pickupWaypoint;
    }

    @Override
    public TwoSectionWidget getVehicleClass() {
        return vehicleClass;
    }

    @Override
    public TwoSectionWidget getDriverInfo() {
        return driverInfo;
    }

    @Override
    public TextWidget getDiscount() {
        return detailedDiscount;
    }

    @Override
    public TextWidget getTips() {
        return tips;
    }

    @Override
    public ListWidget<PairItem<FeeInfo, Amount>> getFees() {
        return fees;
    }

    @Override
    public TextWidget getTotalCost() {
        return totalCost;
    }

    @Override
    public ButtonWidget getRateButton() {
        return rateButton;
    }

    @Override
    public InputWidget<Float> getRating() {
        return ratingBar;
    }

    @Override
    public StatusTextWidget getPageTitle() {
        return toolbarTitle;
    }

    @Override
    public StatusTextWidget getPayment() {
        return payment;
    }

    @Override
    public VisibilityWidget getPaymentProgress() {
        return paymentProgress;
    }

    @Override
    public ButtonWidget getPaymentText() {
        return paymentText;
    }

    @Override
    public ButtonWidget getPayWithCardButton() {
        return payByCard;
    }

    @Override
    public TextWidget getPayWithCardHint() {
        return cardPaymentHint;
    }

    @Override
    public TextWidget getPayDirectlyToDriver() {
        return cashPayment;
    }

    @Override
    public ExpandArrowWidget getTotalInfoArrow() {
        return totalInfoArrow;
    }

    /**
     * The arrow toggles on a tap, and setValue moves it to a given state; either way the flip
     * animation plays only when the expanded state changes. It looks up views of the activity in
     * its constructor, so it must be built after the layout is set.
     */
    public class TotalInfoArrow extends ExpandArrowWidget {

        public TotalInfoArrow() {
            super(PassengerTripSummaryActivity.this.findViewById(R.id.trip_summary_total_info_arrow_container),
                    R.id.trip_summary_total_info_arrow_image);
            AlphaChangeLinearLayout container = findViewById(R.id.trip_summary_total_info_arrow_container);
            // The arrow container is made visible here regardless of its visibility in the layout.
            container.setVisibility(View.VISIBLE);
            view.setOnClickListener(new ClickListenerAdapter(this::onArrowClick));
        }

        public void onArrowClick(View view) {
            super.toggle();
        }

        @Override
        public void toggle() {
            super.toggle();
        }

        @Override
        public void animateArrow() {
            // expanded already holds the new state when this runs, so becoming expanded plays
            // flip_down_up_counter_clockwise and collapsing plays flip_up_down_clockwise.
            final int animation = expanded ? R.anim.flip_down_up_counter_clockwise : R.anim.flip_up_down_clockwise;
            final Animation anim = AnimationUtils.loadAnimation(view.getContext(), animation);
            view.startAnimation(anim);
        }

        @Override
        public void setValue(Boolean value) {
            // Null counts as collapsed. The arrow animates only on a real change: with expanded
            // false, setValue(true) sets it and plays the flip, while a second setValue(true) does
            // nothing.
            boolean expand = value != null && value;
            if (expanded != expand) {
                expanded = expand;
                animateArrow();
            }
        }
    }

    /**
     * Adapts the rating bar to InputWidget<Float>: the bar's change events go to a
     * RatingChangeListener built on this widget, and setVisible shows either the rating row or a
     * spacer, never both.
     */
    public class RatingWidget implements InputWidget<Float> {

        public final View ratingContainer;
        public final RatingBar ratingBar;
        public final View bottomSeparateSpace;
        /**
         * Holds the consumer passed to setOnChangeListener; it may be null.
         */
        public Consumer<Float> listener;

        public RatingWidget(@IdRes int ratingContainerRes, @IdRes int ratingBarRes, @IdRes int bottomSeparateSpaceRes) {
            ratingContainer = findViewById(ratingContainerRes);
            ratingBar = findViewById(ratingBarRes);
            ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
            bottomSeparateSpace = findViewById(bottomSeparateSpaceRes);
        }

        @Override
        public void setOnChangeListener(@Nullable Consumer<Float> consumer) {
            this.listener = consumer;
        }

        @Override
        public void setEnabled(boolean enabled) {
            //do nothing
        }

        @Override
        public void setVisible(boolean visible) {
            // The rating row and the spacer switch in opposite ways: visible gives row VISIBLE and
            // spacer GONE, hidden gives row GONE and spacer VISIBLE, keeping a bottom gap.
            ratingContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            bottomSeparateSpace.setVisibility(visible ? View.GONE : View.VISIBLE);
        }

        @Override
        public void setValue(Float aFloat) {
            // A null value resets the bar to 0.
            ratingBar.setRating(aFloat != null ? aFloat : 0);
        }
    }
}
