/*
 * Fills the profile edit screen from the stored profile, keeps the typed email and referral code
 * in fields as the view reports them, and sends save or delete through manager.request.
 */
package lib.taxi.passenger.logic.profile;

import java.util.concurrent.Callable;

import lib.taxi.logic.screen.ScreenLogic;
import lib.taxi.passenger.app.PassengerData.Profile;
import lib.taxi.passenger.app.PassengerManager;

/**
 * Profile edit: a passenger not yet registered gets the close icon and the referral field, a registered one the
 * back arrow and the delete button. Save and delete go to the server and close the screen.
 */
public class UserInfoLogic implements ScreenLogic, UserInfoView.Listener {
    public final UserInfoView view;
    public final PassengerManager manager;
    public String email;
    public String referralCode;

    public UserInfoLogic(UserInfoView view, PassengerManager manager) {
        this.view = view;
        this.manager = manager;
    }

    @Override
    public void start() {
        Profile profile = manager.data.profile;
        view.setCloseMode(!profile.registered);
        // Email visibility comes from the backend, not from the profile.
        view.setEmailVisible(manager.backend.isEmailEnabled());
        view.setEmail(profile.email);
        view.setReferralCodeVisible(!profile.registered);
        view.setReferralCode(profile.referralCode);
        view.setDeleteProfileVisible(profile.registered);
        view.setInProgress(false);
    }

    @Override
    public void stop() {
    }

    @Override
    public void onEmailChanged(CharSequence email) {
        this.email = email.toString();
    }

    @Override
    public void onReferralCodeChanged(CharSequence referralCode) {
        this.referralCode = referralCode.toString();
    }

    @Override
    public void onSaveClick() {
        // email and referralCode stay null until the view reports a change, so an untouched field
        // is sent as null.
        send(() -> manager.backend.saveProfile(email, referralCode));
    }

    @Override
    public void onDeleteProfileClick() {
        send(manager.backend::deleteProfile);
    }

    private void send(Callable<Profile> request) {
        view.setInProgress(true);
        // On success the returned profile replaces the stored one before the screen closes. On
        // failure only the progress is cleared, and the screen stays open for another try.
        manager.request(request, profile -> {
            manager.data.profile = profile;
            view.setInProgress(false);
            view.close();
        }, error -> view.setInProgress(false));
    }
}
