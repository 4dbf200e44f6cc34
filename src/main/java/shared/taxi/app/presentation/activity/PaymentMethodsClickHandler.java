/*
 * Routes a click to onPaymentMethodsClick on the activity's confirm-booking callback.
 */
package shared.taxi.app.presentation.activity;

public class PaymentMethodsClickHandler extends ClickHandler {
    public PaymentMethodsClickHandler(BaseScreenActivity<?> activity) {
        super(activity, c -> c.onPaymentMethodsClick());
    }
}
