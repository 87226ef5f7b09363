package ua.lormelor.lormelor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import app.network.DeviceInfo;
import app.network.Hosts;
import app.state.LanguageManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import ua.lormelor.lormelor.activities.WebViewActivity;

/**
 * The Application: builds the app component on first use and hands it to the Hilt component
 * managers of the activities, fragments and services.
 */
public class App extends Application implements GeneratedComponentManager<Object> {

  /**
   * The supplier runs on the first generatedComponent() call, and that one app component is then
   * reused for every later call.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerAppComponent.builder()
              .applicationContext(new ApplicationContextModule(App.this))
              .build2();
        }
      });

  /**
   * Injection comes before super.onCreate(), so App's injected fields are set before anything the
   * platform's onCreate starts.
   */
  @Override
  public void onCreate() {
    ((AppComponent) generatedComponent()).injectApp(this);
    super.onCreate();
    // this device's id, which the support, devices and pairing screens read
    String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    // A null ANDROID_ID is stored as an empty string, so readers of the device uid never get null.
    DeviceInfo.setDeviceUid(androidId == null ? "" : androidId);
    // the kids profile chosen before, which the profile header, channel lists and settings keys read
    LanguageManager.isKidsMode(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Opens the user agreement in WebViewActivity.
   */
  public static void openWebView(Activity activity) {
    // Every occurrence of that prefix in the resource URL is swapped; a URL without it goes
    // through unchanged.
    Intent intent = new Intent(activity, WebViewActivity.class);
    // the page is on the API host (the host setting moves it)
    intent.putExtra("url", activity.getString(R.string.lormelor_eula_url).replace("https://api.streaming.example/", Hosts.getApiBase()));
    intent.putExtra("title", activity.getString(R.string.eula_title));
    activity.startActivity(intent);
  }
}
