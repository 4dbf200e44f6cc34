/*
 * An input of type T whose value can be set, whose enabling can be toggled, and whose changes can
 * be observed.
 */
package lib.base.logic.view.widget;

import java.util.function.Consumer;

public interface InputWidget<T> extends VisibilityWidget {
    void setOnChangeListener(Consumer<T> listener);

    void setEnabled(boolean enabled);

    void setValue(T value);
}
