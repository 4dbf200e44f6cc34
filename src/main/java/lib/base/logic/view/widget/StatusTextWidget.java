/*
 * A text widget that can also be marked as normal, successful or in error.
 */
package lib.base.logic.view.widget;

public interface StatusTextWidget extends TextWidget {
    void setStatus(Status status);

    enum Status {
        NORMAL, SUCCESS, ERROR
    }
}
