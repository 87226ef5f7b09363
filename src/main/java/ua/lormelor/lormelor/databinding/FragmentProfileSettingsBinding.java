/*
 * Binds the views of the fragment_profile_settings layout to typed public fields so callers do not
 * need their own lookups. A caller either passes an already inflated root to bind, or calls an
 * inflate overload, which inflates the layout, optionally attaches it to a parent and then calls
 * bind. bind looks up twenty-five child views by id in alphabetical order of the ids and hands
 * them by position to the private constructor, so every binding it returns has all fields set. If
 * a lookup yields null, no binding is built and a NullPointerException naming that id is thrown
 * instead.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.MySwitch;
import ua.lormelor.lormelor.views.WidgetLoading;
import ua.lormelor.lormelor.views.LormelorButton;
import ua.lormelor.lormelor.R;

public final class FragmentProfileSettingsBinding {
  /**
   * The inflated root itself; it is private and reached only through getRoot, unlike the child
   * views, which are public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the view with id all_downloads_button; clearDownloadsButton below holds
   * clear_downloads_button.
   */
  @NonNull
  public final LormelorButton buttonFirst;

  @NonNull
  public final LormelorButton clearDownloadsButton;

  @NonNull
  public final ComposeView composeView;

  /**
   * Radio buttons are numbered by lookup order: First to Fourth hold language_en, language_ru,
   * language_system and language_ua, and Fifth to Seventh hold quality_good, quality_hight and
   * quality_low.
   */
  @NonNull
  public final RadioButton radioButtonFifth;

  @NonNull
  public final RadioButton radioButtonFirst;

  @NonNull
  public final RadioButton radioButtonFourth;

  @NonNull
  public final RadioButton radioButtonSecond;

  @NonNull
  public final RadioButton radioButtonSeventh;

  @NonNull
  public final RadioButton radioButtonSixth;

  @NonNull
  public final RadioButton radioButtonThird;

  /**
   * radioGroupFirst holds download_quality and radioGroupSecond holds language; theme below holds
   * the group with id theme.
   */
  @NonNull
  public final RadioGroup radioGroupFirst;

  @NonNull
  public final RadioGroup radioGroupSecond;

  @NonNull
  public final RadioGroup theme;

  @NonNull
  public final WidgetLoading loading;

  /**
   * Holds the LinearLayout with id themes, which is a different view from the theme RadioGroup
   * above.
   */
  @NonNull
  public final LinearLayout themes;

  @NonNull
  public final ScrollView scrollView;

  /**
   * switchFirst holds pip, switchSecond remember_channel, switchThird select_subprofile and
   * switchFourth wifi_download.
   */
  @NonNull
  public final MySwitch switchFirst;

  @NonNull
  public final MySwitch switchFourth;

  @NonNull
  public final MySwitch switchSecond;

  @NonNull
  public final MySwitch switchThird;

  /**
   * textViewFirst holds download_title, textViewSecond language_title, textViewThird other_title
   * and textViewFourth theme_title.
   */
  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewFourth;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are matched by position, not by name: buttonSecond is stored as
   * clearDownloadsButton, radioGroupThird as theme and linearLayout as themes. Adding or
   * reordering a view means changing this signature and the call in bind together.
   */
  private FragmentProfileSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull LormelorButton buttonFirst, @NonNull LormelorButton buttonSecond,
      @NonNull ComposeView composeView, @NonNull RadioButton radioButtonFifth,
      @NonNull RadioButton radioButtonFirst, @NonNull RadioButton radioButtonFourth,
      @NonNull RadioButton radioButtonSecond, @NonNull RadioButton radioButtonSeventh,
      @NonNull RadioButton radioButtonSixth, @NonNull RadioButton radioButtonThird,
      @NonNull RadioGroup radioGroupFirst, @NonNull RadioGroup radioGroupSecond,
      @NonNull RadioGroup radioGroupThird, @NonNull WidgetLoading loading,
      @NonNull LinearLayout linearLayout,
      @NonNull ScrollView scrollView, @NonNull MySwitch switchFirst,
      @NonNull MySwitch switchFourth, @NonNull MySwitch switchSecond, @NonNull MySwitch switchThird,
      @NonNull TextView textViewFirst, @NonNull TextView textViewFourth,
      @NonNull TextView textViewSecond, @NonNull TextView textViewThird,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.clearDownloadsButton = buttonSecond;
    this.composeView = composeView;
    this.radioButtonFifth = radioButtonFifth;
    this.radioButtonFirst = radioButtonFirst;
    this.radioButtonFourth = radioButtonFourth;
    this.radioButtonSecond = radioButtonSecond;
    this.radioButtonSeventh = radioButtonSeventh;
    this.radioButtonSixth = radioButtonSixth;
    this.radioButtonThird = radioButtonThird;
    this.radioGroupFirst = radioGroupFirst;
    this.radioGroupSecond = radioGroupSecond;
    this.theme = radioGroupThird;
    this.loading = loading;
    this.themes = linearLayout;
    this.scrollView = scrollView;
    this.switchFirst = switchFirst;
    this.switchFourth = switchFourth;
    this.switchSecond = switchSecond;
    this.switchThird = switchThird;
    this.textViewFirst = textViewFirst;
    this.textViewFourth = textViewFourth;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot create LayoutParams for the root, so the root's layout
   * attributes are not turned into params.
   */
  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView.
   */
  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return
    // parent instead of the layout root that bind needs. The parent still supplies LayoutParams,
    // and addView then does the attaching.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  // Looks up every required child view; the first missing one is reported by its resource name.
  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Each null result breaks out of this labeled block to the error path below, skipping the
    // constructor call. The return inside runs only when all lookups succeed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the first one here is
      // reported. For example, if both clear_downloads_button and theme are absent, the message
      // names clear_downloads_button.
      id = R.id.all_downloads_button;
      // A view found under the id but of another class fails this cast with ClassCastException
      // rather than reaching the null check.
      LormelorButton buttonFirst = (LormelorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.clear_downloads_button;
      LormelorButton buttonSecond = (LormelorButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.download_quality;
      RadioGroup radioGroupFirst = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFirst == null) {
        break missingId;
      }

      id = R.id.download_title;
      TextView textViewFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.language;
      RadioGroup radioGroupSecond = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSecond == null) {
        break missingId;
      }

      id = R.id.language_en;
      RadioButton radioButtonFirst = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFirst == null) {
        break missingId;
      }

      id = R.id.language_ru;
      RadioButton radioButtonSecond = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSecond == null) {
        break missingId;
      }

      id = R.id.language_system;
      RadioButton radioButtonThird = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonThird == null) {
        break missingId;
      }

      id = R.id.language_title;
      TextView textViewSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = R.id.language_ua;
      RadioButton radioButtonFourth = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFourth == null) {
        break missingId;
      }

      id = R.id.loading;
      WidgetLoading loading = (WidgetLoading) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.other_title;
      TextView textViewThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = R.id.pip;
      MySwitch switchFirst = (MySwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchFirst == null) {
        break missingId;
      }

      id = R.id.quality_good;
      RadioButton radioButtonFifth = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFifth == null) {
        break missingId;
      }

      id = R.id.quality_hight;
      RadioButton radioButtonSixth = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSixth == null) {
        break missingId;
      }

      id = R.id.quality_low;
      RadioButton radioButtonSeventh = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSeventh == null) {
        break missingId;
      }

      id = R.id.remember_channel;
      MySwitch switchSecond = (MySwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchSecond == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_subprofile;
      MySwitch switchThird = (MySwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchThird == null) {
        break missingId;
      }

      id = R.id.storage_info;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.theme;
      RadioGroup radioGroupThird = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroupThird == null) {
        break missingId;
      }

      id = R.id.theme_title;
      TextView textViewFourth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFourth == null) {
        break missingId;
      }

      id = R.id.themes;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wifi_download;
      MySwitch switchFourth = (MySwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchFourth == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top-level element must be a FrameLayout
      // or this throws ClassCastException.
      return new FragmentProfileSettingsBinding((FrameLayout) rootView, buttonFirst, buttonSecond,
          composeView, radioButtonFifth, radioButtonFirst, radioButtonFourth, radioButtonSecond,
          radioButtonSeventh, radioButtonSixth, radioButtonThird, radioGroupFirst, radioGroupSecond,
          radioGroupThird, loading, linearLayout, scrollView, switchFirst, switchFourth, switchSecond,
          switchThird, textViewFirst, textViewFourth, textViewSecond, textViewThird, toolbar);
    }
    // getResourceName yields the full name in the form package:id/entry, and throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
