/*
 * Offers the last saved profile for a quick login by showing the user's name, email or phone and
 * avatar next to three buttons. Logging out calls logout on LoginViewModel and finishes, and
 * logging in as someone else opens AuthActivity and finishes. Logging in with the profile runs a
 * device-limit check in DeviceLimitViewModel, whose result arrives as a one-shot event in
 * onDevicesResult. Success saves the profile's JWT and finishes, while a limit opens a dialog for
 * removing a device.
 */
package ua.lormelor.lormelor.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.player.ThemeDrawables;

import dialogs.DeviceLimitDialog;

import app.result.OneShotEvent;

import app.state.LanguageManager;

import kotlin.Unit;

import ua.lormelor.common.models.Device;
import ua.lormelor.common.models.DevicesResult;
import ua.lormelor.common.models.User;
import ua.lormelor.common.models.UserProfile;
import ua.lormelor.common.viewmodels.DeviceLimitViewModel;
import ua.lormelor.common.viewmodels.LoginViewModel;
import ua.lormelor.lormelor.R;

public class SelectUserProfileActivity extends SelectUserProfileBaseActivity {

  private LoginViewModel loginViewModel;
  private DeviceLimitViewModel deviceLimitViewModel;

  /**
   * JWT of the saved profile, set in onCreate; it is both the token checked against the device
   * limit and the one saved on success.
   */
  private String profileToken;

  @BindView(R.id.container)
  ConstraintLayout container;

  @BindView(R.id.profile_icon)
  ImageView profileIcon;
  @BindView(R.id.profile_text_1)
  TextView profileText1;
  @BindView(R.id.profile_text_2)
  TextView profileText2;
  @BindView(R.id.button_login_other)
  View loginOtherButton;
  @BindView(R.id.button_login_profile)
  View loginProfileButton;
  @BindView(R.id.button_logout)
  View logoutButton;

  private void bindLogoutButton() {
    logoutButton.setOnClickListener(view -> onLogoutClicked(view));
  }

  private void bindLoginOtherButton() {
    loginOtherButton.setOnClickListener(view -> onLoginOtherClicked(view));
  }

  private void bindLoginProfileButton() {
    loginProfileButton.setOnClickListener(view -> onLoginProfileClicked(view));
  }

  private void onLogoutClicked(View v) {
    loginViewModel.logout();
    finish();
  }

  private void onLoginOtherClicked(View v) {
    Intent intent = new Intent(this, AuthActivity.class);
    startActivity(intent);
    finish();
  }

  private void onLoginProfileClicked(View v) {
    // The profile token is checked against the device limit first. The token is saved, and the
    // activity finishes, in onDevicesResult when that check succeeds.
    deviceLimitViewModel.checkDevicesWithToken(profileToken);
  }


  /**
   * Passed to the device limit dialog as a Kotlin function, so it returns null in place of Unit.
   */
  private Unit removeDevice(Device device) {
    deviceLimitViewModel.deleteDevice(device);
    return null;
  }

  private void onDevicesResult(OneShotEvent event) {

    // Content is read through getContentIfNotHandled; a null result matches neither branch below,
    // and nothing happens.
    DevicesResult result = (DevicesResult) event.getContentIfNotHandled();

    if (result instanceof DevicesResult.Success) {
      DevicesResult.Success success = (DevicesResult.Success) result;
      // send success
      if (success.getToken().length() > 0) {
        loginViewModel.saveToken(profileToken);
        finish();
      }
    } else if (result instanceof DevicesResult.Limit) {
      // show device limit dialog
      DeviceLimitDialog dialog = DeviceLimitDialog.Companion.newInstance(((DevicesResult.Limit) result).getDevices(), (device) -> removeDevice(device));
      dialog.show(getSupportFragmentManager(), null);
    }
  }

  // lifecycle

  @Override
  protected void attachBaseContext(Context newBase) {
    // The localized context is attached before anything reads resources.
    super.attachBaseContext(LanguageManager.createLocalizedContext(newBase));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ThemeDrawables.applyTheme(this);
    setContentView(R.layout.activity_select_user_profile);
    ButterKnife.bind(this);

    loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    deviceLimitViewModel = new ViewModelProvider(this).get(DeviceLimitViewModel.class);

    bindLoginOtherButton();
    bindLoginProfileButton();
    bindLogoutButton();

    UserProfile profile = loginViewModel.getUserProfile();
    // Without a user or a JWT there is nothing to offer, so the activity closes before the result
    // observer is registered.
    if (profile == null || profile.getUser() == null || profile.getJwt() == null) {
      finish();
      return;
    }

    User user = profile.getUser();
    profileToken = profile.getJwt();

    // A name makes the title, with email or else phone as the subtitle; without a name, email or
    // else phone becomes the only title; with none of them the title stays "Last profile". For
    // example, an empty name and only a phone shows the phone as a single two-line title.
    String title = "Last profile";
    String subtitle = null;

    if (user.name != null && user.name.length() > 0) {
      title = user.name;
      if (user.hasEmail()) {
        subtitle = user.email;
      } else if (user.hasPhone()) {
        subtitle = user.phone;
      }
    } else {
      if (user.hasEmail()) {
        title = user.email;
      } else if (user.hasPhone()) {
        title = user.phone;
      }
    }

    profileText1.setText(title);
    // A shown subtitle limits the title to one line; without one the title may use two.
    if (subtitle != null) {
      profileText2.setText(subtitle);
      profileText2.setVisibility(View.VISIBLE);
      profileText1.setMaxLines(1);
    } else {
      profileText2.setVisibility(View.GONE);
      profileText1.setMaxLines(2);
    }

    // The avatar is loaded only when present, cropped to a circle.
    if (profile.getUser().avatar != null) {
      Glide.with(this).load(user.avatar).apply(RequestOptions.circleCropTransform()).into(profileIcon);
    }

    // handle padding for navbar
    WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    // The layout draws behind the system bars; the listener pads the container by the bars' left,
    // right and bottom insets but keeps the top at 0, and returns the insets unchanged.
    ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new OnApplyWindowInsetsListener() {
      @Override
      public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBar = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        container.setPadding(systemBar.left, 0, systemBar.right, systemBar.bottom);
        return insets;
      }
    });

    // Observed with this activity as lifecycle owner, so result delivery is tied to its lifecycle.
    deviceLimitViewModel.getDevicesResult().observe(this, event -> onDevicesResult(event));
  }
}
