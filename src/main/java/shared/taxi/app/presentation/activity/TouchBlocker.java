package shared.taxi.app.presentation.activity;

import android.view.MotionEvent;
import android.view.View;

/** Consumes every touch, so the views below get none. */
public enum TouchBlocker implements View.OnTouchListener {
    INSTANCE;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true marks every touch as handled, so no click reaches views below.
        return true;
    }
}
