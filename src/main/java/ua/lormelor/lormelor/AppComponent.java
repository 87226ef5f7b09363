package ua.lormelor.lormelor;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

/**
 * The application component: injects App and hands the Hilt managers the builders of the
 * retained-activity and service components.
 */
public abstract class AppComponent implements GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint {

  /**
   * App.onCreate calls this before super.onCreate(), so it runs once per process, on a freshly
   * built component.
   */
  public abstract void injectApp(App app);

  public abstract Set<Boolean> values();
}
