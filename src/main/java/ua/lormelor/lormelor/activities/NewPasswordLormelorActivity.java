/*
 * Lets the user choose a new password using a reset token from the launching intent, then signs in
 * with it. submitNewPassword validates both fields through isInputValid, disables the button,
 * shows progress and posts the token with both password fields. With useResetTokenFlow set, a 200
 * reply leads to resetPhonePassword, which logs in with the intent's phone and the new password
 * and saves the returned token. Request errors become a toast through showError, while a failed
 * final login opens a dialog whose OK closes the screen. A USER event on AppEventBus, or a
 * UserUpdated broadcast while progress shows, also closes the screen.
 */
package ua.lormelor.lormelor.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.Map;

import app.state.AppEventBus;
import app.state.AppUtils;

import dialogs.ActionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.Logger;

import app.network.ApiClient;
import app.network.ErrorUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ua.lormelor.common.models.ApiError;
import ua.lormelor.common.viewmodels.LoginViewModel;
import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.LormelorButton;

import app.player.ThemeDrawables;

public class NewPasswordLormelorActivity extends NewPasswordLormelorBaseActivity {
    @BindView(R.id.password_text)
    TextInputEditText _passwordText;
    @BindView(R.id.password_confirmation_text)
    TextInputEditText _passwordConfirmationText;
    @BindView(R.id.login_btn)
    LormelorButton _setNewPasswordButton;
    ProgressDialog progressDialog;

    private LoginViewModel loginViewModel;

    /**
     * Replaced in onCreate by the token extra, which is null when the intent has none.
     */
    private String resetToken = "";

    // true: set the password, then log in with the phone number
    private boolean useResetTokenFlow = true;
    /**
     * Taken from the intent's phone extra in onCreate and used as the login identifier once the
     * new password is set.
     */
    private String phone = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeDrawables.applyTheme(this);
        setContentView(R.layout.activity_new_password_lormelor);
        ButterKnife.bind(this);

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        loginViewModel = viewModelProvider.get(LoginViewModel.class);

        resetToken = getIntent().getStringExtra("token");
        phone = getIntent().getStringExtra("phone");

        _setNewPasswordButton.setOnClickListener(this::onSetPasswordClick);
        _passwordConfirmationText.setOnEditorActionListener(this::onEditorAction);
        _setNewPasswordButton.applyDefaultStyle();
        // Observes with this activity passed as owner, and returning null serves as the Kotlin
        // Unit result. A USER event closes the screen without setting RESULT_OK, unlike
        // finishWithSuccess.
        AppEventBus.observe(this, new Function1<AppEventBus.AppEvent, Unit>() {
            @Override
            public Unit invoke(AppEventBus.AppEvent event) {
                if (event.getName() == AppEventBus.EventName.USER) {
                    hideProgress();
                    finish();
                }
                return null;
            }
        });
    }

    private void showRetryDialog() {
        new ActionDialog(this)
                .setTitleRes(R.string.lormelor)
                .setMessageRes(R.string.password_reset_error)
                .setPositiveButton(R.string.ok, this::onCancelClick)
                .show();
    }

    private void finishWithSuccess() {
        hideProgress();
        setResult(RESULT_OK);
        finish();
    }

    private void hideProgress() {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
    }

    private BroadcastReceiver userUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "lormelor.Broadcast.UserUpdated": {
                    // Acts only while the progress dialog is up. showError dismisses the dialog
                    // without clearing the field, so isShowing is checked as well as null.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        finishWithSuccess();
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // The receiver lives only between onResume and onPause, so broadcasts sent while the
        // screen is in the background are not received.
        AppUtils.unregisterReceiverSafely(this, userUpdatedReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter filter = new IntentFilter();
        filter.addAction("lormelor.Broadcast.UserUpdated");
        ContextCompat.registerReceiver(this, userUpdatedReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void onCancelClick(View v) {
        finish();
    }

    private void onSetPasswordClick(View v) {
        submitNewPassword();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            _setNewPasswordButton.performClick();
            return true;
        }
        return false;
    }

    private void resetPhonePassword(String password) {
        HashMap<String, String> data = new HashMap<>();
        data.put("phone", phone);
        data.put("password", password);
        ApiClient.getLogin(data, new Callback<Map<String, String>>() {
            @Override
            public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                // Needs both a 2xx status and a body; otherwise, as on network failure, the retry
                // dialog appears.
                if (response.isSuccessful() && response.body() != null) {
                    String token = response.body().get("token");
                    // The token is saved, then the screen finishes without setting a result code.
                    loginViewModel.saveToken(token);
                    hideProgress();
                    finish();
                } else {
                    showRetryDialog();
                }
            }

            @Override
            public void onFailure(Call<Map<String, String>> call, Throwable t) {
                showRetryDialog();
            }
        });
    }

    private void showProgress() {
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.password_reset_new_pass_create));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void showError(ApiError error) {
        if (progressDialog != null) progressDialog.dismiss();
        // Fallback text used when error is null, including the invalid-input case from
        // submitNewPassword.
        String message = "Could not set new password";
        if (error != null) message = error.getMessage();
        Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG).show();
        // Re-enables the button that submitNewPassword disabled, so the user can submit again.
        _setNewPasswordButton.setEnabled(true);
    }

    public void submitNewPassword() {
        // On invalid input, the field errors set by isInputValid and the fallback toast are shown,
        // and nothing is sent.
        if (!isInputValid()) {
            showError(null);
            return;
        }
        _setNewPasswordButton.setEnabled(false);
        showProgress();
        String password = _passwordText.getText().toString();
        String passwordConfirmation = _passwordConfirmationText.getText().toString();
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("token", resetToken);
        data.put("password", password);
        data.put("password_confirmation", passwordConfirmation);
        if (useResetTokenFlow) {
            ApiClient.getPhonePasswordNew(data, new Callback<Void>() {
                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    showError(null);
                    Logger.error("New password error: %s", t.getLocalizedMessage());
                }

                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // Only exactly 200 counts as success; any other status, including other 2xx
                    // codes, is parsed as an API error.
                    if (response.code() == 200) {
                        // The same password text the user typed is reused for the follow-up login
                        // request.
                        resetPhonePassword(password);
                    } else {
                        ApiError error = ErrorUtils.parseApiError(response);
                        showError(error);
                    }
                }
            });
        } else {
            ApiClient.getPasswordNew(data, new Callback<Void>() {
                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    showError(null);
                    Logger.error("New password error: %s", t.getLocalizedMessage());
                }

                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.code() == 200) {
                        progressDialog.dismiss();
                        showRetryDialog();
                    } else {
                        ApiError error = ErrorUtils.parseApiError(response);
                        showError(error);
                    }
                }
            });
        }
    }

    public boolean isInputValid() {
        String password = _passwordText.getText().toString();
        String passwordConfirmation = _passwordConfirmationText.getText().toString();
        boolean addingPasswordsOk = true;
        // Each field needs at least 6 characters and gets its own error. For example, abc and abc
        // marks both fields and returns false even though they match.
        if (password.isEmpty() || password.length() < 6) {
            _passwordText.setError(getString(R.string.validMinPassword));
            addingPasswordsOk = false;
        } else {
            _passwordText.setError(null);
        }
        if (passwordConfirmation.isEmpty() || passwordConfirmation.length() < 6) {
            _passwordConfirmationText.setError(getString(R.string.validMinPassword));
            addingPasswordsOk = false;
        } else {
            _passwordConfirmationText.setError(null);
        }
        // The equality check runs last and overwrites the password field's error. For example,
        // abcdef and abcdeg pass the length checks but return false with the mismatch error on the
        // first field.
        if (!passwordConfirmation.equals(password)) {
            _passwordText.setError(getString(R.string.validMinPasswordEqual));
            return false;
        } else {
            return addingPasswordsOk;
        }
    }
}
