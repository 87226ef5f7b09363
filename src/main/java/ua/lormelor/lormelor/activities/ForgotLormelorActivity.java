/*
 * Password-reset screen that takes either a phone number or an email address in one field and
 * sends the matching reset request. A tap on the button or the keyboard's Done action runs
 * submitForm. It validates the text, normalizes a phone number in place, and picks resetByPhone or
 * resetByEmail. Each request shows a non-cancelable progress dialog and disables the button until
 * a response arrives, then shows either a confirmation dialog or an error dialog. The screen also
 * closes by itself when a user-updated broadcast arrives while it is resumed, or when the event
 * bus reports a USER event.
 */
package ua.lormelor.lormelor.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import app.network.ApiClient;
import app.network.ErrorUtils;
import app.player.ThemeDrawables;
import app.state.AppUtils;
import app.state.AppEventBus;
import app.state.LanguageManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.Unit;

import ua.lormelor.common.models.ApiError;
import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.LormelorButton;

import logging.Logger;

import dialogs.ActionDialog;
import dialogs.PassResetConfirmationDialog;
import androidx.preference.PreferenceManager;

public class ForgotLormelorActivity extends ForgotLormelorBaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through ForgotLormelorActivity_ViewBinding; these
     * fields are null before that call.
     */
    @BindView(R.id.infoEditTextLayout)
    TextInputLayout _emailLayout;

    @BindView(R.id.infoEditText)
    TextInputEditText _emailText;

    @BindView(R.id.loginButton)
    LormelorButton _forgotButton;

    @BindView(R.id.forgot_hint)
    TextView _hint;

    /**
     * Replaced by a new dialog on each showProgress call, so hideProgress dismisses only the most
     * recent one.
     */
    ProgressDialog progressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LanguageManager before the activity's resources are first
        // used, so later getString calls resolve through the wrapped context.
        super.attachBaseContext(LanguageManager.createLocalizedContext(newBase));
    }

    private long lastRequestTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeDrawables.applyTheme(this);
        setContentView(R.layout.activity_forgot_lormelor);
        // Must run after setContentView because the binding looks up views in the inflated layout,
        // and every listener setup below uses those fields.
        ButterKnife.bind(this);

        _forgotButton.setOnClickListener(this::onForgotClick);
        _forgotButton.applyDefaultStyle();

        _emailText.setOnEditorActionListener(this::onEditorAction);

        // A caller may pass text to prefill under the "email" extra; the cursor is then placed at
        // its end, e.g. a 9-character value puts the selection at 9.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String s = bundle.getString("email");
            if (s != null) {
                _emailText.setText(s);
                _emailText.setSelection(s.length());
            }
        }

        // A USER event from the app-wide bus ends the screen through onAuthEvent.
        AppEventBus.observe(this, this::onAuthEvent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver only listens between resume and
        // pause.
        AppUtils.unregisterReceiverSafely(this, userUpdatedReceiver);
    }

    /**
     * Finishes with RESULT_OK and no data, unlike returnEmailResult, which also returns the
     * address.
     */
    private void finishOnUserUpdate() {
        hideProgress();
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * An empty field, or text that is neither a phone pattern nor an email address, sets an error
     * on the field and sends nothing. Phone is tested first, so text that matches both patterns
     * takes the phone route.
     */
    private void submitForm() {
        if (_emailText.getText().toString().isEmpty()) {
            _emailText.setError(getString(R.string.v2_error_email_or_phone));
            return;
        } else {
            _emailText.setError(null);
        }

        // Both checks use matches(), so the whole text must fit the pattern, not just part of it.
        boolean isPhone = android.util.Patterns.PHONE.matcher(_emailText.getText()).matches();
        boolean isEmail = android.util.Patterns.EMAIL_ADDRESS.matcher(_emailText.getText()).matches();

        if (isPhone) {
            String phone = _emailText.getText().toString();
            // Bring the phone number to the full 12-digit form
            if(phone.length() == 10){
                _emailText.setText("38" + phone);
            } else
            if(phone.length() == 11){
                _emailText.setText("3" + phone);
            } else
            if(phone.length() < 12){
                _emailText.setError(getString(R.string.v2_error_phone_number));
                return;
            }
            // resetByPhone reads the number back from _emailText, so the setText calls above are
            // what make the normalized form the one sent.
            resetByPhone();
        } else if (isEmail) {
            resetByEmail();
        } else {
            _emailText.setError(getString(R.string.v2_error_email_or_phone));
        }

    }

    private void onForgotClick(View view) {
        submitForm();
    }

    /**
     * Done on the keyboard goes through performClick, so it follows the same path as a tap on the
     * button.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            _forgotButton.performClick();
            return true;
        }
        return false;
    }

    /**
     * Finishes with RESULT_OK when the user-updated action arrives; any other action is ignored.
     */
    private BroadcastReceiver userUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "lormelor.Broadcast.UserUpdated":
                    finishOnUserUpdate();
                    break;
            }
        }
    };

    /**
     * Ends the screen without setting a result for a USER event; other event names are ignored.
     */
    private Unit onAuthEvent(AppEventBus.AppEvent  event) {
        if (event.getName() == AppEventBus.EventName.USER) {
            finish();
        }
        return null;
    }



    /**
     * Dismisses progress and re-enables the button, then shows the generic error text. When a
     * server message is given, it is appended after a colon, e.g. message "x" gives "<generic
     * text>: x".
     */
    private void showError(String error){
        hideProgress();
        String message = getString(R.string.v2_error_generic);
        if (error != null) {
            message += ": " + error;
        }
        new ActionDialog(this)
                .setTitleRes(R.string.v2_warning)
                .setMessageText(message)
                .setPositiveButton(R.string.v2_button_ok, null)
                .show();


    }

    /**
     * Hides the keyboard, then posts {"phone": number} to the phone reset endpoint. Only status
     * 200 counts as success and opens the confirmation dialog. Any other status shows the parsed
     * API error, and a transport failure shows the generic error and logs it.
     */
    private void resetByPhone(){
        showProgress();
        final View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        final String phone = _emailText.getText().toString();
        Logger.logDebug("resetPhone: phone %s", phone);
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);

        ApiClient.getPhonePasswordReset(map, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if(response.code() == 200){
                    progressDialog.dismiss();
                    hideProgress();
                    // The confirmation dialog receives the current field text, which is the
                    // normalized number.
                    showCheckEmailDialog();
                } else {
                    ApiError apiError = ErrorUtils.parseApiError(response);
                    showError(apiError.getMessage());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                showError(null);
                Logger.logError("Password reset error: %s", t.getLocalizedMessage());
            }
        });
    }


    /**
     * Strips spaces from the address, hides the keyboard and posts {"email": address}. On status
     * 200 the address is stored under "saved_email" in the default shared preferences, and a
     * success dialog shows it. Other statuses and transport failures go to showError.
     */
    public void resetByEmail() {
        showProgress();

        // The address is captured once here, so the request, the stored preference and the
        // returned extra all use the space-free value even if the field changes later.
        final String email = _emailText.getText().toString().replace(" ", "");
        final View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("email", email);

        ApiClient.getEmailPasswordReset(map, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.code() == 200) {
                    hideProgress();

                    // apply() writes to disk asynchronously, but the new value is visible to
                    // readers in memory right away.
                    SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(ForgotLormelorActivity.this).edit();
                    ed.putString("saved_email", email);
                    ed.apply();

                    String message = String.format(getString(R.string.v2_reset_password_success_dialog_message),
                            email);

                    // Any dismissal of this dialog runs returnEmailResult, which hands the address
                    // back to the caller and ends the screen.
                    new ActionDialog(ForgotLormelorActivity.this)
                            .setTitleText(message)
                            .setPositiveButton(R.string.v2_button_ok, null)
                            .showSupport()
                            .showDialog()
                            .setOnDismissListener(dialogInterface -> returnEmailResult(email, dialogInterface));

                } else {

                    ApiError apiError = ErrorUtils.parseApiError(response);
                    showError(apiError.getMessage());

                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                showError(null);
                Logger.logError("Password reset error: %s", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Returns early when the field has no Editable; otherwise it passes the field text to the
     * confirmation dialog fragment.
     */
    private void showCheckEmailDialog() {
        if (_emailText.getText() == null) return;
        PassResetConfirmationDialog dialog = PassResetConfirmationDialog.Companion.newInstance(_emailText.getText().toString());
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Gives the caller the address under the "email" extra with RESULT_OK, then closes the screen.
     */
    private void returnEmailResult(String email, DialogInterface dialogInterface) {
        Intent intent = new Intent();
        intent.putExtra("email", email);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Disables the button and shows a new non-cancelable indeterminate dialog that back presses
     * cannot dismiss; hideProgress undoes both.
     */
    private void showProgress() {
        _forgotButton.setEnabled( false);
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.v2_reset_password_progress_dialog_message));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void hideProgress() {
        _forgotButton.setEnabled( true);
        // The null check covers calls made before any request has shown a dialog.
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("lormelor.Broadcast.UserUpdated");
        // Registered through the AppUtils helper on every resume and removed on every pause.
        AppUtils.registerExportedReceiver(this, userUpdatedReceiver, intentFilter);
    }




}
