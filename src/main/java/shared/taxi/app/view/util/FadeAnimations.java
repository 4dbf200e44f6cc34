/*
 * Fades a view in or out through its property animator; animate false gives a zero duration, so
 * the view reaches the end state without a visible fade.
 */
package shared.taxi.app.view.util;

import android.content.Context;
import android.view.View;

public final class FadeAnimations {
    public static void fadeIn(Context context, View view, int duration, boolean animate) {
        // Cancelling first stops a pending fade-out, whose end action would otherwise hide the
        // view again.
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0);
        view.animate().alpha(1).setDuration(animate ? duration : 0);
    }

    /** Fades the view out, leaving it with endVisibility. */
    public static void fadeOut(Context context, View view, int duration, int endVisibility, boolean animate) {
        view.animate().alpha(0).setDuration(animate ? duration : 0).withEndAction(() -> {
            view.setVisibility(endVisibility);
            view.setAlpha(1);
        });
    }
}
