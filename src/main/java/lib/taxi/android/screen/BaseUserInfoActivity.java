/*
 * Base of the profile edit screen. onCreate wires the toolbar and the email field to the screen's
 * listener. The logic that BaseScreenActivity creates at the first start is a UserInfoLogic over
 * this activity and the passenger manager. The public methods at the end set the email, lock the
 * inputs while work is in progress, and close the screen.
 */
package lib.taxi.android.screen;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import lib.base.android.ui.listener.ClickListenerAdapter;
import lib.base.android.ui.listener.TextWatcherAdapter;
import lib.base.android.ui.widget.TextViewWidget;
import lib.taxi.android.util.ActivityUtils;
import lib.taxi.logic.screen.ScreenLogic;
import lib.taxi.passenger.app.PassengerManager;
import lib.taxi.passenger.logic.profile.UserInfoLogic;
import lib.taxi.passenger.logic.profile.UserInfoView;

import sa.com.taxina.saudi.arabia.passenger.R;

/**
 * Profile edit screen: toolbar whose action text saves, the email field and the navigation icon that
 * getNavigationIcon() names, set once the logic has started.
 */
public abstract class BaseUserInfoActivity<M, D, L extends UserInfoView.Listener> extends BaseScreenActivity<M, D, L> {
    public Toolbar toolbar;
    public TextView toolbarActionText;
    public TextViewWidget<EditText> emailWidget;

    public abstract int getNavigationIcon();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setContent(this, R.layout.user_info);
        ActivityUtils.initToolbar(this);
        toolbar = findViewById(R.id.toolbar);
        // The navigation button finishes the activity directly, without notifying the listener.
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbarActionText = findViewById(R.id.toolbar_action_text);
        // Saves go through notifyListener, which does nothing while listener is null, that is,
        // before the first onStart has created the logic.
        toolbarActionText.setOnClickListener(new ClickListenerAdapter(v -> notifyListener(UserInfoView.Listener::onSaveClick)));
        emailWidget = new TextViewWidget<>(this, R.id.edit_info_edit_email);
        emailWidget.view.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, not only the changed span, so the listener always
                // receives the full email.
                notifyListener(listener -> listener.onEmailChanged(s));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // getNavigationIcon is read on every start, not only the first.
        toolbar.setNavigationIcon(getNavigationIcon());
    }

    @Override
    public ScreenLogic createScreenLogic() {
        // The concrete subclass must implement UserInfoView and getApp's manager must be a
        // PassengerManager, or the first onStart throws ClassCastException.
        return new UserInfoLogic((UserInfoView) this, (PassengerManager) getApp());
    }

    public void setEmail(String email) {
        emailWidget.setValue(email);
    }

    public void setInProgress(boolean enable) {
        // true disables both the email field and the save text, and false enables them again.
        emailWidget.view.setEnabled(!enable);
        toolbarActionText.setEnabled(!enable);
    }

    public void close() {
        finish();
    }
}
