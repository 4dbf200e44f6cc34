/*
 * Builds widgets from layout resources; its only factory method turns a placeholder group into a
 * label-and-value row backed by a TextViewWidget.
 */
package lib.taxi.android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lib.base.android.ui.widget.TextViewWidget;
import lib.util.view.ViewUtils;
import sa.com.taxina.saudi.arabia.passenger.R;

public final class WidgetFactory {
    private WidgetFactory() {
    }

    /** Fills the placeholder with a labeled-text row; the widget shows or hides the whole row. */
    public static TextViewWidget<TextView> createLabeledText(Activity activity, int placeholderId, int label) {
        ViewGroup row = activity.findViewById(placeholderId);
        // Inflating with row as the root attaches labeled_text inside the placeholder, so its
        // label and value views are then found under row.
        View.inflate(activity, R.layout.labeled_text, row);
        // label is a string resource id, so setText(int) resolves it to text.
        row.<TextView>findViewById(R.id.labeled_text_label).setText(label);
        return new TextViewWidget<TextView>(row.findViewById(R.id.labeled_text_value)) {
            @Override
            public void setVisible(boolean visible) {
                ViewUtils.setVisible(row, visible);
            }
        };
    }
}
