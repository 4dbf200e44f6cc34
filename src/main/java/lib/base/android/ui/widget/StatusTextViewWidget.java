/*
 * A text widget that shows a status by switching the TextView's text appearance to the style
 * resource the subclass maps each status to.
 */
package lib.base.android.ui.widget;

import android.app.Activity;
import android.widget.TextView;

import lib.base.logic.view.widget.StatusTextWidget;

public abstract class StatusTextViewWidget<T extends TextView> extends TextViewWidget<T> implements StatusTextWidget {

    public StatusTextViewWidget(Activity activity, int id) {
        super(activity, id);
    }

    public StatusTextViewWidget(Activity activity, T view) {
        super(view);
    }

    public abstract int getStyle(Status status);

    @Override
    public void setStatus(Status status) {
        // Only the attributes defined in the returned style change; the text itself stays.
        view.setTextAppearance(getStyle(status));
    }
}
