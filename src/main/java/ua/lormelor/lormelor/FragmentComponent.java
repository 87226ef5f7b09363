/*
 * Declares the fragment-level Hilt component as an abstract class with no state of its own. What
 * it can inject is the union of the inject methods below, one per fragment or dialog type, and the
 * methods of the interfaces it extends. It also extends
 * DefaultViewModelFactories.FragmentEntryPoint, through which fragments get their view-model
 * factory. No call order among its methods is required.
 */
package ua.lormelor.lormelor;

import app.myvideo.MyVideoPurchasedFragment;
import app.ui.DownloadsFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import dialogs.DeleteProfileDialog;
import dialogs.DownloadDialog;
import dialogs.PassResetConfirmationDialog;
import dialogs.ProgramDetailDialog;
import dialogs.SessionDialog;
import dialogs.StorageFullDialog;

import search.FiltersFragment;
import search.SearchFragment;

import ua.lormelor.lormelor.fragments.ChannelsCategoryListener;
import ua.lormelor.lormelor.fragments.MainFragmentCallback;
import ua.lormelor.lormelor.fragments.pages.MyLormelorPageCallback;
import ua.lormelor.lormelor.fragments.pages.ProfilePageCallback;
import ua.lormelor.lormelor.fragments.profile.ProfileAddDeviceInjector;
import ua.lormelor.lormelor.fragments.profile.ProfileDetailInjector;
import ua.lormelor.lormelor.fragments.profile.ProfileDevicesInjector;
import ua.lormelor.lormelor.fragments.profile.ProfileParentInjector;
import ua.lormelor.lormelor.fragments.profile.ProfileSettingsInjector;
import ua.lormelor.lormelor.fragments.profile.ProfileSupportInjector;
import ua.lormelor.lormelor.fragments.vod.CollectionInjector;
import ua.lormelor.lormelor.fragments.vod.MovieInjector;
import ua.lormelor.lormelor.fragments.vod.PersonInjector;
import ua.lormelor.lormelor.fragments.vod.SeriesInjector;
import ua.lormelor.lormelor.fragments.vod.VideoDetailInjector;
import ua.lormelor.lormelor.fragments.vod.VodEpisodeInjector;

/**
 * The fragment component: injects each fragment and dialog and gives the fragments their
 * view-model factory.
 */
public abstract class FragmentComponent implements GeneratedComponent,
    dagger.hilt.android.components.FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ChannelsCategoryListener, MainFragmentCallback, MyLormelorPageCallback, ProfilePageCallback,
    ProfileAddDeviceInjector, ProfileDetailInjector, ProfileDevicesInjector, ProfileParentInjector,
    ProfileSettingsInjector, ProfileSupportInjector, CollectionInjector, MovieInjector,
    PersonInjector, SeriesInjector, VideoDetailInjector, VodEpisodeInjector {

  /**
   * Overloads are picked by the argument's compile-time type, so a dialog held in a plain Fragment
   * variable matches none of these overloads. Each new dialog or fragment type therefore needs its
   * own method here.
   */
  public abstract void inject(DeleteProfileDialog fragment);

  public abstract void inject(DownloadDialog fragment);

  public abstract void inject(SearchFragment fragment);

  public abstract void inject(FiltersFragment fragment);

  public abstract void inject(ProgramDetailDialog fragment);

  public abstract void inject(DownloadsFragment fragment);

  public abstract void inject(StorageFullDialog fragment);

  public abstract void inject(SessionDialog fragment);

  /**
   * The parameter is app.ui.FragmentComponent, written in full because its simple name is also the
   * name of this enclosing class.
   */
  public abstract void inject2(app.ui.FragmentComponent fragment);

  public abstract void inject(PassResetConfirmationDialog fragment);

  public abstract void inject(MyVideoPurchasedFragment fragment);
}
