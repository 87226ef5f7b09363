/*
 * Injects MainActivity's dependencies exactly once after the activity gets its context. The
 * listener added in the constructor calls inject, which looks up the component through the
 * GeneratedComponentManager cast and passes the activity to MainActivityInjector.inject.
 */
package ua.lormelor.lormelor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MainBaseActivity extends BaseVideoActivity {
    /**
     * Never reset; once true, every later inject call on this instance does nothing.
     */
    private boolean injected = false;

    MainBaseActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                MainBaseActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (injected) {
            return;
        }

        injected = true;
        ((MainActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                .generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
    }
}
