/*
 * Static helpers that fade a view in or out, or unfold and fold it vertically, over a duration in
 * milliseconds, all through animate.
 */
package lib.taxi.android.util;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Fades and folds views. The end visibility is set at once: a view keeps drawing its running animation when hidden.
 */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    public static void showAnimated(Activity activity, View view, int duration, boolean onlyIfHidden) {
        // With onlyIfHidden, a view that is already visible is left alone and not faded in again.
        if (!onlyIfHidden || view.getVisibility() != View.VISIBLE) {
            animate(view, View.VISIBLE, new AlphaAnimation(0, 1), duration);
        }
    }

    public static void hideAnimated(Activity activity, View view, int duration, int hidden, boolean onlyIfShown) {
        if (!onlyIfShown || view.getVisibility() == View.VISIBLE) {
            // hidden is the end visibility, such as INVISIBLE or GONE, and is applied at the start
            // of the fade.
            animate(view, hidden, new AlphaAnimation(1, 0), duration);
        }
    }

    public static void expandAnimated(View view, int duration) {
        // Keeps the width and scales the height from 0 to full, around the default top-left pivot,
        // so the view unrolls downward.
        animate(view, View.VISIBLE, new ScaleAnimation(1, 1, 0, 1), duration);
    }

    public static void collapseAnimated(View view, int duration) {
        animate(view, View.GONE, new ScaleAnimation(1, 1, 1, 0), duration);
    }

    private static void animate(View view, int visibility, Animation animation, int duration) {
        animation.setDuration(duration);
        view.setVisibility(visibility);
        view.startAnimation(animation);
    }
}
