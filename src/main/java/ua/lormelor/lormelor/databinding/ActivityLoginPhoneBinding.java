/*
 * Builds the activity_login_phone view tree and exposes its button, two edit texts, two text views
 * and logo image as typed final fields, so callers skip repeated lookups. Both inflate overloads
 * create the tree and hand its root to bind. bind resolves every child by ID and is the only
 * caller of the private constructor. If the root lacks any of those IDs, bind throws a
 * NullPointerException naming the first missing one, so a partly filled binding is never returned.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import ua.lormelor.lormelor.R;

public final class ActivityLoginPhoneBinding {
  /**
   * Layout root as given to bind. It is the same object as scrollView, since both come from
   * casting that one root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ScrollView scrollView;

  private ActivityLoginPhoneBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton button, @NonNull EditText firstEditText,
      @NonNull EditText secondEditText, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull ImageView logoImage,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.button = button;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.logoImage = logoImage;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. A non-null parent is still passed to the inflater even when not attaching, so the
   * root receives matching layout params.
   */
  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than parent. bind
    // needs that root for its ScrollView cast, which is why attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Each break leaves id holding the ID just tried and skips the return. findViewById matches
    // the root or any descendant, and its generic result is cast on assignment, so a view of
    // another class under a matching ID throws ClassCastException instead.
    missingId: {
      id = R.id.button;
      AppCompatButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.firstEditText;
      EditText firstEditText = rootView.findViewById(id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      EditText secondEditText = rootView.findViewById(id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      TextView firstTextView = rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      // The root itself must be a ScrollView. Any other root class throws ClassCastException here,
      // but only after all six child lookups have succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      return new ActivityLoginPhoneBinding((ScrollView) rootView, button, firstEditText,
          secondEditText, firstTextView, secondTextView, logoImage, scrollView);
    }
    // getResourceName returns the package:type/entry form, so a missing logoImage gives a message
    // ending in ":id/logoImage" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
