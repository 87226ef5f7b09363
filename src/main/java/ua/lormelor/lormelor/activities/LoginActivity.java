/*
 * Runs several login routes and brings them to one backend session token. Google and Facebook
 * sign-in results arrive in onActivityResult and are turned into a Firebase credential. A freshly
 * fetched Firebase ID token is then posted to the backend by loginToLormelor. The backend token
 * goes to DeviceLimitViewModel, and onDevicesResult either saves it through LoginViewModel and
 * finishes with RESULT_OK, or shows a device-limit dialog whose removals call back into the same
 * view model. The phone and LormeLor buttons instead open LoginLormelorActivity for a result. One
 * progress dialog field is shared by every route.
 */
package ua.lormelor.lormelor.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiClient;
import app.network.ErrorUtils;
import app.player.AppTimer;
import app.player.ThemeDrawables;
import app.result.OneShotEvent;
import app.state.LanguageManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.facebook.login.LoginResult;
import kotlin.Unit;

import ua.lormelor.common.models.ApiError;
import ua.lormelor.common.models.Device;
import ua.lormelor.common.models.DevicesResult;
import ua.lormelor.common.viewmodels.DeviceLimitViewModel;
import ua.lormelor.common.viewmodels.LoginViewModel;
import ua.lormelor.lormelor.App;
import ua.lormelor.lormelor.R;

import logging.Logger;

import state.AppConfig;

import dialogs.ActionDialog;
import dialogs.DeviceLimitDialog;

/**
 * Login screen offering Facebook, Google, phone and LormeLor logins. Social logins first sign in with
 * Firebase, then send the Firebase ID token to the backend. A device-limit check then decides
 * whether the returned token is saved.
 */
public class LoginActivity extends LoginBaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Bound by ButterKnife.bind in onCreate; the four login entries are plain Views used only as
     * click targets.
     */
    @BindView(R.id.login_facebook)
    View _loginFacebook;
    @BindView(R.id.login_google)
    View _loginGoogle;
    @BindView(R.id.login_lormelor)
    View _loginLormelor;
    @BindView(R.id.login_phone)
    View _loginPhone;
    @BindView(R.id.eulaTextView)
    TextView _eulaTextView;
    @BindView(R.id.container)
    ConstraintLayout container;

    /**
     * Both view models come from ViewModelProvider(this), so they are scoped to this activity and
     * survive configuration changes.
     */
    private LoginViewModel loginViewModel;
    private DeviceLimitViewModel deviceLimitViewModel;

    /**
     * Set in onCreate; the social sign-ins write the current user here, and fetchFirebaseToken
     * reads it back.
     */
    FirebaseAuth firebaseAuth;
    /**
     * Created in initFacebook. onActivityResult forwards unmatched request codes to it so the
     * Facebook SDK can deliver its callbacks.
     */
    CallbackManager callbackManager;
    /**
     * Replaced on each showProgress call; hideProgress dismisses only the latest one.
     */
    ProgressDialog progressDialog;
    /**
     * Built in initGoogle; its sign-in intent is started with request code 9001.
     */
    GoogleSignInClient googleSignInClient;

    /**
     * The completion listener is registered with this activity, so the Task API stops delivering
     * it once the activity stops. Only the Google ID token is passed; the access-token argument is
     * null.
     */
    private void signInWithGoogle(String idToken) {
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Logger.logDebug("signInWithCredential:success");
                            fetchFirebaseToken();
                        } else {
                            Logger.logException(task.getException(), "signInWithCredential:failure");
                            hideProgress();
                            showErrorDialog("Credentials error");
                        }
                    }
                });
    }

    /**
     * Does the same exchange as signInWithGoogle for a Facebook access token, with three failure
     * outcomes. An account that exists under a different provider gets an explanatory dialog,
     * other Firebase auth errors are logged and get a toast, and any other exception gets the
     * toast only.
     */
    private void signInWithFacebook(AccessToken token) {
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Logger.logDebug("signInWithCredential:success");
                            fetchFirebaseToken();
                        } else if (task.getException() instanceof FirebaseAuthException) {
                            FirebaseAuthException authError = (FirebaseAuthException)task.getException();
                            if (authError != null && authError.getErrorCode().equals("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL")) {
                                Logger.logDebug("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL");
                                hideProgress();
                                showAccountExistsDialog();
                            } else {
                                Logger.logException(task.getException(), "signInWithCredential:failure");
                                hideProgress();
                                showGenericError();
                            }
                        } else {
                            hideProgress();
                            showGenericError();
                        }
                    }
                });
    }

    /**
     * Forces a refresh of the Firebase ID token (the true argument) and hands it to
     * loginToLormelor. If no Firebase user is signed in, nothing is started.
     */
    private void fetchFirebaseToken() {
        FirebaseUser user = firebaseAuth.getCurrentUser();
        if (user != null) {
            user.getIdToken(true)
                    .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                        @Override
                        public void onComplete(Task<GetTokenResult> task) {
                            if (task.isSuccessful() && task.getResult() != null) {
                                String idToken = task.getResult().getToken();
                                Logger.logDebug(" TOKEN received");
                                loginToLormelor(idToken);

                            } else {
                                Logger.logException(task.getException(), "handleToken:failure");
                                hideProgress();
                                showErrorDialog("Handle token " + task.getException());
                            }
                        }
                    });
        }
    }

    /**
     * Posts {"token": firebaseIdToken} to the backend. Retrofit gives a null body for non-2xx
     * responses, so the null-body branch is the error case, parsed into an ApiError message.
     */
    private void loginToLormelor(String firebaseToken) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", firebaseToken);

        ApiClient.postFirebaseToken(map, new Callback<Map<String, String>>() {
            @Override
            public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                Logger.logDebug("response code %s", response.code());
                Map<String, String> lormelor = response.body();
                if (lormelor != null) {
                    String token = lormelor.get("token");
                    Logger.logDebug("LormeLor registred successful.");
                    // The activity only finishes through onDevicesResult. A body with no "token"
                    // shows the generic error.
                    if (token != null) {
                        deviceLimitViewModel.checkDevicesWithToken(token);
                    } else {
                        hideProgress();
                        showGenericError();
                    }

                    // The analytics events are sent whenever the body is non-null, including a
                    // body with no "token".
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(LoginActivity.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("method", "firebase");
                    firebaseAnalytics.logEvent("login", bundle);

                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "login", null);

                } else {
                    Logger.logDebug(response.message());
                    hideProgress();
                    ApiError apiError = ErrorUtils.parseApiError(response);
                    String message = apiError.getMessage();
                    showErrorDialog(message);
                }
            }

            @Override
            public void onFailure(Call<Map<String, String>> call, Throwable t) {
                Logger.logThrowable(t);
                hideProgress();
                showGenericError();

            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LanguageManager before any resource is read.
        super.attachBaseContext(LanguageManager.createLocalizedContext(newBase));
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Routes results by request code: 9001 is the Google intent from onGoogleClick, 1 is
     * LoginLormelorActivity, 0 only dismisses progress, and every other code goes to the Facebook
     * callback manager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0: {
                hideProgress();
                break;
            }
            case 9001: {
                // getResult throws ApiException when the Google sign-in failed or was cancelled,
                // which the catch below handles.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    if (account != null) {
                        signInWithGoogle(account.getIdToken());
                    }
                } catch (ApiException e) {
                    Logger.logException(e, "Google sign in failed ");
                    hideProgress();
                    // 12501: sign-in cancelled by the user
                    if (e.getStatusCode() != 12501) {
                        showErrorDialog("Error code " + e.getStatusCode());
                    }
                }
                break;
            }
            // 1 is the request code for LoginLormelorActivity. Its success ends this screen too, and
            // any other result returns here.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
            default: {
                // The Facebook SDK's login result reaches the callback registered in initFacebook
                // only through this forwarding.
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeDrawables.applyTheme(this);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        deviceLimitViewModel = new ViewModelProvider(this).get(DeviceLimitViewModel.class);

        firebaseAuth = FirebaseAuth.getInstance();

        // Each init sets a click listener on a bound view, so all of them must run after
        // ButterKnife.bind.
        initFacebook();
        initGoogle();
        initLormelorButton();
        initPhoneButton();
        _eulaTextView.setOnClickListener(this::onEulaClick);
        // Only the button's visibility changes; its listener from initGoogle stays set.
        if (AppConfig.disableGoogleLogin) {
            _loginGoogle.setVisibility(View.GONE);
        }

        // With this flag off, content draws behind the system bars and the keyboard, so the
        // listener below pads the container by the IME insets. For example, a keyboard 900 pixels
        // high gives a bottom padding of 900 while the top padding stays 0. Returning the insets
        // unchanged lets other views still receive them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Applying window insets listener to update padding when keyboard is visible
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
                container.setPadding(imeInsets.left, 0, imeInsets.right, imeInsets.bottom);
                return insets;
            }
        });

        // Every successful backend login ends in onDevicesResult through this observer.
        deviceLimitViewModel.getDevicesResult().observe(this, this::onDevicesResult);
    }


    /**
     * Registers with the shared LoginManager. onSuccess continues to signInWithFacebook, while
     * error and cancel both dismiss progress and show the generic toast.
     */
    private void initFacebook() {
        Logger.logDebug("initFacebookButton");
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onError(FacebookException error) {
                Logger.logException(error, "facebook:onError");
                hideProgress();
                showGenericError();
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                Logger.logDebug("facebook:onSuccess");
                signInWithFacebook(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                Logger.logDebug("facebook:onCancel");
                hideProgress();
                showGenericError();
            }
        });
        _loginFacebook.setOnClickListener(this::onFacebookClick);
    }

    private void initGoogle() {
        Logger.logDebug("initGoogleButton");
        // Requesting an ID token with the web client id is what makes account.getIdToken usable in
        // onActivityResult, because Firebase builds its credential from that token.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        // Sign out an account that is still signed in
        if (GoogleSignIn.getLastSignedInAccount(this) != null) {
            googleSignInClient.signOut();
        }
        _loginGoogle.setOnClickListener(this::onGoogleClick);
    }

    private void initPhoneButton() {
        _loginPhone.setOnClickListener(this::onPhoneClick);
    }

    private void initLormelorButton() {
        _loginLormelor.setOnClickListener(this::onLormelorClick);
    }


    /**
     * The result comes back through the default branch of onActivityResult to callbackManager.
     */
    private void onFacebookClick(View view) {
        showProgress();
        LoginManager.getInstance().logInWithReadPermissions(this,
                Arrays.asList("email", "public_profile", "user_friends"));
    }

    private void onGoogleClick(View view) {
        showProgress();
        startActivityForResult(googleSignInClient.getSignInIntent(), 9001);
    }

    private void onPhoneClick(View view) {
        Intent intent = new Intent(this, LoginLormelorActivity.class);
        // The "is_phone" extra tells LoginLormelorActivity which kind of login to offer; both
        // buttons use request code 1, handled in onActivityResult.
        intent.putExtra("is_phone", true);
        startActivityForResult(intent, 1);
    }

    private void onLormelorClick(View view) {
        Intent intent = new Intent(this, LoginLormelorActivity.class);
        intent.putExtra("is_phone", false);
        startActivityForResult(intent, 1);
    }

    private void onEulaClick(View view) {
        App.openWebView(this);
    }


    /**
     * Passed to DeviceLimitDialog as a Kotlin function, hence the Unit return type; it returns
     * null.
     */
    private Unit removeDevice(Device device) {
        deviceLimitViewModel.deleteDevice(device);
        return null;
    }

    /**
     * Reads the event through getContentIfNotHandled. A Success saves its token and finishes with
     * RESULT_OK, a Limit lists the devices in a dialog, and any other value, including null, is
     * ignored.
     */
    private void onDevicesResult(OneShotEvent event) {
        DevicesResult result = (DevicesResult)event.getContentIfNotHandled();

        if (result instanceof DevicesResult.Success) {
            String token = ((DevicesResult.Success)result).getToken();
            loginViewModel.saveToken(token);
            setResult(Activity.RESULT_OK);
            finish();
        } else if (result instanceof DevicesResult.Limit) {
            List<Device> devices = ((DevicesResult.Limit)result).getDevices();
            DeviceLimitDialog dialog = DeviceLimitDialog.Companion.newInstance(
                    devices,
                    this::removeDevice
            );
            dialog.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * A dialog with an icon and a specific message, used where an error text exists;
     * showGenericError below is a toast with the fixed login-failure text.
     */
    private void showErrorDialog(String message) {
        new ActionDialog(this)
                .setIcon(R.drawable.ic_error_24dp, Color.RED)
                .setTitleRes(R.string.v2_login_fail_message)
                .setMessageText(message)
                .setPositiveButton(R.string.v2_button_ok, null)
                .show();
    }

    private void showGenericError() {
        Toast.makeText(getBaseContext(), R.string.v2_login_fail_message, Toast.LENGTH_LONG).show();
    }

    private void showAccountExistsDialog() {
        new ActionDialog(this)
                .setTitleRes(R.string.v2_account_exists_failure_dialog_title)
                .setMessageRes(R.string.v2_account_exists_failure_dialog_message)
                .setPositiveButton(R.string.v2_button_ok, null)
                .show();
    }

    /**
     * AppTimer.runGlobalAction here pairs with runGlobalCheck in hideProgress. A new
     * non-cancelable dialog is created on each call.
     */
    private void showProgress() {
        AppTimer.runGlobalAction();
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.v2_lormelor_login_progress_dialog_message));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Does nothing once the activity is destroyed and skips the dismiss while it is finishing;
     * otherwise runGlobalCheck still runs, including while finishing.
     */
    private void hideProgress() {
        if (isDestroyed()) {
            return;
        }
        if (progressDialog != null && !isFinishing()) progressDialog.dismiss();
        AppTimer.runGlobalCheck();
    }


}
