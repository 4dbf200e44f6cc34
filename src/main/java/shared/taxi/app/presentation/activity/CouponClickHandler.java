/*
 * Routes a click to onCouponClick on the activity's confirm-booking callback.
 */
package shared.taxi.app.presentation.activity;

public class CouponClickHandler extends ClickHandler {
    public CouponClickHandler(BaseScreenActivity<?> activity) {
        super(activity, c -> c.onCouponClick());
    }
}
