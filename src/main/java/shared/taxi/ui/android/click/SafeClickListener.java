package shared.taxi.ui.android.click;

import android.os.SystemClock;
import android.view.View;

/** Passes clicks on to the target, dropping repeats within half a second (double taps). */
public class SafeClickListener implements View.OnClickListener {
    private final View.OnClickListener target;
    private long nextClickTime;

    public SafeClickListener(View.OnClickListener target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // uptimeMillis never goes backwards, so changing the wall clock cannot block or release
        // clicks.
        long now = SystemClock.uptimeMillis();
        if (now >= nextClickTime) {
            // The window counts from the accepted click; dropped taps do not extend it.
            nextClickTime = now + 500;
            target.onClick(view);
        }
    }
}
