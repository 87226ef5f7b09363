/*
 * Inflates or wraps the my_dialog layout, whose FrameLayout root must contain a view with ID
 * dialog_content. bind finds that view as a plain View and throws a NullPointerException naming
 * the ID if it is absent.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.lormelor.lormelor.R;

public final class MyDialogBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dialogContent;

  private MyDialogBinding(@NonNull FrameLayout rootView, @NonNull View dialogContent) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
  }

  @NonNull
  public static MyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_content;
      // No cast is applied, so any view class carrying this ID is accepted.
      View dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      // The cast to FrameLayout is the only type requirement this binding places on the layout.
      return new MyDialogBinding((FrameLayout) rootView, dialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
