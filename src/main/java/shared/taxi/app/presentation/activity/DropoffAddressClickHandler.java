/*
 * Routes a click to onDropoffAddressClick on the activity's confirm-booking callback.
 */
package shared.taxi.app.presentation.activity;

public class DropoffAddressClickHandler extends ClickHandler {
    public DropoffAddressClickHandler(BaseScreenActivity<?> activity) {
        super(activity, c -> c.onDropoffAddressClick());
    }
}
