/*
 * An arrow view that flips an expanded flag on toggle, lets the subclass animate it, and then
 * reports the new value to the change listener.
 */
package lib.base.android.ui.widget;

import android.view.View;

import java.util.function.Consumer;

import lib.base.logic.view.widget.InputWidget;

public abstract class ExpandArrowWidget extends VisibilityViewWidget<View> implements InputWidget<Boolean> {
    public boolean expanded;
    public Consumer<Boolean> listener;

    public ExpandArrowWidget(View container, int arrowId) {
        super(container.findViewById(arrowId));
    }

    public abstract void animateArrow();

    public void toggle() {
        // The flag flips first, so animateArrow and the listener both see the new value.
        expanded = !expanded;
        animateArrow();
        // A listener must be set before toggle is called, or this throws NullPointerException.
        listener.accept(expanded);
    }

    @Override
    public void setOnChangeListener(Consumer<Boolean> listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }
}
