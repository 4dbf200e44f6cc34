/*
 * Routes a click to the callback's onEvent as the cancel-request event.
 */
package shared.taxi.app.presentation.activity;

public class CancelRequestClickHandler extends ClickHandler {
    public CancelRequestClickHandler(BaseScreenActivity<?> activity) {
        super(activity, c -> c.onEvent(CancelRequestEvent.INSTANCE));
    }
}
