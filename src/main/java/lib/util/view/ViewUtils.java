/*
 * Static helpers for an EditText's cursor and a view's visibility.
 */
package lib.util.view;

import android.view.View;
import android.widget.EditText;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void moveCursorToEnd(EditText edit) {
        edit.setSelection(edit.length());
    }

    public static void setVisible(View view, boolean visible) {
        // Hidden means GONE, which also frees the view's layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
