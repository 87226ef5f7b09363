/*
 * Stand-in for Play Core's update-manager factory (com.google.android.play:app-update): the served
 * library builds with the app, but its manager asks the Play Store app, which is not on this
 * machine, so every check fails there. This factory hands out the library's own
 * FakeAppUpdateManager instead, which answers as the store does when no update is available.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new FakeAppUpdateManager(context);
    }
}
