/*
 * Adapts a component whose view-model map is keyed by class name to the class-keyed map Hilt's
 * view-model factory reads. create resolves each name to a Class and wraps the component builder
 * in ClassKeyedBuilder. When the factory builds a component, ClassKeyedBuilder forwards the saved
 * state and lifecycle to the real builder and wraps its result in ClassKeyedComponent, which
 * converts the provider map key by key.
 */
package factories;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Builds Hilt's view-model factory factory from the component's view-model class names and
 * view-model component builder; the component keys its view models by class name, the Hilt
 * runtime by class, so the names are resolved to classes here.
 */
public final class InternalFactoryFactoryProvider {
  /**
   * Holds only static members and is never instantiated.
   */
  private InternalFactoryFactoryProvider() {
  }

  public static DefaultViewModelFactories.InternalFactoryFactory create(Set<String> viewModelNames,
      ViewModelComponentBuilder viewModelComponentBuilder) {
    // Every key maps to true; an empty set yields an empty map, and an unknown name stops creation
    // with the exception from classForName.
    Map<Class<?>, Boolean> viewModelKeys = new HashMap<>();
    for (String name : viewModelNames) {
      viewModelKeys.put(classForName(name), true);
    }
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys,
        new ClassKeyedBuilder(viewModelComponentBuilder));
  }

  private static Class<?> classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // A name with no class on the classpath fails at once instead of being skipped.
      throw new IllegalStateException("View model class not found: " + name, e);
    }
  }

  /**
   * Passes the saved state and lifecycle to the component's builder and exposes the built
   * component's name-keyed view-model map keyed by class.
   */
  private static final class ClassKeyedBuilder implements ViewModelComponentBuilder {
    private final ViewModelComponentBuilder delegate;

    ClassKeyedBuilder(ViewModelComponentBuilder delegate) {
      this.delegate = delegate;
    }

    @Override
    public ClassKeyedBuilder savedStateHandle(SavedStateHandle handle) {
      delegate.savedStateHandle(handle);
      // Returning the wrapper keeps chained calls on it, so the build that follows is the
      // wrapper's own.
      return this;
    }

    @Override
    public ClassKeyedBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      delegate.viewModelLifecycle(viewModelLifecycle);
      return this;
    }

    @Override
    public ClassKeyedComponent build() {
      // The delegate must build the app's own ViewModelComponent, or this cast throws
      // ClassCastException.
      return new ClassKeyedComponent(
          (ua.lormelor.lormelor.ViewModelComponent) delegate.build());
    }
  }

  private static final class ClassKeyedComponent implements
      dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    private final ua.lormelor.lormelor.ViewModelComponent component;

    ClassKeyedComponent(ua.lormelor.lormelor.ViewModelComponent component) {
      this.component = component;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // A new map is built and every name resolved again on each call; the providers are passed on
      // unchanged.
      Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
      for (Map.Entry<String, Provider<ViewModel>> entry : component.getHiltViewModelMap().entrySet()) {
        map.put(classForName(entry.getKey()), entry.getValue());
      }
      return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No assisted view models are offered.
      return Collections.emptyMap();
    }
  }
}
