/*
 * A single-value marker event, compared by identity in ConfirmBookingPresenter.
 */
package shared.taxi.app.presentation.activity;

public enum BackEvent {
    INSTANCE
}
