/*
 * A button-style widget over a view found by id: text is set through a TextView cast, while
 * enabling and clicks go to the view itself.
 */
package lib.base.android.ui.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import lib.base.logic.view.widget.ButtonWidget;

public class ButtonViewWidget<T extends View> extends VisibilityViewWidget<T> implements ButtonWidget {

    public ButtonViewWidget(Activity activity, int id) {
        super(activity, id);
    }

    /**
     * The view must be a TextView at runtime, or the cast throws ClassCastException.
     */
    @Override
    public void setValue(String value) {
        ((TextView) view).setText(value);
    }

    @Override
    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    @Override
    public void setOnClickListener(Runnable action) {
        // Each call replaces the view's previous click listener, and the Runnable is not told
        // which view was clicked.
        view.setOnClickListener(v -> action.run());
    }
}
