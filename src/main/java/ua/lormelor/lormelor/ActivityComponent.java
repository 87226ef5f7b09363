package ua.lormelor.lormelor;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import ua.lormelor.lormelor.activities.AuthActivityInjector;
import ua.lormelor.lormelor.activities.BaseActivityInjector;
import ua.lormelor.lormelor.activities.BuyTvodActivityInjector;
import ua.lormelor.lormelor.activities.DetailActivityInjector;
import ua.lormelor.lormelor.activities.DownloadsActivityInjector;
import ua.lormelor.lormelor.activities.ForgotPasswordActivityInjector;
import ua.lormelor.lormelor.activities.LoginActivityInjector;
import ua.lormelor.lormelor.activities.LoginLormelorActivityInjector;
import ua.lormelor.lormelor.activities.MainActivityInjector;
import ua.lormelor.lormelor.activities.NewPasswordActivityInjector;
import ua.lormelor.lormelor.activities.PopupsActivityInjector;
import ua.lormelor.lormelor.activities.PromotionsActivityInjector;
import ua.lormelor.lormelor.activities.RegisterActivityInjector;
import ua.lormelor.lormelor.activities.SelectUserProfileActivityInjector;
import ua.lormelor.lormelor.activities.SubscriptionsActivityInjector;
import ua.lormelor.lormelor.activities.UsePromoCodeActivityInjector;
import ua.lormelor.lormelor.activities.UserProfileActivityInjector;
import ua.lormelor.lormelor.activities.VideoPlayerActivityInjector;
import ua.lormelor.lormelor.compose.ComposeActivityInjector;

/**
 * The activity component: injects each activity, gives its view-model factory and the builder
 * of the fragment component.
 */
public abstract class ActivityComponent implements GeneratedComponent,
    dagger.hilt.android.components.ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    AuthActivityInjector, BaseActivityInjector, BuyTvodActivityInjector, DetailActivityInjector,
    DownloadsActivityInjector, ForgotPasswordActivityInjector, LoginActivityInjector,
    LoginLormelorActivityInjector, MainActivityInjector, NewPasswordActivityInjector,
    PopupsActivityInjector, PromotionsActivityInjector, RegisterActivityInjector,
    SelectUserProfileActivityInjector, SubscriptionsActivityInjector, UsePromoCodeActivityInjector,
    UserProfileActivityInjector, VideoPlayerActivityInjector, ComposeActivityInjector {
}
