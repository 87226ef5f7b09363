/*
 * Runs DownloadsActivity's dependency injection a single time, triggered by the context-available
 * callback the constructor registers. inject casts this activity to GeneratedComponentManager to
 * reach its component and passes itself, cast to DownloadsActivity, to that component's inject
 * method.
 */
package ua.lormelor.lormelor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DownloadsBaseActivity extends BaseVideoActivity {
    private boolean injected = false;

    DownloadsBaseActivity() {
        super();
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                DownloadsBaseActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (injected) {
            return;
        }

        // The flag is set first, so a re-entrant or later call returns early even if injection
        // throws.
        injected = true;
        ((DownloadsActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                .generatedComponent()).inject((DownloadsActivity) UnsafeCasts.unsafeCast(this));
    }
}
