/*
 * Forwards view clicks to a confirm-booking Callback; each subclass passes only a lambda choosing
 * the callback method.
 */
package shared.taxi.app.presentation.activity;

import android.view.View;

import java.util.function.Consumer;

import shared.taxi.app.presentation.screen.ConfirmBookingScreen.Callback;

/** Hands a click to the screen's callback. */
public class ClickHandler implements View.OnClickListener {
    private final BaseScreenActivity<?> activity;
    private final Consumer<Callback> click;

    public ClickHandler(BaseScreenActivity<?> activity, Consumer<Callback> click) {
        this.activity = activity;
        this.click = click;
    }

    @Override
    public void onClick(View view) {
        // The callback is read and cast here, on each click, so a callback set after construction
        // is the one called.
        click.accept((Callback) activity.callback);
    }
}
