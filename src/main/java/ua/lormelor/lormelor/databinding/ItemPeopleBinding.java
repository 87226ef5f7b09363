/*
 * Gives typed access to the one text view of an inflated row whose root is a FrameLayout, so
 * callers do not have to look it up again. Both inflate overloads build the view tree and hand it
 * to bind, which finds the child, casts the root and calls the private constructor. bind can also
 * wrap a view that was inflated elsewhere.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class ItemPeopleBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text;

  private ItemPeopleBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @NonNull
  public static ItemPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets a non-null parent supply layout params
    // without attaching. Attaching, when asked, is done by addView below, so a true flag with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeopleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.name;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      // A null result leaves id holding the name id, which the code after the block turns into the
      // error message.
      if (text == null) {
        break missingId;
      }

      return new ItemPeopleBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
