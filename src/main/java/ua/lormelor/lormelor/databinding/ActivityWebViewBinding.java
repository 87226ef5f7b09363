/*
 * Binds the web view screen layout, R.layout.activity_web_view, to typed fields under a
 * RelativeLayout root. inflate builds the layout, and bind looks up eight children in order,
 * failing on the first one missing. The root is stored twice, privately as rootView and publicly
 * as root, and both fields point at the same object.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class ActivityWebViewBinding {
   /**
    * This class has no accessor for this field; callers reach the same object through the public
    * root field.
    */
   private final RelativeLayout rootView;
   public final AppBarLayout appBar;
   /**
    * Field names differ from layout ids: contentLayout comes from R.id.coordinator, frame from
    * R.id.frameLayout, progressLayout from R.id.progress and toolbarLogo from R.id.top_logo. When
    * editing, search the layout by id, not by field name.
    */
   public final CoordinatorLayout contentLayout;
   public final FrameLayout frame;
   public final RelativeLayout progressLayout;
   public final ProgressBar progressBar;
   public final RelativeLayout root;
   public final Toolbar toolbar;
   public final ImageView toolbarLogo;
   public final WebView webView;

   private ActivityWebViewBinding(RelativeLayout rootView, AppBarLayout appBar, CoordinatorLayout contentLayout, FrameLayout frame, RelativeLayout progressLayout, ProgressBar progressBar, RelativeLayout root, Toolbar toolbar, ImageView toolbarLogo, WebView webView) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.contentLayout = contentLayout;
      this.frame = frame;
      this.progressLayout = progressLayout;
      this.progressBar = progressBar;
      this.root = root;
      this.toolbar = toolbar;
      this.toolbarLogo = toolbarLogo;
      this.webView = webView;
   }

   /**
    * Lookup order only affects the error: the first id that returns null is the one named in the
    * exception, because id is reassigned just before each lookup.
    */
   public static ActivityWebViewBinding bind(View view) {
      int id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout)ViewBindings.findChildViewById(view, R.id.app_bar);
      if (appBar != null) {
         id = R.id.coordinator;
         CoordinatorLayout contentLayout = (CoordinatorLayout)ViewBindings.findChildViewById(view, R.id.coordinator);
         if (contentLayout != null) {
            id = R.id.frameLayout;
            FrameLayout frame = (FrameLayout)ViewBindings.findChildViewById(view, R.id.frameLayout);
            if (frame != null) {
               id = R.id.progress;
               RelativeLayout progressLayout = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.progress);
               if (progressLayout != null) {
                  id = R.id.progress_bar;
                  ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progress_bar);
                  if (progressBar != null) {
                     // root is the view itself, not a lookup, so it needs no null check. The cast
                     // runs only once the first five views are found, and it throws
                     // ClassCastException before toolbar is searched if the root is not a
                     // RelativeLayout.
                     RelativeLayout root = (RelativeLayout)view;
                     id = R.id.toolbar;
                     Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, R.id.toolbar);
                     if (toolbar != null) {
                        id = R.id.top_logo;
                        ImageView toolbarLogo = (ImageView)ViewBindings.findChildViewById(view, R.id.top_logo);
                        if (toolbarLogo != null) {
                           id = R.id.web_view;
                           WebView webView = (WebView)ViewBindings.findChildViewById(view, R.id.web_view);
                           if (webView != null) {
                              // root is passed twice, filling both rootView and the public root
                              // field with the same view.
                              return new ActivityWebViewBinding(root, appBar, contentLayout, frame, progressLayout, progressBar, root, toolbar, toolbarLogo, webView);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches, so when attachToParent is true the root is added exactly
      // once, by addView; parent must be non-null in that case.
      View view = inflater.inflate(R.layout.activity_web_view, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
