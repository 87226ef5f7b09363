/*
 * Lets the user submit a promo code and closes with RESULT_OK once the server accepts it. A tap on
 * the use button, or the keyboard's send action, runs applyPromoCode. That method disables the
 * button, shows a blocking progress dialog and posts the code to one of two ApiClient endpoints
 * chosen by its prefix. On success the server's message appears as a toast, start is called on the
 * app repository from MainViewModel, and the activity finishes. Every failure path goes through
 * showError, which dismisses the dialog, shows an error dialog and re-enables the button; a code
 * in the promocode intent extra pre-fills the field.
 */
package ua.lormelor.lormelor.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.network.ApiClient;
import app.network.ErrorUtils;
import app.player.ActivityLauncher;
import app.player.ThemeDrawables;
import app.state.LanguageManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;

import dialogs.ActionDialog;

import logging.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ua.lormelor.common.models.ApiError;
import ua.lormelor.common.models.DataResponse;
import ua.lormelor.common.models.PromoCodeResponse;
import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.viewmodels.MainViewModel;
import ua.lormelor.lormelor.views.LormelorButton;

public class UsePromoCodeActivity extends UsePromoCodeBaseActivity {
    /**
     * Created anew for each request in applyPromoCode and null until the first attempt, which is
     * why showError checks it.
     */
    ProgressDialog progressDialog;
    private MainViewModel mainViewModel;

    /**
     * Assumes applyPromoCode has already created progressDialog; only the success callbacks call
     * this.
     */
    private void finishWithSuccess() {
        progressDialog.dismiss();
        setResult(RESULT_OK);
        finish();
    }

    @BindView(R.id._promoText)
    TextInputEditText _promoText;

    @BindView(R.id._useButton)
    LormelorButton _useButton;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private void onUseClicked(View v) {
        applyPromoCode();
    }

    /**
     * keyCode holds the editor action id here. Only the send action is consumed and routed through
     * the use button, so the keyboard and the button share one path.
     */
    private boolean onPromoEditorAction(TextView v, int keyCode, KeyEvent event) {
        if (keyCode == EditorInfo.IME_ACTION_SEND) {
            _useButton.performClick();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Also used for the empty-field check, where the button was never disabled and no dialog
     * exists yet.
     */
    public void showError(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        new ActionDialog(UsePromoCodeActivity.this).setIcon(R.drawable.ic_error, Color.RED)
                .setTitleRes(R.string.promocode_error_title)
                .setMessageText(message)
                .setPositiveButton(R.string.button_ok, null)
                .show();
        _useButton.setEnabled(true);
    }

    public void applyPromoCode() {
        if (!isPromoCodeEntered()) {
            showError(getString(R.string.promocode_not_found));
            return;
        }
        // Disabled while the request runs; only showError enables it again.
        _useButton.setEnabled(false);

        progressDialog = new ProgressDialog(UsePromoCodeActivity.this, R.style.ProgressDialogTheme);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.dialog_please_wait));
        // Not cancelable, so the user cannot dismiss it while the request is in flight; a callback
        // must dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        String promoCode = _promoText.getText().toString();
        // Hides the soft keyboard from whichever view holds focus; with no focused view there is
        // nothing to hide.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // This is a case-sensitive prefix test: FR+ABC goes to the referrer endpoint, while fr+ABC
        // or ABC go to the promo code endpoint.
        if (promoCode.startsWith("FR+")) {
            ApiClient.postReferrersCode(promoCode, new Callback<DataResponse<String>>() {
                @Override
                public void onResponse(Call<DataResponse<String>> call, Response<DataResponse<String>> response) {
                    DataResponse<String> dataResponse = response.body();
                    // Retrofit returns a null body for non-2xx responses, so the else branch
                    // handles server rejections using the parsed error message.
                    if (dataResponse != null) {
                        Toast.makeText(getBaseContext(), dataResponse.getData(), Toast.LENGTH_LONG).show();
                        mainViewModel.getAppRepository().start(false, false);
                        finishWithSuccess();
                    }
                    else {
                        ApiError apiError = ErrorUtils.parseApiError(response);
                        showError(apiError.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<DataResponse<String>> call, Throwable t) {
                    showError(getString(R.string.promocode_not_found));
                }
            });
        }
        else {
            ApiClient.postPromoCode(promoCode, new Callback<PromoCodeResponse>() {
                @Override
                public void onResponse(Call<PromoCodeResponse> call, Response<PromoCodeResponse> resp) {
                    PromoCodeResponse promoCodeResponse = resp.body();
                    if (promoCodeResponse != null) {
                        Logger.log("PromoCodeResponse response: " + promoCodeResponse.message);
                        Toast.makeText(getBaseContext(), promoCodeResponse.message, Toast.LENGTH_LONG).show();
                        mainViewModel.getAppRepository().start(false, false);
                        finishWithSuccess();
                    }
                    else {
                        Logger.log("PromoCodeResponse error1");
                        ApiError apiError = ErrorUtils.parseApiError(resp);
                        // A 423 status with a parsed error shows the server's own message instead
                        // of a fixed string.
                        if (apiError != null && apiError.getStatus() == 423) {
                            showError(apiError.getMessage());
                            return;
                        }
                        // Otherwise the HTTP code picks a string. 403 gives promocode_used, 404
                        // gives promocode_not_found, 406 and 409 give promocode_unacceptably, and
                        // 429 gives promocode_to_many_request. Any other code, for example 500,
                        // keeps promocode_error.
                        int errorCode = resp.code();
                        int errorResId = R.string.promocode_error;
                        switch (errorCode) {
                            case 403:
                                errorResId = R.string.promocode_used;
                                break;

                            case 404:
                                errorResId = R.string.promocode_not_found;
                                break;

                            case 406:
                            case 409:
                                errorResId = R.string.promocode_unacceptably;
                                break;

                            case 429:
                                errorResId = R.string.promocode_to_many_request;
                                break;
                        }
                        showError(getString(errorResId));
                    }
                }

                @Override
                public void onFailure(Call<PromoCodeResponse> call, Throwable t) {
                    Logger.log("PromoCodeResponse error2");
                    // Transport failures, such as no connection, are reported as
                    // promocode_not_found, the same text a 404 gets.
                    showError(getString(R.string.promocode_not_found));
                }
            });
        }
    }

    public boolean isPromoCodeEntered() {
        // Only an empty field counts as missing; whitespace such as a single space is sent as a
        // code.
        return !TextUtils.isEmpty(_promoText.getText().toString());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context before anything else uses it, so resources load from the context
        // LanguageManager.createLocalizedContext returns.
        super.attachBaseContext(LanguageManager.createLocalizedContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeDrawables.applyTheme(this);
        // Scoped to this activity through ViewModelProvider, so the same instance survives
        // configuration changes.
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        setContentView(R.layout.activity_use_promo_code);
        // Fills the BindView fields; they stay null until this runs, so nothing may touch them
        // earlier.
        ButterKnife.bind(this);

        String value = getIntent().getStringExtra("promocode");
        // An empty or absent extra leaves the field as laid out.
        if (value != null && value.length() > 0) {
            _promoText.setText(value);
        }

        _useButton.setOnClickListener(this::onUseClicked);
        _promoText.setOnEditorActionListener(this::onPromoEditorAction);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        _useButton.applyDefaultStyle();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // ActivityLauncher.overrideTransition is applied only when the activity is actually
        // finishing, not on an ordinary pause.
        if (isFinishing())
            ActivityLauncher.overrideTransition(UsePromoCodeActivity.this);
    }

}
