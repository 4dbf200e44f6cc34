package shared.taxi.app.view.util;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import sa.com.taxina.saudi.arabia.passenger.R;

public final class ActivityUtils {
    public static void setContentLayout(Activity activity, int layout) {
        activity.setContentView(layout);
    }

    /** Makes the layout's toolbar (id toolbar) the action bar, without the default title. */
    public static void setupToolbar(AppCompatActivity activity) {
        activity.setSupportActionBar(activity.findViewById(R.id.toolbar));
        // This needs setSupportActionBar above to run first, because that call supplies the action
        // bar used here.
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}
