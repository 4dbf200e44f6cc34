package lib.taxi.android.screen;

import androidx.appcompat.app.AppCompatActivity;

import java.util.function.Consumer;

import lib.taxi.logic.screen.ScreenLogic;
import lib.taxi.passenger.app.PassengerApplication;

/**
 * A screen whose logic the subclass creates; the logic is created once the views exist, at the first start, and
 * is started and stopped with the screen. The logic is also the listener that the screen notifies.
 *
 * @param <M> the app's manager, @param <D> its data, @param <L> the listener the screen notifies
 */
public abstract class BaseScreenActivity<M, D, L> extends AppCompatActivity {
    public ScreenLogic logic;
    public L listener;

    public abstract ScreenLogic createScreenLogic();

    @SuppressWarnings("unchecked")
    public M getApp() {
        return (M) ((PassengerApplication) getApplication()).manager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onStart() {
        super.onStart();
        // The logic is created only once. Later restarts reuse it and just start it again.
        if (logic == null) {
            logic = createScreenLogic();
            // The cast is unchecked. A logic that does not implement L fails only when the screen
            // first notifies it.
            listener = (L) logic;
        }
        logic.start();
    }

    @Override
    public void onStop() {
        // Stopped before super.onStop, mirroring the start order.
        logic.stop();
        super.onStop();
    }

    public void notifyListener(Consumer<L> action) {
        // listener is null until the first onStart, so events that arrive earlier are dropped.
        if (listener != null) {
            action.accept(listener);
        }
    }
}
