/*
 * Routes a click to onNotesClick on the activity's confirm-booking callback.
 */
package shared.taxi.app.presentation.activity;

public class NotesClickHandler extends ClickHandler {
    public NotesClickHandler(BaseScreenActivity<?> activity) {
        super(activity, c -> c.onNotesClick());
    }
}
