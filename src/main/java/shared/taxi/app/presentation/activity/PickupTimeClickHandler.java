/*
 * Routes a click to onPickupTimeClick on the activity's confirm-booking callback.
 */
package shared.taxi.app.presentation.activity;

public class PickupTimeClickHandler extends ClickHandler {
    public PickupTimeClickHandler(BaseScreenActivity<?> activity) {
        super(activity, c -> c.onPickupTimeClick());
    }
}
