/*
 * Passenger profile editing screen built on BaseUserInfoActivity, adding a referral-code field, a
 * delete-profile button and an email description that the screen logic can show, hide or lock
 * through the UserInfoView setters. Edits to the referral code go to the listener as
 * ReferralCodeChangeAction, and the close-mode flag chooses between a close and a back navigation
 * icon.
 */
package com.lanviren.taxi.passenger.presentation;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import lib.base.android.ui.listener.ClickListenerAdapter;
import lib.base.android.ui.listener.TextWatcherAdapter;
import lib.taxi.android.screen.BaseUserInfoActivity;
import lib.taxi.passenger.app.PassengerData;
import lib.taxi.passenger.app.PassengerManager;
import lib.taxi.passenger.logic.profile.UserInfoView;
import lib.taxi.passenger.presentation.DeleteProfileClickAction;
import lib.taxi.passenger.presentation.ReferralCodeChangeAction;
import lib.util.view.ViewUtils;

import sa.com.taxina.saudi.arabia.passenger.R;

public class PassengerUserInfoActivity extends BaseUserInfoActivity<PassengerManager, PassengerData, UserInfoView.Listener> implements UserInfoView {

    /**
     * Only getNavigationIcon reads this, so changing it here does not by itself refresh an icon
     * already shown.
     */
    public boolean isCloseMode = false;
    public TextView deleteProfileButton;
    public TextView emailDescription;
    public EditText referralCodeEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarActionText.setTextColor(ContextCompat.getColor(this, R.color.orange));

        referralCodeEdit = findViewById(R.id.edit_info_edit_referral_code);
        referralCodeEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged also fires for setText, so setReferralCode notifies the listener
                // too.
                PassengerUserInfoActivity.this.notifyListener(new ReferralCodeChangeAction(s));
            }
        });

        deleteProfileButton = findViewById(R.id.edit_info_delete_profile);
        deleteProfileButton.setOnClickListener(new ClickListenerAdapter(new DeleteProfileClickAction(this)));

        emailDescription = findViewById(R.id.edit_info_email_description);
    }

    @Override
    public void setReferralCode(String referralCode) {
        referralCodeEdit.setText(referralCode);
        // The cursor is placed after the new text.
        ViewUtils.moveCursorToEnd(referralCodeEdit);
    }

    @Override
    public void setCloseMode(boolean closeMode) {
        isCloseMode = closeMode;
    }

    @Override
    public void setInProgress(boolean enable) {
        super.setInProgress(enable);
        // The inherited progress handling is kept, and the referral field and delete button are
        // also locked while a request runs.
        referralCodeEdit.setEnabled(!enable);
        deleteProfileButton.setEnabled(!enable);
    }


    @Override
    public void setDeleteProfileVisible(boolean visible) {
        deleteProfileButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmailVisible(boolean visible) {
        emailWidget.setVisible(visible);
        // The description follows the email widget, and GONE removes its space when hidden.
        emailDescription.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getNavigationIcon() {
        return isCloseMode ? R.drawable.ic_header_close_a : R.drawable.ic_header_back_arrow_a;
    }

    @Override
    public void setReferralCodeVisible(boolean visible) {
        referralCodeEdit.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
