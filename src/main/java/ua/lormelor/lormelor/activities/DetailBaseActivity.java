/*
 * Performs dependency injection for DetailActivity once, when the activity first receives a
 * context. The constructor registers a listener that calls inject, which treats this activity as a
 * GeneratedComponentManager, takes its component and hands the activity to it as a DetailActivity.
 */
package ua.lormelor.lormelor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DetailBaseActivity extends BaseVideoActivity {
    private boolean injected = false;

    DetailBaseActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                DetailBaseActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (injected) {
            return;
        }

        // Set before the component call, so even a failed injection is not attempted again.
        injected = true;
        ((DetailActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((DetailActivity) UnsafeCasts.unsafeCast(this));
    }
}
