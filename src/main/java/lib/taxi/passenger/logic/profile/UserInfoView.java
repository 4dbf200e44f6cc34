/*
 * Setters that the profile logic calls to fill and switch the screen, plus close, and a Listener
 * through which the screen reports typed text and clicks back to that logic.
 */
package lib.taxi.passenger.logic.profile;

/**
 * The profile edit screen as its logic sees it.
 */
public interface UserInfoView {
    void setEmail(String email);

    void setReferralCode(String referralCode);

    void setCloseMode(boolean closeMode);

    void setInProgress(boolean enable);

    void setDeleteProfileVisible(boolean visible);

    void setEmailVisible(boolean visible);

    void setReferralCodeVisible(boolean visible);

    void close();

    interface Listener {
        void onEmailChanged(CharSequence email);

        void onReferralCodeChanged(CharSequence referralCode);

        void onSaveClick();

        void onDeleteProfileClick();
    }
}
