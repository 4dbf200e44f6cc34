/*
 * Forwards any click, whichever view it comes from, to the activity's listener as a delete-profile
 * request through notifyListener.
 */
package lib.taxi.passenger.presentation;

import android.view.View;

import java.util.function.Consumer;

import lib.taxi.android.screen.BaseScreenActivity;
import lib.taxi.passenger.logic.profile.UserInfoView;

public class DeleteProfileClickAction implements Consumer<View> {
    public final BaseScreenActivity<?, ?, UserInfoView.Listener> activity;

    public DeleteProfileClickAction(BaseScreenActivity<?, ?, UserInfoView.Listener> activity) {
        this.activity = activity;
    }

    @Override
    public void accept(View view) {
        activity.notifyListener(UserInfoView.Listener::onDeleteProfileClick);
    }
}
