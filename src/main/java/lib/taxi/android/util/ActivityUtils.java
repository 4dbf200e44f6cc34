/*
 * Static helpers that set an activity's content, install the layout's toolbar as its support
 * action bar, and switch the up arrow on or off.
 */
package lib.taxi.android.util;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import sa.com.taxina.saudi.arabia.passenger.R;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void setContent(AppCompatActivity activity, int layout) {
        activity.setContentView(layout);
    }

    /**
     * Makes the layout's toolbar (id toolbar) the action bar, without the default title.
     */
    public static void initToolbar(AppCompatActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        // Turns off the action bar's own title text.
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public static void setBackButtonVisible(AppCompatActivity activity, boolean visible) {
        // Relies on a support action bar already being set, as initToolbar does.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(visible);
    }
}
