/*
 * Base of the view widgets here: it holds the wrapped view, which subclasses reach through the
 * view field.
 */
package lib.base.android.ui.widget;

import android.app.Activity;
import android.view.View;

import lib.base.logic.view.widget.VisibilityWidget;

/**
 * Shows or hides one view (GONE when hidden).
 */
public class VisibilityViewWidget<T extends View> implements VisibilityWidget {
    public final T view;

    public VisibilityViewWidget(Activity activity, int id) {
        // An id that is not found yields a null view, and later calls then throw
        // NullPointerException.
        this(activity.<T>findViewById(id));
    }

    public VisibilityViewWidget(T view) {
        this.view = view;
    }

    @Override
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
