/*
 * A vertical LinearLayout that builds two TextViews in code, first above second, and fills both
 * through TwoSectionWidget.setValues.
 */
package com.lanviren.taxi.passenger.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.base.logic.view.common.TwoSectionWidget;

public class TwoSectionContainerWidget extends LinearLayout implements TwoSectionWidget {
    public final TextView first;
    public final TextView second;

    public TwoSectionContainerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(first = new TextView(context));
        addView(second = new TextView(context));
    }

    @Override
    public void setValues(String first, String second) {
        // The parameters shadow the fields, so this. is what selects the TextViews over the
        // strings.
        this.first.setText(first);
        this.second.setText(second);
    }
}
