/*
 * Carries one referral code and, when applied to a profile listener, hands it to
 * onReferralCodeChanged; the same instance always delivers the same text.
 */
package lib.taxi.passenger.presentation;

import java.util.function.Consumer;

import lib.taxi.passenger.logic.profile.UserInfoView;

public class ReferralCodeChangeAction implements Consumer<UserInfoView.Listener> {
    public final CharSequence referralCode;

    public ReferralCodeChangeAction(CharSequence referralCode) {
        this.referralCode = referralCode;
    }

    @Override
    public void accept(UserInfoView.Listener listener) {
        listener.onReferralCodeChanged(referralCode);
    }
}
