/*
 * Sets its own alpha from its drawable state each time that state changes.
 */
package com.lanviren.taxi.android.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.StateSet;
import android.widget.LinearLayout;

/** Half transparent while it or a child is pressed. */
public class AlphaChangeLinearLayout extends LinearLayout {
    private static final int[] PRESSED = {android.R.attr.state_pressed};

    public AlphaChangeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Merges the children's drawable states into this layout's, so a pressed child makes the
        // layout report pressed too.
        setAddStatesFromChildren(true);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(StateSet.stateSetMatches(PRESSED, getDrawableState()) ? 0.5f : 1f);
    }
}
