/*
 * A widget that can be shown or hidden and given a string to display.
 */
package lib.base.logic.view.widget;

public interface TextWidget extends VisibilityWidget {
    void setValue(String value);
}
