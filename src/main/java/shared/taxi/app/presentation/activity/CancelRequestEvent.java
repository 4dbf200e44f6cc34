/*
 * Single-value event that CancelRequestClickHandler passes to the callback's onEvent.
 */
package shared.taxi.app.presentation.activity;

public enum CancelRequestEvent {
    INSTANCE
}
