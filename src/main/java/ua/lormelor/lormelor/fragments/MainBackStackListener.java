/*
 * Runs MainFragment.init each time the back stack of the FragmentManager holding this listener
 * changes.
 */
package ua.lormelor.lormelor.fragments;

import androidx.fragment.app.FragmentManager;

public final class MainBackStackListener implements FragmentManager.OnBackStackChangedListener {

    @Override
    public final void onBackStackChanged() {
        MainFragment.init();
    }
}
