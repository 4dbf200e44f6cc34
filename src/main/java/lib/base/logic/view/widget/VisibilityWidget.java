/*
 * The base widget contract: anything that can be shown or hidden.
 */
package lib.base.logic.view.widget;

public interface VisibilityWidget {
    void setVisible(boolean visible);
}
