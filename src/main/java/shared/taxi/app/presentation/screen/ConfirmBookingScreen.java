/*
 * Contract between the confirm-booking view and its presenter. The presenter pushes display state
 * into the view through the setters and reaches the two address rows through the AddressView
 * getters. User actions come back through Callback, whose click methods the ClickHandler
 * subclasses call.
 */
package shared.taxi.app.presentation.screen;

import shared.taxi.app.model.VehicleClass;
import shared.taxi.app.presentation.activity.BaseScreenActivity;
import shared.taxi.app.presentation.route.AddressView;

public interface ConfirmBookingScreen {
    void setPaymentMethod(String method);
    void setPickupTime(String pickupTime);
    void setVehicleClassVisible(boolean visible);
    void setPickupTimeVisible(boolean visible);
    void setAddDropoffVisible(boolean visible);
    void setConfirmEnabled(boolean enabled);
    AddressView getPickupAddressView();
    AddressView getDropoffAddressView();
    void setNotes(String notes, boolean placeholder);
    void setTripInfo(String tripInfo);
    void setLoadingDialogVisible(boolean visible);

    /** Both values null: no coupon applied; a null currency: a percent discount. */
    void setCouponInfo(boolean couponVisible, String couponDiscount, String couponCurrency);
    void showRequestingDrivers(boolean show, String text);
    void setVehicleClass(String vcName, String vSubName, VehicleClass vehicleClass);

    /** The presenter: gets the screen's events (back, cancel request) and clicks. */
    interface Callback extends BaseScreenActivity.Callback {
        void onAddDropoffClick();
        void onConfirmClick();
        void onCouponClick();
        void onDropoffAddressClick();
        void onNotesClick();
        void onPaymentMethodsClick();
        void onPickupTimeClick();
        void onVehicleClassClick();
    }
}
