/*
 * A widget that can be shown or hidden and given a list of items to display.
 */
package lib.base.logic.view.widget;

import java.util.List;

public interface ListWidget<T> extends VisibilityWidget {
    void setItems(List<T> items);
}
