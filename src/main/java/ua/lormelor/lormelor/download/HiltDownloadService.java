/*
 * Adds Hilt injection to an ExoPlayer DownloadService: onCreate injects the service through its
 * generated component before the base class's own setup runs. generatedComponent() forwards to one
 * ServiceComponentManager, built lazily under double-checked locking. injectIfNeeded casts that
 * component to MyDownloadServiceInjector and passes in this instance cast to MyDownloadService, so
 * every concrete subclass must be a MyDownloadService.
 */
package ua.lormelor.lormelor.download;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import com.google.android.exoplayer2.offline.DownloadService;

import injectors.MyDownloadServiceInjector;

public abstract class HiltDownloadService extends DownloadService implements GeneratedComponentManager<Object> {
    // Created lazily in getComponentManager().
    private volatile ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so later calls skip injection.
     */
    private boolean injected = false;

    HiltDownloadService(
            int notificationId) {
        super(notificationId);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Double-checked locking so that only one component manager is created.
    public final ServiceComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called only from the locked branch of getComponentManager; a subclass may override it to
     * supply another manager.
     */
    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    // Injects the service before the base class's onCreate runs.
    @Override
    public void onCreate() {
        injectIfNeeded();
        super.onCreate();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The generated component is used as the injector for this service.
            MyDownloadServiceInjector componentBuilder = (MyDownloadServiceInjector) generatedComponent();
            componentBuilder.injectMyDownloadService((MyDownloadService) UnsafeCasts.unsafeCast(this));
        }
    }
}
