package ua.lormelor.lormelor;

import androidx.lifecycle.ViewModel;

import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model component: the providers of the injected view models, keyed by class name.
 */
public abstract class ViewModelComponent implements GeneratedComponent,
    dagger.hilt.android.components.ViewModelComponent {

  /**
   * Keyed by view model class name; a class missing from the map has no provider here.
   */
  public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();
}
