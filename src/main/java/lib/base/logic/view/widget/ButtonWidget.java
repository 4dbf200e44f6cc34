/*
 * A text widget that can also be enabled or disabled and given a click action.
 */
package lib.base.logic.view.widget;

public interface ButtonWidget extends TextWidget {
    void setEnabled(boolean enabled);

    void setOnClickListener(Runnable action);
}
