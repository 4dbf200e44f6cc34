/*
 * Applies a text appearance style through the older TextView method that takes a Context, with its
 * deprecation warning suppressed.
 */
package shared.style.text;

import android.content.Context;
import android.widget.TextView;

public final class TextStyles {
    @SuppressWarnings("deprecation")
    public static void setTextAppearance(Context context, TextView view, int style) {
        view.setTextAppearance(context, style);
    }
}
