/*
 * A visibility widget over a TextView or subclass that also sets its text; the view is found by id
 * in an activity or passed in directly.
 */
package lib.base.android.ui.widget;

import android.app.Activity;
import android.widget.TextView;

import lib.base.logic.view.widget.TextWidget;

public class TextViewWidget<T extends TextView> extends VisibilityViewWidget<T> implements TextWidget {

    public TextViewWidget(Activity activity, int id) {
        super(activity, id);
    }

    public TextViewWidget(T view) {
        super(view);
    }

    @Override
    public void setValue(String value) {
        view.setText(value);
    }
}
