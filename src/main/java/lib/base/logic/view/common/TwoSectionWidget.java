/*
 * A view that shows two strings in two sections, set together in one call.
 */
package lib.base.logic.view.common;

public interface TwoSectionWidget {
    void setValues(String first, String second);
}
