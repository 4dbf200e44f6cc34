/*
 * Base for shared screens. onCreate asks the PassengerApplication for this activity's callback and
 * finishes when there is none. onStart lets the callback fill the views, and sendEvent forwards
 * events to it. screenState.active tracks whether the activity is between resume and pause.
 */
package shared.taxi.app.presentation.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import lib.taxi.passenger.app.PassengerApplication;

/** A screen driven by the callback (presenter) the Application creates; with none (nothing to show) it finishes. */
public abstract class BaseScreenActivity<C extends BaseScreenActivity.Callback> extends AppCompatActivity {
    public final ScreenState screenState = new ScreenState();
    public C callback;

    public interface Callback {
        /** The views exist and the screen (re)starts: fill them. */
        void onStart();
        void onEvent(Object event);
    }

    public static class ScreenState {
        public boolean active; // while resumed
    }

    public interface ToolbarController {
        void setHomeAsUpEnabled(boolean enabled);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The unchecked cast relies on createCallback returning the right callback type for this
        // screen.
        callback = (C) ((PassengerApplication) getApplication()).createCallback(this);
        if (callback == null) {
            // Finishing inside onCreate makes Android skip onStart and onResume, so the null
            // callback is never called.
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        callback.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        screenState.active = true;
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause, so the flag is already false while the pause runs.
        screenState.active = false;
        super.onPause();
    }

    public ToolbarController getToolbarController() {
        return enabled -> getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
    }

    public void sendEvent(Object event) {
        callback.onEvent(event);
    }
}
