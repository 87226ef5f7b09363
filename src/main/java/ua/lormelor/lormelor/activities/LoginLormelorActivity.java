/*
 * Lets a user sign in with either an e-mail address or a phone number plus a password, then passes
 * the returned token to a device-count check before finishing. attemptLogin validates the fields
 * and picks loginWithEmail or loginWithPhone, and both build a key map for sendLoginRequest. A
 * token in the response goes to DeviceLimitViewModel, whose devices result and loading flag are
 * observed from onCreate and drive onDevicesResult and the progress dialog. A Success result saves
 * the token and finishes with RESULT_OK, and a Limit result opens a dialog whose callback deletes
 * a device. A UserChanged broadcast also finishes with success, and progressDialog is shared by
 * every path that shows or hides progress.
 */
package ua.lormelor.lormelor.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.state.AppSettings;
import app.state.AppUtils;
import app.state.LanguageManager;

import dialogs.ActionDialog;
import dialogs.DeviceLimitDialog;

import app.result.OneShotEvent;

import kotlin.Unit;

import logging.Logger;

import app.network.ApiClient;
import app.network.ErrorUtils;

import androidx.preference.PreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ua.lormelor.common.models.ApiError;
import ua.lormelor.common.models.Device;
import ua.lormelor.common.models.DevicesResult;
import ua.lormelor.common.viewmodels.DeviceLimitViewModel;
import ua.lormelor.common.viewmodels.LoginViewModel;
import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.LormelorButton;

import app.player.AppTimer;
import app.player.BadgeBackgrounds;
import app.player.ThemeDrawables;

public class LoginLormelorActivity extends LoginLormelorBaseActivity {
    @BindView(R.id.email_text_layout)
    TextInputLayout _emailTextLayout;
    @BindView(R.id.email_text)
    TextInputEditText _emailText;
    @BindView(R.id.password_text)
    TextInputEditText _passwordText;
    @BindView(R.id.login_btn)
    LormelorButton _loginButton;
    @BindView(R.id.link_forgot)
    TextView _forgotLink;
    @BindView(R.id.link_signup)
    TextView _signupLink;
    @BindView(R.id.root_view)
    ConstraintLayout _rootView;

    /**
     * Non-null only between showProgress and hideProgress; showProgress returns early while it is
     * set, so repeated calls never stack dialogs.
     */
    ProgressDialog progressDialog;

    private LoginViewModel loginViewModel;
    private DeviceLimitViewModel deviceLimitViewModel;
    
    @Override
    protected void attachBaseContext(Context base) {
        // Replaces the base context with the one LanguageManager builds from it; attachBaseContext
        // runs before onCreate, so every resource lookup in this activity goes through that
        // context.
        super.attachBaseContext(LanguageManager.createLocalizedContext(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeDrawables.applyTheme(this);
        setContentView(R.layout.activity_login_lormelor);
        // Must follow setContentView because the binding looks the annotated views up in the
        // inflated layout; every underscore field is null until this call returns.
        ButterKnife.bind(this);
        
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        loginViewModel = viewModelProvider.get(LoginViewModel.class);
        deviceLimitViewModel = viewModelProvider.get(DeviceLimitViewModel.class);

        // Extras are null when the activity is started without any, and the e-mail prefill below
        // is then skipped.
        Bundle bundle = getIntent().getExtras();

        _loginButton.setOnClickListener(this::onLoginClick);
        _loginButton.applyDefaultStyle();
        _signupLink.setOnClickListener(this::onSignupClick);
        _forgotLink.setOnClickListener(this::onForgotClick);
        _passwordText.setOnEditorActionListener(this::onEditorAction);

        if (bundle != null) {
            String emailBundled = bundle.getString("email");
            if (emailBundled != null) {
                _emailText.setText(emailBundled);
                _emailText.setSelection(emailBundled.length());
            }
        }

        _loginButton.setBackgroundTintList(BadgeBackgrounds.toColorStateList(AppSettings.getPrimaryColor()));
        // Registered here and unregistered in onDestroy, so a UserChanged broadcast closes the
        // screen at any point in its lifetime, including while it is in the background.
        registerUserChangedReceiver();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A saved e-mail is applied after the intent extra, so it wins when both exist. It is
        // removed at once, so it prefills only a single launch.
        String savedEmail = sharedPreferences.getString("saved_email", "");
        if (!savedEmail.isEmpty()) {
            _emailText.setText(savedEmail);
            sharedPreferences.edit().remove("saved_email").apply();
        }
        
        // sendLoginRequest only starts checkDevicesWithToken, so a successful e-mail or phone
        // login reaches finish through these observers and onDevicesResult.
        deviceLimitViewModel.getDevicesResult().observe(this, this::onDevicesResult);
        deviceLimitViewModel.getLoading().observe(this, this::onLoadingChanged);
    }

    private void onLoginClick(View v) {
        attemptLogin();
    }

    private void onSignupClick(View v) {
        Intent intent = new Intent(getApplicationContext(), RegisterLormelorActivity.class);
        // Spaces are stripped before the text is passed on. Input matching the phone pattern is
        // sent as an empty e-mail instead, so the register screen only ever receives e-mail-like
        // text.
        String email = _emailText.getText().toString().replace(" ", "");
        boolean isPhoneInput = isPhoneInput();
        if (isPhoneInput) email = "";
        intent.putExtra("email", email);
        // Request code 1 is the value onActivityResult checks before forwarding RESULT_OK.
        startActivityForResult(intent, 1);
        finish();
    }

    private void onForgotClick(View v) {
        Intent intent = new Intent(getApplicationContext(), ForgotLormelorActivity.class);
        // The text is forwarded only when it is a valid e-mail, or when it matches the phone
        // pattern with exactly 12 characters, such as 380123456789. A 10-digit number is not
        // expanded here as it is in attemptLogin, so it is not forwarded.
        if (_emailText.getText() != null && _emailText.getText().toString().length() > 0) {
            boolean validEmail = Patterns.EMAIL_ADDRESS.matcher(_emailText.getText()).matches();
            boolean validPhone = Patterns.PHONE.matcher(_emailText.getText()).matches();
            if (validEmail || (validPhone && _emailText.getText().toString().length() == 12)) {
                intent.putExtra("email", _emailText.getText().toString());
            }
        }
        startActivity(intent);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done on the password keyboard goes through the same click listener as tapping the
        // button; returning true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            _loginButton.performClick();
            return true;
        }
        return false;
    }

    /**
     * Returns Unit so it can serve as the Kotlin callback for DeviceLimitDialog. The null return
     * stands in for Unit.
     */
    private Unit logoutDevice(Device device) {
        deviceLimitViewModel.deleteDevice(device);
        return null;
    }

    private void onDevicesResult(OneShotEvent event) {
        // The cast assumes the event carries a DevicesResult. Null content fails both instanceof
        // tests below, so the call then only hides the progress.
        DevicesResult result = (DevicesResult) event.getContentIfNotHandled();
        hideProgress();

        if (result instanceof DevicesResult.Success) {
            String token = ((DevicesResult.Success) result).getToken();
            loginViewModel.saveToken(token);
            hideProgress();
            setResult(RESULT_OK);
            finish();
        } else if (result instanceof DevicesResult.Limit) {
            List<Device> devices = ((DevicesResult.Limit) result).getDevices();
            // Each device the user picks in the dialog is handed to logoutDevice, which asks the
            // view model to delete it.
            DeviceLimitDialog.Companion.newInstance(devices, device -> logoutDevice(device))
                    .show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Follows the view model's loading flag during the device check; a second true while a dialog
     * already exists is ignored by showProgress.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    private boolean isPhoneInput() {
        // Empty or missing text never counts as a phone.
        if (_emailText.getText() == null || _emailText.getText().length() == 0) return false;
        boolean result = Patterns.PHONE.matcher(_emailText.getText()).matches();
        return result;
    }

    private void loginWithEmail() {
        // The e-mail and password go under the keys email and password; sendLoginRequest shows
        // progress and makes the call.
        String email = _emailText.getText().toString().replace(" ", "");
        String password = _passwordText.getText().toString();
        Logger.debug("loginWithEmail: email %s", email);
        HashMap<String, String> data = new HashMap<>();
        data.put("email", email);
        data.put("password", password);
        sendLoginRequest(data);
    }

    /**
     * phone has already been normalised by attemptLogin to at least 12 characters.
     */
    private void loginWithPhone(String phone) {
        String password = _passwordText.getText().toString();
        Logger.debug("loginWithPhone: phone %s", phone);
        HashMap<String, String> data = new HashMap<>();
        data.put("phone", phone);
        data.put("password", password);
        sendLoginRequest(data);
    }

    private void finishWithSuccess() {
        hideProgress();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A server message is appended after the localized prefix as "prefix: message". The OK button
     * has no action, and the button is re-enabled and progress hidden so another attempt can
     * start.
     */
    private void showLoginError(String errorMessage) {
        String message = getString(R.string.login_error);
        if (errorMessage != null) message += ": " + errorMessage;
        new ActionDialog(this)
                .setTitleRes(R.string.login)
                .setMessageText(message)
                .setPositiveButton(R.string.ok, null)
                .show();
        _loginButton.setEnabled(true);
        hideProgress();
    }

    private void registerUserChangedReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("lormelor.Broadcast.UserChanged");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching the receiver.
        ContextCompat.registerReceiver(this, userChangedReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void showProgress() {
        if (progressDialog != null) return;
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.login_loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void hideProgress() {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
    }

    private void attemptLogin() {
        boolean isValidPassword = true;
        // The password is checked first and returns on its error before the login field is
        // examined, so a single attempt sets at most one field error. Missing text or fewer than 6
        // characters fails.
        if (_passwordText.getText() == null || _passwordText.getText().length() < 6) {
            isValidPassword = false;
        } else {
            _passwordText.setError(null);
        }
        if (!isValidPassword) {
            _passwordText.setError(getString(R.string.validMinPassword));
            return;
        }

        boolean isEmailInputValid = true;
        if (_emailText.getText() == null || _emailText.getText().length() == 0) {
            isEmailInputValid = false;
        }
        if (!isEmailInputValid) {
            _emailText.setError(getString(R.string.validLoginEmail));
            return;
        }

        // Phone is tested before e-mail below, so input that matches both patterns is treated as a
        // phone.
        boolean validEmail = Patterns.EMAIL_ADDRESS.matcher(_emailText.getText()).matches();
        boolean validPhone = Patterns.PHONE.matcher(_emailText.getText()).matches();
        _emailText.setError(null);

        if (validPhone) {
            String phone = _emailText.getText().toString();
            Logger.debug("phone %s length %s", phone, phone.length());
            // a 10-digit number gets the country code prepended
            if (phone.length() == 10) {
                phone = "38" + phone;
            }
            // For example, 0123456789 has 10 characters and becomes 380123456789 with 12, which
            // passes. Input of 11 characters, or 9 or fewer, stays short and sets the phone error.
            // The length counts every character the phone pattern accepts, so +380123456789 with
            // 13 is sent as typed.
            if (phone.length() < 12) {
                _emailText.setError(getString(R.string.valid_phone));
                return;
            } else {
                _emailText.setError(null);
                loginWithPhone(phone);
            }
        } else if (validEmail) {
            loginWithEmail();
        } else {
            // Text matching neither pattern gets the e-mail error and no request is sent.
            _emailText.setError(getString(R.string.validLoginEmail));
        }
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 1 with RESULT_OK is handled: this activity then reports success to its
        // own caller and closes.
        if (i2 == RESULT_OK && i == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Any intent that passes the UserChanged filter closes the screen as a successful login; its
     * extras are not read.
     */
    private BroadcastReceiver userChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finishWithSuccess();
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the registration made in onCreate.
        AppUtils.unregisterReceiverSafely(this, userChangedReceiver);
        super.onDestroy();
    }

    /**
     * Sends a login request with [loginData], which holds either the `email`
     * or the `phone` key together with `password`.
     * On success the received token is passed on for the device check;
     * on failure the error is shown to the user via [showLoginError].
     */
    public void sendLoginRequest(HashMap<String, String> loginData) {
        showProgress();
        // Hides the soft keyboard of whichever view has focus before the request starts; with no
        // focused view there is nothing to hide.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        ApiClient.getLogin(loginData, new Callback<Map<String, String>>() {
            @Override
            public void onFailure(Call<Map<String, String>> call, Throwable t) {
                // Network failure: showLoginError calls hideProgress again, and that second call
                // finds the field null and does nothing.
                hideProgress();
                showLoginError(null);
                Logger.error("Login error: %s", t.getLocalizedMessage());
                AppTimer.runGlobalCheck();
            }

            @Override
            public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                Logger.debug("login onResponse messae %s, code %s",
                        response.message(), response.code());
                // Retrofit returns a null body for non-2xx responses, so that case falls to the
                // else branch, which parses the error body instead.
                Map<String, String> data = response.body();
                String errorMessage = null;
                if (data != null) {
                    String token = data.get("token");
                    // A body without a token starts no device check and shows the generic login
                    // error, but the analytics login events below are still logged.
                    if (token != null) {
                        deviceLimitViewModel.checkDevicesWithToken(token);
                    } else {
                        showLoginError(null);
                    }
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(LoginLormelorActivity.this);
                    Bundle eventBondle = new Bundle();
                    eventBondle.putString(FirebaseAnalytics.Param.METHOD, "lormelor");
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, eventBondle);

                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(),
                            "login", null);
                } else {
                    ApiError error = ErrorUtils.parseApiError(response);
                    errorMessage = error.getMessage();
                    showLoginError(errorMessage);
                }
                // Runs after every response and after onFailure, whether or not the login
                // succeeded.
                AppTimer.runGlobalCheck();
            }
        });
    }
}
