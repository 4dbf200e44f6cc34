/*
 * Shows the passenger's booking confirmation screen and passes taps to click handler objects, each
 * built with this activity. The ConfirmBookingScreen setters let a callback push payment method,
 * pickup time, notes, coupon, trip info and vehicle class into the views. A requesting-drivers
 * overlay is swapped in and out by showRequestingDrivers. It cross-fades while the activity is
 * resumed, switches instantly otherwise, and uses a blurred bitmap as its backdrop once one is
 * ready. Blur jobs are BlurTask instances queued in blurTasks and run one at a time, each starting
 * the next when it finishes or is cancelled, and onStop cancels and drops them all. Coupon and
 * vehicle class changes both end in adjustBottomMargins, which positions the coupon badge from the
 * views' measured sizes.
 */
package com.lanviren.taxi.passenger.presentation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.AsyncTask;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import shared.style.text.TextStyles;
import shared.taxi.app.model.VehicleClass;
import shared.taxi.app.presentation.activity.AddDropoffClickHandler;
import shared.taxi.app.presentation.activity.BackEvent;
import shared.taxi.app.presentation.activity.BaseScreenActivity;
import shared.taxi.app.presentation.activity.CancelRequestClickHandler;
import shared.taxi.app.presentation.activity.CancelRequestEvent;
import shared.taxi.app.presentation.activity.ConfirmClickHandler;
import shared.taxi.app.presentation.activity.CouponClickHandler;
import shared.taxi.app.presentation.activity.DropoffAddressClickHandler;
import shared.taxi.app.presentation.activity.NotesClickHandler;
import shared.taxi.app.presentation.activity.PaymentMethodsClickHandler;
import shared.taxi.app.presentation.activity.PickupTimeClickHandler;
import shared.taxi.app.presentation.activity.RootViewLayoutListener;
import shared.taxi.app.presentation.activity.TouchBlocker;
import shared.taxi.app.presentation.activity.VehicleClassClickHandler;
import shared.taxi.app.presentation.route.AddressView;
import shared.taxi.app.presentation.screen.ConfirmBookingScreen;
import shared.taxi.app.view.dialog.LoadingDialog;
import shared.taxi.app.view.util.ActivityUtils;
import shared.taxi.app.view.util.BitmapUtils;
import shared.taxi.app.view.util.FadeAnimations;
import shared.taxi.ui.android.TaskRunner;
import shared.taxi.ui.android.click.SafeClickListener;
import shared.taxi.util.log.BaseLogger;
import shared.taxi.util.severity.LogLevel;

import com.lanviren.taxi.passenger.widget.route.ConfirmBookingAndroidAddressView;

import java.util.LinkedList;

import sa.com.taxina.saudi.arabia.passenger.R;

/**
 * Serves as the ConfirmBookingScreen for a ConfirmBookingScreen.Callback: user actions leave
 * through the inherited sendEvent, and view state comes back through the setters below.
 */
public class PassengerConfirmBookingActivity extends BaseScreenActivity<ConfirmBookingScreen.Callback> implements ConfirmBookingScreen {

	public static final int DEFAULT_FLAG = 0;

	public ViewGroup optionButtonsContainer;
	public ConfirmBookingAndroidAddressView pickupAddressView;
	public ConfirmBookingAndroidAddressView dropoffAddressView;
	public Button confirmButton;
	public TextView pickupTimeText;
	public TextView tripInfoText;
	public TextView addDropoffView;
	public TextView notesText;
	public ImageView paymentMethodsIcon;
	public TextView paymentMethodsText;
	public LinearLayout paymentMethodsLayout;
	public TextView couponTitleText;
	public TextView couponDiscountText;
	public TextView couponCurrencyText;
	public LinearLayout couponLayout;

	public LoadingDialog loadingDialog;

	public TextView vehicleClassNameText;
	public TextView vehicleClassSubNameText;
	public ImageView vehicleClassImage;

	public LinearLayout pickupTimeLayout;
	public View requestingDriversContainer;
	public ImageView requestingDriversImage;
	public ImageView requestingDriversPreloader;
	public TextView requestingDriversText;

	public View rootView;
	public Animation preloaderAnimation;
	/**
	 * Records the show flag of the latest showRequestingDrivers call.
	 */
	public boolean requestingDrivers;
	/**
	 * True between onResume and onPause; while false, showRequestingDrivers switches visibilities
	 * directly instead of running fade animations.
	 */
	public boolean resumed;
	/**
	 * Result of the most recently finished BlurTask; while null, the overlay uses a tinted color
	 * instead of an image.
	 */
	public Bitmap blurredBitmap;
	/**
	 * Queue of blur jobs; a finished or cancelled task removes itself and starts whichever task is
	 * then at the head.
	 */
	public LinkedList<BlurTask> blurTasks = new LinkedList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the activity is already finishing after the base setup, inflating and wiring the
		// views is skipped.
		if (isFinishing()) {
			return;
		}
		ActivityUtils.setContentLayout(this, R.layout.confirm_booking);
		ActivityUtils.setupToolbar(this);
		getToolbarController().setHomeAsUpEnabled(true);

		rootView = findViewById(R.id.confirm_booking_root_view);
		rootView.setDrawingCacheEnabled(true);
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new RootViewLayoutListener(this));

		confirmButton = findViewById(R.id.confirm_booking_confirm_button);
		// Every clickable view gets its handler wrapped in SafeClickListener, and each handler is
		// constructed with this activity.
		confirmButton.setOnClickListener(new SafeClickListener(new ConfirmClickHandler(this)));

		pickupAddressView = findViewById(R.id.confirm_booking_pickup_address);
		dropoffAddressView = findViewById(R.id.confirm_booking_dropoff_address);
		// Only the address line inside the drop-off view gets a listener; the pickup address view
		// gets none here.
		dropoffAddressView.findViewById(R.id.confirm_booking_address_line).setOnClickListener(
			new SafeClickListener(new DropoffAddressClickHandler(this)));

		optionButtonsContainer = findViewById(R.id.confirm_booking_option_buttons_container);

		paymentMethodsLayout = findViewById(R.id.confirm_booking_payment_methods);
		paymentMethodsText = paymentMethodsLayout.findViewById(R.id.confirm_booking_payment_methods_text);
		paymentMethodsIcon = paymentMethodsLayout.findViewById(R.id.confirm_booking_payment_methods_icon);
		paymentMethodsLayout.setOnClickListener(new SafeClickListener(new PaymentMethodsClickHandler(this)));

		ViewGroup vehicleClassView = findViewById(R.id.confirm_booking_vehicle_class);
		vehicleClassImage = findViewById(R.id.confirm_booking_vehicle_class_image_view);
		vehicleClassNameText = vehicleClassView.findViewById(R.id.confirm_booking_vehicle_class_name);
		vehicleClassSubNameText = vehicleClassView.findViewById(R.id.confirm_booking_vehicle_class_sub_name);
		vehicleClassView.setOnClickListener(new SafeClickListener(new VehicleClassClickHandler(this)));

		couponLayout = findViewById(R.id.confirm_booking_coupon);
		couponTitleText = couponLayout.findViewById(R.id.coupon_round_view_title);
		couponDiscountText = couponLayout.findViewById(R.id.coupon_round_view_discount);
		couponCurrencyText = couponLayout.findViewById(R.id.coupon_round_view_currency);
		couponLayout.setOnClickListener(new SafeClickListener(new CouponClickHandler(this)));

		pickupTimeLayout = findViewById(R.id.confirm_booking_pickup_time);
		pickupTimeText = pickupTimeLayout.findViewById(R.id.confirm_booking_pickup_time_text);
		pickupTimeLayout.setOnClickListener(new SafeClickListener(new PickupTimeClickHandler(this)));

		addDropoffView = findViewById(R.id.confirm_booking_add_dropoff);
		addDropoffView.setOnClickListener(new SafeClickListener(new AddDropoffClickHandler(this)));

		notesText = findViewById(R.id.confirm_booking_notes);
		notesText.setOnClickListener(new SafeClickListener(new NotesClickHandler(this)));

		tripInfoText = findViewById(R.id.confirm_booking_trip_info);

		loadingDialog = new LoadingDialog(this);
		// Made non-cancelable, so hiding it is left to setLoadingDialogVisible.
		loadingDialog.setCancelable(false);

		requestingDriversContainer = findViewById(R.id.confirm_booking_requesting_drivers_container);
		Toolbar requestingDriversToolbar = requestingDriversContainer.findViewById(R.id.toolbar);
		// The overlay has its own toolbar: its navigation icon is removed and a cancel label is
		// shown instead, which runs the cancel-request handler.
		requestingDriversToolbar.setNavigationIcon(null);
		TextView cancelText = requestingDriversToolbar.findViewById(R.id.toolbar_cancel);
		cancelText.setVisibility(View.VISIBLE);
		cancelText.setOnClickListener(new SafeClickListener(new CancelRequestClickHandler(this)));
		requestingDriversImage = findViewById(R.id.confirm_booking_requesting_drivers);
		requestingDriversPreloader = findViewById(R.id.confirm_booking_requesting_drivers_preloader);
		requestingDriversText = findViewById(R.id.confirm_booking_requesting_drivers_text);
		preloaderAnimation = AnimationUtils.loadAnimation(this, R.anim.requesting_driver_preloader_anim);

		final View bottomExpander = findViewById(R.id.confirm_booking_bottom_expander);
		// One-shot pre-draw check that caps the expander's height at view_separate_space. If the
		// measured height is larger, a fixed height replaces the layout weight, and returning
		// false cancels this frame so the new layout is drawn instead; e.g. a 900px expander with
		// a 240px cap becomes 240px with weight 0.
		bottomExpander.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Removed first so the check runs once, even though the cancelled frame leads to
				// another pre-draw pass.
				bottomExpander.getViewTreeObserver().removeOnPreDrawListener(this);
				int height = bottomExpander.getHeight();
				int maxHeight = getResources().getDimensionPixelSize(R.dimen.view_separate_space);
				if (height > maxHeight) {
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomExpander.getLayoutParams();
					params.height = maxHeight;
					params.weight = 0.0f;
					bottomExpander.requestLayout();
					return false;
				}
				return true;
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar up arrow does not finish the activity here; it becomes a BackEvent for the
		// callback to decide.
		if (item.getItemId() == android.R.id.home) {
			sendEvent(BackEvent.INSTANCE);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
	}

	@Override
	public void onStop() {
		// Cancels every queued blur task and empties the queue. Because the queue is cleared, each
		// cancelled task's removeAndStartNext then finds itself gone and starts nothing.
		for (AsyncTask asyncTask : blurTasks) {
			asyncTask.cancel(true);
		}
		blurTasks.clear();
		super.onStop();
	}

	@Override
	public void setPaymentMethod(String method) {
		paymentMethodsText.setText(method);
		// INVISIBLE rather than GONE keeps the text's space reserved when the method is null, so
		// the row does not shift.
		paymentMethodsText.setVisibility(method != null ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void setPickupTime(String pickupTime) {
		pickupTimeText.setText(pickupTime);
	}

	@Override
	public void setVehicleClassVisible(boolean visible) {
		// Name, sub-name and image are hidden together; GONE lets them give up their space.
		int visibility = visible ? View.VISIBLE : View.GONE;
		vehicleClassNameText.setVisibility(visibility);
		vehicleClassSubNameText.setVisibility(visibility);
		vehicleClassImage.setVisibility(visibility);
	}

	@Override
	public void setPickupTimeVisible(boolean visible) {
		pickupTimeLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setAddDropoffVisible(boolean visible) {
		addDropoffView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setConfirmEnabled(boolean enabled) {
		confirmButton.setEnabled(enabled);
	}

	@Override
	public AddressView getPickupAddressView() {
		return pickupAddressView;
	}

	@Override
	public AddressView getDropoffAddressView() {
		return dropoffAddressView;
	}

	@Override
	public void setNotes(String notes, boolean placeholder) {
		// Placeholder notes get a leading plus icon with inline padding and no underline, while
		// real notes get the underline background with no icon or padding. The text appearance is
		// set in the same call so each mode fully replaces the other.
		notesText.setText(notes);
		notesText.setBackground(placeholder ? null : getResources().getDrawable(R.drawable.underline_background));
		notesText.setCompoundDrawablesWithIntrinsicBounds(placeholder ? R.drawable.ic_add_plus : 0, 0, 0, 0);
		notesText.setCompoundDrawablePadding(
			placeholder ? getResources().getDimensionPixelSize(R.dimen.inline_drawable_padding) : 0);
		TextStyles.setTextAppearance(this, notesText, placeholder ?
			R.style.style_text_highlight :
			R.style.style_text_hint_large_font_light);
	}

	@Override
	public void setTripInfo(String tripInfo) {
		tripInfoText.setText(tripInfo);
		// Same INVISIBLE handling as setPaymentMethod for a null trip info.
		tripInfoText.setVisibility(tripInfo != null ? View.VISIBLE : View.INVISIBLE);
	}


	@Override
	public void setLoadingDialogVisible(boolean visible) {
		if (visible) {
			loadingDialog.show(this);
		} else {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void setCouponInfo(boolean couponVisible, String couponDiscount, String couponCurrency) {
		couponLayout.setVisibility(couponVisible ? View.VISIBLE : View.GONE);
		// The margins depend on the coupon's measured size, which is known only after layout, so
		// the adjustment waits for the next pre-draw. The listener removes itself, runs once and
		// cancels that frame so the new margins are laid out before drawing. It is added before
		// the early return, so hiding the coupon also resets the option buttons' top margin.
		couponLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				couponLayout.getViewTreeObserver().removeOnPreDrawListener(this);
				adjustBottomMargins();
				return false;
			}
		});
		if (!couponVisible) {
			return;
		}
		Drawable background = null;
		// Both values null means no coupon is applied: the not-applied background and title are
		// shown and the amount fields are hidden. If only the currency is null, the discount still
		// shows and just the currency text is hidden.
		if (couponDiscount == null && couponCurrency == null) {
			background = ContextCompat.getDrawable(this, R.drawable.confirm_booking_coupon_not_applied_background);
			couponTitleText.setText(R.string.ConfirmBooking_Coupon_Title_NotApplied);
			couponDiscountText.setVisibility(View.GONE);
			couponCurrencyText.setVisibility(View.GONE);
		}else{
			background = ContextCompat.getDrawable(this, R.drawable.coupon_round_view_background);
			couponTitleText.setText(R.string.General_CouponRoundView_Title);
			couponDiscountText.setText(couponDiscount);
			couponDiscountText.setVisibility(View.VISIBLE);
			couponCurrencyText.setText(couponCurrency);
			couponCurrencyText.setVisibility(couponCurrency == null ? View.GONE : View.VISIBLE);
		}
		couponLayout.setBackground(background);
	}

	// Places the coupon badge over the payment method icon and pushes the option buttons down to make room for it.
	public final void adjustBottomMargins() {
		// Stays 0 when the coupon is GONE, so the option buttons get no extra offset.
		int topMargin = 0;

		if (couponLayout.getVisibility() == View.GONE) {
			((ViewGroup.MarginLayoutParams) optionButtonsContainer.getLayoutParams()).topMargin = topMargin;
		} else {
			int paymentMethodIconWidth = paymentMethodsIcon.getWidth(),
					couponLayoutHeight = couponLayout.getHeight(),
					couponLayoutWidth = couponLayout.getWidth(),
					paymentMethodLayoutWidth = paymentMethodsLayout.getWidth();

			ViewGroup.MarginLayoutParams couponLayoutParams = (ViewGroup.MarginLayoutParams) couponLayout
					.getLayoutParams();
			// Aims the badge at the payment icon's centre, shifted left by 45% of the badge width.
			// Both halvings are integer divisions done before widening to double. Example: layout
			// 301px, icon 48px, badge 100px gives 150 + 24 - 45.0 = 129px left margin.
			double leftMarg = paymentMethodLayoutWidth / 2;
			leftMarg += paymentMethodIconWidth / 2 - (0.45 * couponLayoutWidth);
			couponLayoutParams.leftMargin = (int) leftMarg;

			// The option buttons move down by 55% of the badge height, truncated; a 60px badge
			// gives a 33px top margin.
			topMargin = (int)(couponLayoutHeight * 0.55);
			((ViewGroup.MarginLayoutParams) optionButtonsContainer.getLayoutParams()).topMargin = topMargin;
		}
		// The margins were changed on the params objects directly, which does not re-run layout by
		// itself.
		optionButtonsContainer.requestLayout();
	}

	/**
	 * Toggles the requesting-drivers overlay and sets its text in every branch. When shown while
	 * not resumed, the views are switched directly. When shown while resumed without a blur, the
	 * overlay and tinted image fade in over the still-visible root. With a blur, the root fades
	 * out as the overlay fades in. Hiding reverses the cross-fade, or switches directly when not
	 * resumed.
	 */
	@Override
	public void showRequestingDrivers(boolean show, String text) {
		requestingDrivers = show;
		final View animateOutView;
		final View animateInView;
		if (show) {
			if (blurredBitmap != null) {
				requestingDriversImage.setImageBitmap(blurredBitmap);
			} else {
				// Without a blurred bitmap, a tinted color serves as the backdrop, the root is
				// disabled, and the image takes a touch blocker so the form beneath cannot be
				// used.
				requestingDriversImage.setBackgroundColor(
					ContextCompat.getColor(getApplicationContext(),
						R.color.confirm_booking_requesting_drivers_background_blur));
				rootView.setEnabled(false);
				requestingDriversImage.setOnTouchListener(TouchBlocker.INSTANCE);
			}

			requestingDriversPreloader.startAnimation(preloaderAnimation);

			// Not resumed, so nothing is animated. The root is hidden only when the blurred image
			// can stand in for it; otherwise it stays visible under the tinted overlay.
			if (!resumed) {
				if (blurredBitmap != null) {
					rootView.setVisibility(View.INVISIBLE);
				}
				requestingDriversContainer.setVisibility(View.VISIBLE);
				requestingDriversText.setText(text);
				return;
			}
			// The root stays visible in this case, so it never becomes animateOutView.
			if (blurredBitmap == null) {
				FadeAnimations.fadeIn(this, requestingDriversContainer,
					getResources().getInteger(R.integer.fade_animation_duration), true);
				FadeAnimations.fadeIn(this, requestingDriversImage,
					getResources().getInteger(R.integer.fade_animation_duration), true);
				requestingDriversText.setText(text);
				return;
			}
			animateOutView = rootView;
			animateInView = requestingDriversContainer;
		} else {
			requestingDriversPreloader.clearAnimation();
			if (!resumed) {
				rootView.setVisibility(View.VISIBLE);
				requestingDriversContainer.setVisibility(View.INVISIBLE);
				requestingDriversText.setText(text);
				return;
			}
			animateInView = rootView;
			animateOutView = requestingDriversContainer;
		}
		// Shared cross-fade for the two remaining cases; the faded-out view ends INVISIBLE rather
		// than GONE.
		int fadeAnimationDuration = getResources().getInteger(R.integer.fade_animation_duration);
		FadeAnimations.fadeIn(this, animateInView, fadeAnimationDuration, true);
		FadeAnimations.fadeOut(this, animateOutView, fadeAnimationDuration, View.INVISIBLE, true);
		requestingDriversText.setText(text);
	}

	/**
	 * Blurs one bitmap off the main thread and publishes the result to blurredBitmap, coordinating
	 * with the other tasks through the activity's blurTasks queue.
	 */
	public class BlurTask extends AsyncTask<Bitmap, Void, Bitmap> {

		/**
		 * Guards start so the task is executed at most once, since an AsyncTask cannot be executed
		 * a second time.
		 */
		public boolean started;
		public final Bitmap sourceBitmap;

		public BlurTask(Bitmap bitmap) {
			sourceBitmap = bitmap;
		}

		public void start() {
			if (!started) {
				started = true;
				TaskRunner.execute(this, "BlurTask", new Bitmap[]{sourceBitmap});
			}
		}

		@Override
		public Bitmap doInBackground(Bitmap... params) {
			Bitmap sourceBitmap = params[0];
			Context context = PassengerConfirmBookingActivity.this;
			Bitmap bitmap;
			RenderScript rs = null;
			ScriptIntrinsicBlur script = null;
			Allocation inA = null;
			Allocation outA = null;
			try {
				// The blur output goes into a mutable copy, so the source bitmap stays unchanged
				// and is still available for the fallback.
				bitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
				rs = RenderScript.create(context);
				// U8_4 is four 8-bit channels per pixel, the element type the intrinsic blur is
				// created for here.
				script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
				inA = Allocation.createFromBitmap(rs, sourceBitmap, Allocation.MipmapControl
					.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
				outA = Allocation.createTyped(rs, inA.getType());
				// Blur radius in pixels; the intrinsic accepts values above 0 up to 25.
				script.setRadius(4.0f);
				script.setInput(inA);
				script.forEach(outA);
				outA.copyTo(bitmap);
			} catch (Exception e) {
				BitmapUtils.LOGGER.log(LogLevel.ERROR, e,
					builder -> BaseLogger.format("Render Script not supported on this device. use another impl. ", new Object[0],
						builder));
				bitmap = null;
			} finally {
				// Released whether the blur ran or threw
				if (rs != null) {
					rs.destroy();
				}
				if (inA != null) {
					inA.destroy();
				}
				if (outA != null) {
					outA.destroy();
				}
				if (script != null) {
					script.destroy();
				}
			}
			// Falls back to the software blur when RenderScript is unavailable
			return bitmap == null ? BitmapUtils.blur(sourceBitmap, 4) : bitmap;
		}

		@Override
		public void onPostExecute(Bitmap result) {
			// Runs on the main thread. The stored bitmap becomes the backdrop the next time
			// showRequestingDrivers shows the overlay, and it is also set on the image right away.
			blurredBitmap = result;
			if (requestingDriversImage != null) {
				requestingDriversImage.setImageBitmap(blurredBitmap);
			}
			removeAndStartNext();
		}

		@Override
		public void onCancelled() {
			super.onCancelled();
			removeAndStartNext();
		}

		/**
		 * Starts the next task only if this one was still queued; after onStop clears the queue,
		 * removal fails and the chain stops. The new head is started through start(), whose flag
		 * keeps an already running head from being executed again.
		 */
		public final void removeAndStartNext() {
			if (blurTasks.remove(this)) {
				BlurTask newFirstTask = blurTasks.peekFirst();
				if (newFirstTask != null) {
					newFirstTask.start();
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The base back handling is not called, so back never closes the screen directly. While
		// the screen is active, back becomes a CancelRequestEvent when the overlay is visible and
		// a BackEvent otherwise; while it is inactive, back is ignored.
		if (screenState.active) {
			sendEvent(requestingDriversContainer.getVisibility() == View.VISIBLE ? CancelRequestEvent.INSTANCE : BackEvent.INSTANCE);
		}
	}

	@Override
	public void setVehicleClass(String vcName, String vSubName, VehicleClass vehicleClass) {
		vehicleClassNameText.setText(vcName);
		vehicleClassSubNameText.setText(vSubName);
		// A null sub-name collapses its line.
		vehicleClassSubNameText.setVisibility(vSubName != null ? View.VISIBLE : View.GONE);
		// Classes without a dedicated icon use the business one
		int resId = R.drawable.ic_option_vc_business_a;
		// The icon is chosen by the enum's ordinal, so reordering VehicleClass constants changes
		// which icon each class gets. Ordinals 37 to 47, and any above 58, have no case and keep
		// the default.
		switch (vehicleClass.ordinal()) {
			case 0:
				resId = R.drawable.ic_option_vc_economy_a;
				break;
			case 1:
				resId = R.drawable.ic_option_vc_classic_a;
				break;
			case 2:
				break;
			case 3:
				resId = R.drawable.ic_option_vc_luxury_a;
				break;
			case 4:
				resId = R.drawable.ic_option_vc_rickshaw_a;
				break;
			case 5:
				resId = R.drawable.ic_option_vc_moto_a;
				break;
			case 6:
				resId = R.drawable.ic_option_vc_tesla_a;
				break;
			case 7:
				resId = R.drawable.ic_option_vc_towncar_a;
				break;
			case 8:
				resId = R.drawable.ic_option_vc_blackcab_a;
				break;
			case 9:
				resId = R.drawable.ic_option_vc_suv_a;
				break;
			case 10:
				resId = R.drawable.ic_option_vc_minivan_a;
				break;
			case 11:
				resId = R.drawable.ic_option_vc_van_a;
				break;
			case 12:
				resId = R.drawable.ic_option_vc_bus_a;
				break;
			case 13:
				resId = R.drawable.ic_option_vc_limousine_a;
				break;
			case 14:
				resId = R.drawable.ic_option_vc_heli_a;
				break;
			case 15:
				resId = R.drawable.ic_option_vc_speedboat_a;
				break;
			case 16:
				resId = R.drawable.ic_option_vc_yacht_a;
				break;
			case 17:
				resId = R.drawable.ic_option_vc_middle_tow_truck_a;
				break;
			case 18:
				resId = R.drawable.ic_option_vc_ambulance_a;
				break;
			case 19:
				resId = R.drawable.ic_option_vc_paratransit_a;
				break;
			case 20:
				resId = R.drawable.ic_option_vc_delivery_truck_a;
				break;
			case 21:
				resId = R.drawable.ic_option_vc_motoxl_a;
				break;
			case 22:
				resId = R.drawable.ic_option_vc_courier_a;
				break;
			case 23:
				resId = R.drawable.ic_option_vc_pedicab_a;
				break;
			case 24:
				resId = R.drawable.ic_option_vc_small_tow_truck_a;
				break;
			case 25:
				resId = R.drawable.ic_option_vc_large_tow_truck_a;
				break;
			case 26:
				resId = R.drawable.ic_option_vc_electric_vehicle_a;
				break;
			case 27:
				resId = R.drawable.ic_option_vc_girl_driver_a;
				break;
			case 28:
				resId = R.drawable.ic_option_vc_rormork_a;
				break;
			case 29:
				resId = R.drawable.ic_option_vc_tesla_model_x_a;
				break;
			case 30:
				resId = R.drawable.ic_option_vc_tesla_model_3_a;
				break;
			case 31:
				resId = R.drawable.ic_option_vc_pickup_truck_a;
				break;
			case 32:
				resId = R.drawable.ic_option_vc_micro_bus_a;
				break;
			case 33:
				resId = R.drawable.ic_option_vc_exceptional_a;
				break;
			case 34:
				resId = R.drawable.ic_option_vc_mercedes_maybach_a;
				break;
			case 35:
				resId = R.drawable.ic_option_vc_mercedes_v_class_a;
				break;
			case 36:
				resId = R.drawable.ic_option_vc_airport_transfer_a;
				break;
			case 48:
				resId = R.drawable.ic_option_vc_handyman_a;
				break;
			case 49:
				resId = R.drawable.ic_option_vc_plumber_a;
				break;
			case 50:
				resId = R.drawable.ic_option_vc_electrician_a;
				break;
			case 51:
				resId = R.drawable.ic_option_vc_locksmiths_a;
				break;
			case 52:
				resId = R.drawable.ic_option_vc_doctor_a;
				break;
			case 53:
				resId = R.drawable.ic_option_vc_nurse_a;
				break;
			case 54:
				resId = R.drawable.ic_option_vc_maid_a;
				break;
			case 55:
				resId = R.drawable.ic_option_vc_babysitter_a;
				break;
			case 56:
				resId = R.drawable.ic_option_vc_lawyer_a;
				break;
			case 57:
				resId = R.drawable.ic_option_vc_insurance_inspector_a;
				break;
			case 58:
				resId = R.drawable.ic_option_vc_claims_adjuster_a;
				break;
			default:
				break;
		}
		// Builds a pressed-state image in which the oval is the later layer, so it is drawn over
		// the icon in the pressed color. The pressed state is added first because a
		// StateListDrawable uses the first state that matches, and a pressed view is also enabled.
		Drawable icon = ContextCompat.getDrawable(this, resId);
		OvalShape shape = new OvalShape();
		ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
		shapeDrawable.getPaint().setColor(ContextCompat.getColor(this, R.color.blank_button_pressed_background));
		LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{icon, shapeDrawable});
		StateListDrawable stateListDrawable = new StateListDrawable();
		stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, layerDrawable);
		stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, icon);
		vehicleClassImage.setImageDrawable(stateListDrawable);
		// Re-applies the coupon and option-button margins using the current view sizes after the
		// vehicle row has changed.
		adjustBottomMargins();
	}
}
