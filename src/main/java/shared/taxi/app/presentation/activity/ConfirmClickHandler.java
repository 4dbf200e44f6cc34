/*
 * Routes a click to onConfirmClick on the activity's confirm-booking callback.
 */
package shared.taxi.app.presentation.activity;

public class ConfirmClickHandler extends ClickHandler {
    public ConfirmClickHandler(BaseScreenActivity<?> activity) {
        super(activity, c -> c.onConfirmClick());
    }
}
