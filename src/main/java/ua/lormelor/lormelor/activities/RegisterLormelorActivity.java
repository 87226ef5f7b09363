/*
 * Registers a new account by email or by phone, chosen by the "is_phone" intent extra. Email
 * registration validates the form and posts the email and both passwords; a response body with a
 * token is saved through LoginViewModel, RESULT_OK is set and the activity finishes. Phone
 * registration takes two steps. The first request stores a PendingPhoneRegistration in memory and
 * in default SharedPreferences, then a code dialog sends the entered code to confirmPhone, which
 * on success clears the pending state and finishes like the email path. While a registration is
 * pending, the form is replaced by a confirmation container whose button reopens the code dialog,
 * or repeats registration after an hour.
 */
package ua.lormelor.lormelor.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.player.BadgeBackgrounds;
import app.player.ThemeDrawables;

import dialogs.ActionDialog;
import dialogs.PhoneCodeDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.network.ApiClient;
import app.network.ErrorUtils;

import app.state.AppSettings;
import app.state.AppUtils;
import app.state.LanguageManager;

import logging.Logger;
import okhttp3.ResponseBody;
import androidx.preference.PreferenceManager;
import kotlin.Unit;

import ua.lormelor.common.models.ApiError;
import ua.lormelor.common.viewmodels.LoginViewModel;
import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.WidgetEnterPhoneCode;
import ua.lormelor.lormelor.views.LormelorButton;
import ua.lormelor.lormelor.views.LormelorTextInputLayout;

/**
 * Register Activity for the application.
 */
public class RegisterLormelorActivity extends RegisterLormelorBaseActivity {

    /**
     * Resolved in onCreate; both registration paths hand the received token to saveToken on it.
     */
    private LoginViewModel loginViewModel;

    /**
     * Filled by ButterKnife.bind in onCreate and null until then, so no listener or form method
     * may run before binding.
     */
    @BindView(R.id.email_layout) LormelorTextInputLayout _emailTextLayout;
    @BindView(R.id.email_text) TextInputEditText _emailText;

    @BindView(R.id.phone_layout) LormelorTextInputLayout _phoneLayout;
    @BindView(R.id.phone_text) MaskedEditText _phoneText;

    @BindView(R.id.password_text) TextInputEditText _passwordText;
    @BindView(R.id.password_confirm_text) TextInputEditText _passwordConfirmationText;
    @BindView(R.id.login_button) LormelorButton _loginButton;
    @BindView(R.id.login_link) TextView _signupLink;

    /**
     * The confirmation container and the input container are shown alternately by
     * showRegistrationForm and onRegisterNewPhoneClicked; the confirm button's label carries the
     * pending masked phone.
     */
    @BindView(R.id.phone_confirmation_container) LinearLayout phoneConfirmationContainer;
    @BindView(R.id.button_confirm_phone) LormelorButton buttonConfirmPhone;
    @BindView(R.id.button_register_new_phone) LormelorButton buttonRegisterNewPhone;
    @BindView(R.id.input_container) LinearLayout inputContainer;

    /**
     * Replaced on every showProgressDialog call; dismissProgressDialog only dismisses the most
     * recent instance.
     */
    ProgressDialog progressDialog;

    private WidgetEnterPhoneCode phoneCodeWidget;
    private long lastCodeSentTime = 0;

    /**
     * Set in onCreate from the "is_phone" extra; selects the phone or email branch in
     * validateAndSubmit.
     */
    private boolean isPhoneRegistration = false;

    /**
     * SharedPreferences key under which the pending phone registration is stored as JSON, so it
     * survives the activity being closed and reopened.
     */
    private final String phoneRegistrationKey = "registration_with_phone_key";
    /**
     * Non-null while a phone registration waits for its code; set in registerWithPhone, restored
     * in restorePendingRegistration and nulled by clearPendingRegistration.
     */
    private PendingPhoneRegistration pendingRegistration;

    /**
     * Snapshot of a phone registration request: phone is the raw number sent to the server,
     * maskedPhone the formatted text shown to the user, and timestamp the epoch milliseconds used
     * for the one-hour window in onConfirmPhoneClicked. It is written with AppUtils.toJson and
     * read back with Gson, so its field names form the stored format.
     */
    private class PendingPhoneRegistration {
        String phone;
        String maskedPhone;
        String password;
        Long timestamp;

        public PendingPhoneRegistration(String phone, String maskedPhone, String password, Long timestamp) {
            this.phone = phone;
            this.maskedPhone = maskedPhone;
            this.password = password;
            this.timestamp = timestamp;
        }
    }








    /**
     * Callers pass null when no server message is available; after the dialog is shown the phone
     * code view and the progress dialog are torn down, so failure paths that end here leave no
     * spinner behind.
     */
    private void showError(String msg) {
        new ActionDialog(this)
                .setTitleRes(R.string.error_occurred)
                .setMessageText(msg)
                .setPositiveButton(R.string._ok, null)
                .show();
        removePhoneCodeView();
        dismissProgressDialog();
    }




    // validation

    private void validateAndSubmit() {
        String password = _passwordText.getText().toString();
        String passwordConfirm = _passwordConfirmationText.getText().toString();

        // Checks run in order and stop at the first failure, so only one field gets an error at a
        // time: a password "abc12" (5 characters) marks the password field even if the
        // confirmation also differs.
        if (password.isEmpty() || password.length() < 6) {
            _passwordText.requestFocus();
            _passwordText.setError(getString(R.string.password_must_be_6));
        }

        else if (!passwordConfirm.equals(password)) {
            _passwordConfirmationText.requestFocus();
            _passwordConfirmationText.setError(getString(R.string.confirm_same_password));
        }

        else if (isPhoneRegistration) {
            // Raw text from the masked field, without mask characters; fewer than 12 characters is
            // rejected, so 11 typed digits set the format error.
            String phoneNumber = _phoneText.getRawText();
            if (phoneNumber.length() < 12) {
                _phoneText.requestFocus();
                _phoneText.setError(getString(R.string.wrong_phone_format));
            } else {
                // Does not register directly: checkAndRegisterPhone first refuses a number that
                // already has a pending registration.
                checkAndRegisterPhone(phoneNumber, password, passwordConfirm);
            }
        }

        else {
            String email = _emailText.getText().toString().replace(" ", "");
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                _emailText.requestFocus();
                _emailText.setError(getString(R.string.wrong_email_format));
            } else {
                registerWithEmail();
            }
        }
    }

    private void registerWithEmail() {
        // The spinner is shown first; every branch of the callback ends in dismissProgressDialog,
        // either directly or through showError.
        showProgressDialog();
        hideKeyboard();

        String email = _emailText.getText().toString().replace(" ", "");
        String password = _passwordText.getText().toString();
        String confirmPassword = _passwordConfirmationText.getText().toString();

        Logger.log("registerWithEmail: email %s", email);

        HashMap<String, String> user = new HashMap<>();
        user.put("email", email);
        user.put("password", password);
        user.put("password_confirmation", confirmPassword);

        ApiClient.getEmailRegister(user, new Callback<Map<String, String>>() {
            @Override
            public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                // Retrofit leaves the body null for non-2xx responses, so a null map is treated as
                // an error and the error body is parsed instead.
                Map<String, String> map = response.body();
                dismissProgressDialog();
                if (map != null) {
                    String token = map.get("token");
                    loginViewModel.saveToken(token);
                    Logger.log("token received");
                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "registation", null);
                    // RESULT_OK tells the calling activity that registration succeeded before this
                    // one closes.
                    RegisterLormelorActivity.this.setResult(RESULT_OK);
                    finish();
                } else {
                    ApiError error = ErrorUtils.parseApiError(response);
                    Logger.log("registerWithEmail error: %s, code %s", error, response.code());
                    // A null message is passed on when the error body cannot be parsed.
                    showError(error != null ? error.getMessage() : null);
                }
            }

            @Override
            public void onFailure(Call<Map<String, String>> call, Throwable t) {
                showError(null);
                Logger.log("Login error: %s", t.getLocalizedMessage());
            }
        });

    }

    /**
     * First step of phone registration. The pending record is built before the request so the
     * callback can read phone and maskedPhone from it.
     */
    private void registerWithPhone(String phone, String password, String confirmPassword) {
        hideKeyboard();
        showProgressDialog();
        Logger.log("registerWithPhone: phone %s", phone);

        // Formatted text as displayed, kept only for messages and the confirm button label.
        String maskedPhone = _phoneText.getText().toString();
        pendingRegistration = new PendingPhoneRegistration(phone, maskedPhone, password, System.currentTimeMillis());

        HashMap<String, String> user = new HashMap<>();
        user.put("phone", phone);
        user.put("password", password);
        user.put("password_confirmation", confirmPassword);

        ApiClient.getRegisterPhone(user, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    // The timestamp is refreshed to the moment the server accepted the request, so
                    // the one-hour window starts then and not at the tap.
                    pendingRegistration.timestamp = System.currentTimeMillis();
                    savePendingRegistration();
                    showPhoneCodeDialog(pendingRegistration.phone, pendingRegistration.maskedPhone);
                } else {
                    // A rejected request drops the pending record in memory and in preferences, so
                    // no confirmation container is offered for a number the server refused.
                    clearPendingRegistration();
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        try {
                            // Expects a body shaped as {"errors":{"phone":[...]}} and shows the
                            // first phone message; any parse error or missing key falls back to a
                            // generic error.
                            JSONObject jsonObject = new JSONObject(errorBody.string());
                            JSONArray array = jsonObject.getJSONObject("errors").getJSONArray("phone");
                            String message = array.get(0).toString();
                            showError(message);
                        } catch (Exception e) {
                            showError(null);
                        }
                    } else {
                        // Reached only when Retrofit provides no error body.
                        ApiError error = ErrorUtils.parseApiError(response);
                        if (error != null) {
                            showError(error.getMessage());
                        } else {
                            showError(null);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                showError(null);
                Logger.log("registerWithPhone onFailure: %s", t.getLocalizedMessage());
                lastCodeSentTime = System.currentTimeMillis() - 60000;
                clearPendingRegistration();
            }
        });
    }



    // UI

    private void clearPendingRegistration() {
        // Clears both copies; apply writes the removal asynchronously.
        pendingRegistration = null;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(phoneRegistrationKey);
        editor.apply();
    }

    private void savePendingRegistration() {
        // Nothing is written when no registration is pending.
        if (pendingRegistration == null) return;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();

        String json = AppUtils.toJson(pendingRegistration);
        editor.putString(phoneRegistrationKey, json);
        editor.apply();

        // The confirm button label is the continue text and the masked phone joined by a space.
        String format = "%s %s";
        buttonConfirmPhone.setText(String.format(format, getString(R.string.continue_registration), pendingRegistration.maskedPhone));
    }

    private void restorePendingRegistration() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // An absent key leaves pendingRegistration as it is, so the form shows the input fields.
        String pending = prefs.getString(phoneRegistrationKey, null);
        if (pending != null) {
            pendingRegistration = new Gson().fromJson(pending, PendingPhoneRegistration.class);
            String format = "%s %s";
            buttonConfirmPhone.setText(String.format(format, getString(R.string.continue_registration), pendingRegistration.maskedPhone));
        }
    }

    private void showRegistrationForm() {
        _emailTextLayout.setVisibility(View.GONE);
        _phoneLayout.setVisibility(View.VISIBLE);
        // The phone field is reset to this prefix every time the form is shown, which discards
        // digits typed earlier.
        _phoneText.setText("380");

        // With a pending registration only the confirmation container is visible; otherwise the
        // input fields and the submit button are.
        if (pendingRegistration == null) {
            inputContainer.setVisibility(View.VISIBLE);
            _loginButton.setVisibility(View.VISIBLE);
            phoneConfirmationContainer.setVisibility(View.GONE);
        } else {
            inputContainer.setVisibility(View.GONE);
            _loginButton.setVisibility(View.GONE);
            phoneConfirmationContainer.setVisibility(View.VISIBLE);
        }

    }

    private void checkAndRegisterPhone(String phone, String password, String confirmPassword) {
        hideKeyboard();
        // For the same raw number as the pending registration, no request is made and a dialog
        // names the masked number and asks the user to wait and continue. A different number
        // starts a fresh registration that replaces the pending one.
        if (pendingRegistration != null && phone.equals(pendingRegistration.phone)) {
            String format = getString(R.string.phone_already_registered);
            String message = String.format(format, pendingRegistration.maskedPhone);
            // The message resource depends on AppSettings.getShowBanner: the ads variant is used
            // when the banner is shown.
            int layoutId = !AppSettings.INSTANCE.getShowBanner() ? R.string.wait_and_continue : R.string.wait_and_continue_with_ads;
            new ActionDialog(RegisterLormelorActivity.this)
                    .setTitleText(message)
                    .setMessageRes(layoutId)
                    .setPositiveButton(R.string._ok, null)
                    .show();

        } else {
            registerWithPhone(phone, password, confirmPassword);
        }
    }


    /**
     * Second step of phone registration: sends the entered code together with the raw phone.
     */
    private void confirmPhone(String phone, String code) {

        HashMap<String, String> body = new HashMap<>();
        body.put("code", code);
        body.put("phone", phone);

        ApiClient.confirmPhone(body, new Callback<Map<String, String>>() {
            @Override
            public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                Logger.log("confirmPhone onResponse %s, code %s", response.message(), response.code());
                Map<String, String> map = response.body();
                // A non-null body means the code was accepted; pending state is cleared before
                // finishing so it is not restored on the next visit.
                if (map != null) {
                    clearPendingRegistration();
                    String token = map.get("token");
                    loginViewModel.saveToken(token);
                    Logger.log("token received");
                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "registation", null);
                    RegisterLormelorActivity.this.setResult(RESULT_OK);
                    finish();
                } else {
                    // The pending registration is kept, so showRegistrationForm shows the
                    // confirmation container and the user can reopen the code dialog.
                    showRegistrationForm();
                    new ActionDialog(RegisterLormelorActivity.this)
                            .setTitleRes(R.string.phone_not_confirmed)
                            .setMessageRes(R.string.phone_invalid_code_try_again)
                            .setPositiveButton(R.string._ok, null)
                            .show();
                }
            }

            @Override
            public void onFailure(Call<Map<String, String>> call, Throwable t) {
                showError(null);
                showRegistrationForm();
                Logger.log("confirmPhone onFailure: %s", t.getLocalizedMessage());
            }
        });
    }


    private void showPhoneCodeDialog(final String phone, final String maskedPhone) {
        // PhoneCodeDialog takes a Kotlin function, so the lambda returns null in place of Unit;
        // phone is the raw number captured here, not the masked text shown in the dialog.
        PhoneCodeDialog dialog = new PhoneCodeDialog(this, maskedPhone, (String code) -> {
            onPhoneCodeEntered(phone, code);
            return null;
        });
        // Cancelling goes back to the form, which shows the confirmation container while a
        // registration is pending.
        dialog.setOnCancelListener((dialogInterface) -> onPhoneCodeDialogCancelled(dialogInterface));
        dialog.show();
    }

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.authenticating));
        // Not cancelable, so the user cannot dismiss it while a request runs; only
        // dismissProgressDialog closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        // The null check covers calls made before any dialog exists, such as confirmPhone failures
        // reaching showError.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void removePhoneCodeView() {
        if (phoneCodeWidget != null) {
            // Fades the widget out over 250 ms, then detaches it from its parent and clears the
            // field; the inner null check covers a later call that has already cleared it.
            phoneCodeWidget.animate().alpha(0).setDuration(250).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (phoneCodeWidget != null) {
                        ((ViewGroup) phoneCodeWidget.getParent()).removeView(phoneCodeWidget);
                    }
                    phoneCodeWidget = null;
                }
            }).start();
        }

    }

    private void hideKeyboard() {
        // Hiding needs the focused view's window token, so nothing happens when no view has focus.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }



    // listeners

    private void onLoginClicked(View view) {
        validateAndSubmit();
    }

    private void onSignupClicked(View view) {
        finish();
    }

    /**
     * Any editor action on the email field moves focus to the password field and consumes the
     * event.
     */
    private boolean onEmailEditorAction(TextView v, int actionId, KeyEvent event) {
        _passwordText.requestFocus();
        return true;
    }

    private boolean onPhoneEditorAction(TextView v, int actionId, KeyEvent event) {
        _passwordText.requestFocus();
        return true;
    }

    /**
     * Any editor action on the password field moves focus to the confirmation field.
     */
    private boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
        _passwordConfirmationText.requestFocus();
        return true;
    }

    private boolean onConfirmPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits, through performClick, so it follows the same path as a
        // tap; other actions return false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            _loginButton.performClick();
            return true;
        }
        return false;
    }

    private void onConfirmPhoneClicked(View view) {

        // Does nothing when no registration is pending.
        if (pendingRegistration != null) {
            // For a record stored 30 minutes ago this gives 1,800,000 ms, below the 3,600,000 ms
            // hour, so the code dialog opens.
            long timePassed = System.currentTimeMillis() - pendingRegistration.timestamp;
            long hour = TimeUnit.HOURS.toMillis(1);
            // within 1 hour - show code dialog
            if (timePassed < hour) {
                showPhoneCodeDialog(pendingRegistration.phone, pendingRegistration.maskedPhone);
            }
            // more than 1 hour - register once again
            else {
                // The stored password is sent as both password and confirmation.
                registerWithPhone(pendingRegistration.phone, pendingRegistration.password, pendingRegistration.password);
            }
        }
    }

    private void onRegisterNewPhoneClicked(View view) {

        // Shows the input form but keeps pendingRegistration, so submitting the same number still
        // triggers the wait dialog in checkAndRegisterPhone.
        phoneConfirmationContainer.setVisibility(View.GONE);
        inputContainer.setVisibility(View.VISIBLE);
        _loginButton.setVisibility(View.VISIBLE);
    }

    /**
     * Returns null as the Kotlin Unit expected by the dialog callback.
     */
    private Unit onPhoneCodeEntered(String phone, String code) {
        confirmPhone(phone, code);
        return null;
    }

    private void onPhoneCodeDialogCancelled(DialogInterface dialog) {
        showRegistrationForm();
    }


    // life cycle

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before the activity uses it, so resources resolve through
        // the localized context that LanguageManager builds.
        super.attachBaseContext(LanguageManager.createLocalizedContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so the inflated views pick it up.
        ThemeDrawables.applyTheme(this);
        setContentView(R.layout.activity_register_lormelor);
        // Fills the @BindView fields; the listeners set below depend on them being non-null.
        ButterKnife.bind(this);

        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        _loginButton.setOnClickListener(view -> onLoginClicked(view));
        _signupLink.setOnClickListener(view -> onSignupClicked(view));
        _emailText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> onEmailEditorAction(v, actionId, event));
        _phoneText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> onPhoneEditorAction(v, actionId, event));
        _passwordText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> onPasswordEditorAction(v, actionId, event));
        _passwordConfirmationText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> onConfirmPasswordEditorAction(v, actionId, event));
        buttonConfirmPhone.setOnClickListener(view -> onConfirmPhoneClicked(view));
        buttonRegisterNewPhone.setOnClickListener(view -> onRegisterNewPhoneClicked(view));

        // Without extras the activity stays in email mode with empty fields.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            isPhoneRegistration = bundle.getBoolean("is_phone", false);
            if (isPhoneRegistration) {
                // Restoring must come before showRegistrationForm, which picks the visible
                // container from pendingRegistration.
                restorePendingRegistration();
                showRegistrationForm();
                String phone = bundle.getString("phone");
            } else {
                // An email passed in by the caller prefills the field.
                String email = bundle.getString("email");
                if (email != null) {
                    _emailText.setText(email);
                    //наводка курсора на email
                    _emailText.setSelection(email.length());
                }
            }

        }
        // The submit button is tinted with the primary color from AppSettings.
        _loginButton.setBackgroundTintList(BadgeBackgrounds.tintList(AppSettings.getPrimaryColor()));
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("lormelor.Broadcast.UserUpdated");
    }
}
