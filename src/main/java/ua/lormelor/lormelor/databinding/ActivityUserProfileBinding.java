/*
 * Gives typed access to the user profile screen's views. inflate builds
 * R.layout.activity_user_profile and passes the root to bind, which looks up the fragment
 * container and the SplashView beneath a FrameLayout root. If either view is absent, bind throws.
 * Callers take the root from getRoot and reach the two children through the public final fields.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.SplashView;
import ua.lormelor.lormelor.R;

public final class ActivityUserProfileBinding {
   private final FrameLayout rootView;
   public final FragmentContainerView fragmentContainer;
   public final SplashView splash;

   private ActivityUserProfileBinding(FrameLayout rootView, FragmentContainerView fragmentContainer, SplashView splash) {
      this.rootView = rootView;
      this.fragmentContainer = fragmentContainer;
      this.splash = splash;
   }

   public FrameLayout getRoot() {
      return this.rootView;
   }

   /**
    * Lookups run in field order, and id always holds the id being tried. For example, if the
    * container is found but the splash is not, the exception names R.id.splash.
    */
   public static ActivityUserProfileBinding bind(View view) {
      int id = R.id.nav_host_fragment;
      FragmentContainerView fragmentContainer = (FragmentContainerView)ViewBindings.findChildViewById(view, R.id.nav_host_fragment);
      if (fragmentContainer != null) {
         id = R.id.splash;
         SplashView splash = (SplashView)ViewBindings.findChildViewById(view, R.id.splash);
         if (splash != null) {
            return new ActivityUserProfileBinding((FrameLayout)view, fragmentContainer, splash);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ActivityUserProfileBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityUserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater is told not to attach, so parent only supplies layout params. Attachment
      // happens afterwards through addView, so parent must be non-null whenever attachToParent is
      // true.
      View view = inflater.inflate(R.layout.activity_user_profile, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
