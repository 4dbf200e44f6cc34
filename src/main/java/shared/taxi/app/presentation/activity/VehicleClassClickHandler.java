/*
 * Routes a click to onVehicleClassClick on the activity's confirm-booking callback.
 */
package shared.taxi.app.presentation.activity;

public class VehicleClassClickHandler extends ClickHandler {
    public VehicleClassClickHandler(BaseScreenActivity<?> activity) {
        super(activity, c -> c.onVehicleClassClick());
    }
}
