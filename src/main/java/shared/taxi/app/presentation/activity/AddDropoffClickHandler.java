/*
 * Makes a click handler that calls onAddDropoffClick on the screen's callback.
 */
package shared.taxi.app.presentation.activity;

public class AddDropoffClickHandler extends ClickHandler {
    public AddDropoffClickHandler(BaseScreenActivity<?> activity) {
        super(activity, c -> c.onAddDropoffClick());
    }
}
